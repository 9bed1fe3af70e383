/*
 * Touch listener that marks every event as handled by returning true, so the event goes no
 * further; being stateless, one shared INSTANCE serves any view.
 */
package app.userprofile.edit.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Swallow every touch event
        return true;
    }
}
