/*
 * Opens a notification's jump intent when its view is clicked. If the foreground activity is a
 * ChatActivity it is finished first, then the intent is started from whatever BaseActivity
 * WindowLifecycle reports as current.
 */
package app.notify.push;

import android.app.Activity;
import android.view.View;

import com.obnotro.common.base.BaseActivity;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.util.WindowLifecycle;

public final class ActivityOpenClickListener implements View.OnClickListener {

    public final NotificationQueue.NotificationItem config;

    public ActivityOpenClickListener(NotificationQueue.NotificationItem config) {
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        WindowLifecycle windowLifecycle = WindowLifecycle.INSTANCE;

        Activity current = windowLifecycle.getCurrentActivity();
        BaseActivity baseActivity = null;
        if (current instanceof BaseActivity) {
            baseActivity = (BaseActivity) current;
        }
        // A null or non-BaseActivity current activity skips this step.
        if (baseActivity instanceof ChatActivity) {
            Activity toFinish = windowLifecycle.getCurrentActivity();
            BaseActivity finishTarget = null;
            if (toFinish instanceof BaseActivity) {
                finishTarget = (BaseActivity) toFinish;
            }
            if (finishTarget != null) {
                finishTarget.finish();
            }
        }

        // The current activity is looked up again after the finish step; when it is not a
        // BaseActivity, the click launches nothing.
        Activity launcher = windowLifecycle.getCurrentActivity();
        BaseActivity ba = null;
        if (launcher instanceof BaseActivity) {
            ba = (BaseActivity) launcher;
        }
        if (ba != null) {
            ba.startActivity(config.getJumpIntent());
        }
    }
}
