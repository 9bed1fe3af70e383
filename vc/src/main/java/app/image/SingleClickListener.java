/*
 * Debounces clicks before forwarding them to a wrapped listener, always passing the stored target
 * view rather than the view that was clicked.
 */
package app.image;

import android.os.SystemClock;
import android.view.View;

public final class SingleClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;
    public final View target;

    public SingleClickListener(View.OnClickListener onClickListener, View view) {
        this.listener = onClickListener;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Ignore clicks within 500 ms of the previous accepted one
        if (uptimeMillis - ViewExtensionsKt.getDebounceTime() >= 500L) {
            // The timestamp lives in ViewExtensionsKt as one value shared by every instance, and
            // only accepted clicks update it: with 1000 stored, a click at 1300 is dropped, while
            // one at 1500 passes and stores 1500.
            ViewExtensionsKt.setDebounceTime(uptimeMillis);
            listener.onClick(target);
        }
    }
}
