package beldaLin;

/**
 * The task that <CODE>Window.main</CODE> hands to the event queue: it builds the main window on
 * the event dispatch thread.
 */
final class MainLauncher implements Runnable {

    @Override
    public final void run() {
        // The reference is dropped, so all setup has to happen inside the Window constructor.
        new Window();
    }
}
