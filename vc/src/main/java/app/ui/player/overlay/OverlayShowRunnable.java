/*
 * Calls show on a FloatingView when run; the view must be non-null.
 */
package app.ui.player.overlay;

public final class OverlayShowRunnable implements Runnable {

    public final FloatingView floatingView;

    public OverlayShowRunnable(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void run() {
        floatingView.show();
    }
}
