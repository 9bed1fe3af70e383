/*
 * Adds the overlay window's floating view to the decor view of the activity held in
 * OverlayWindow's static weak reference.
 */
package app.ui.player.overlay;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class OverlayAttachRunnable implements Runnable {

    public final OverlayWindow overlayWindow;

    public OverlayAttachRunnable(OverlayWindow overlayWindow) {
        this.overlayWindow = overlayWindow;
    }

    @Override
    public final void run() {
        WeakReference<Activity> activityRef = OverlayWindow.activity;
        Activity activity;
        ViewGroup decorView;
        // If the reference is unset or its activity has already been collected, nothing is
        // attached.
        if (activityRef != null && (activity = activityRef.get()) != null) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            decorView = null;
        }
        if (decorView != null) {
            // addView throws if floatingView already has a parent, so the view must be detached
            // first, for example by OverlayDetachRunnable.
            decorView.addView(overlayWindow.floatingView);
        }
    }
}
