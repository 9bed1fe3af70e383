/*
 * Removes a floating view from whichever ViewGroup currently holds it, and does nothing for a null
 * view or one without a ViewGroup parent.
 */
package app.ui.player.overlay;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class OverlayDetachRunnable implements Runnable {

    public final FloatingView floatingView;

    public OverlayDetachRunnable(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void run() {
        if (floatingView != null) {
            ViewParent parent = floatingView.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            } else {
                group = null;
            }
            if (group != null) {
                // Removing the view allows a later attach, since a view can have only one parent
                // at a time.
                group.removeView(floatingView);
            }
        }
    }
}
