/*
 * Reacts to the authentication outcome delivered as a Boolean. On true it posts an
 * AuthenticationFinishEvent on the default EventBus, opens AuthenticationResultActivity and
 * finishes the current screen. On false it only shows a centered toast, so the user stays on the
 * form and can submit again.
 */
package app.authentication.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.authentication.AuthenticationActivity;
import com.obnotro.vc.func.authentication.AuthenticationResultActivity;

import app.image.ToastUtils;
import app.core.main.event.AuthenticationFinishEvent;
import org.greenrobot.eventbus.EventBus;

public final class AuthResultObserver implements Observer {
    public final AuthenticationActivity activity;

    public AuthResultObserver(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean it = (Boolean) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        // A null emission throws at the check above before either branch runs.
        if (it.booleanValue()) {
            EventBus.getDefault().post(new AuthenticationFinishEvent());
            activity.startActivity(new Intent(activity, AuthenticationResultActivity.class));
            activity.finish();
        } else {
            ToastUtils.INSTANCE.showToastRes(R.string.rl, R.layout.gm, android.view.Gravity.CENTER, 0);
        }
    }
}
