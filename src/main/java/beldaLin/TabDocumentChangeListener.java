/*
 * Every insert, remove or attribute change in a listened document calls Window.updateTitleDirty
 * for one tabbed pane, so the tab titles are refreshed after each edit.
 */
package beldaLin;

import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TabDocumentChangeListener implements DocumentListener {
	/**
	 * This is the only state; the same pane is passed on every event.
	 */
	private final JTabbedPane tabbedPane;

	TabDocumentChangeListener(JTabbedPane tabbedPane) {
		this.tabbedPane = tabbedPane;
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		Window.updateTitleDirty(tabbedPane);
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		Window.updateTitleDirty(tabbedPane);
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		Window.updateTitleDirty(tabbedPane);
	}
}
