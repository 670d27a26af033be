/*
 * Asks Swing to give keyboard focus to a component once it is added to a displayed hierarchy; move
 * and removal events do nothing.
 */
package beldaLin;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public final class FocusOnAncestorListener implements AncestorListener {
	@Override
	public final void ancestorAdded(AncestorEvent e) {
		final JComponent component = e.getComponent();
		// Focus is requested here because a component not yet shown in a window cannot receive it.
		component.requestFocusInWindow();
	}

	@Override
	public final void ancestorMoved(AncestorEvent e) {
	};

	@Override
	public final void ancestorRemoved(AncestorEvent e) {
	};
}
