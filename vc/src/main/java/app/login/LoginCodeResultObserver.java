/*
 * Handles the verification-code login result. It stops the resend countdown, hides the resend row,
 * routes to the next screen and then closes the verification screen. Code 1 opens the login main
 * screen and posts a return-to-login event. Code 2 opens registration and posts a register event.
 * Code 3 starts the main screen.
 */
package app.login;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginVcBinding;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;

import app.event.ReturnLoginEvent;
import app.event.RegisterEvent;
import app.image.ViewExtensions;

public final class LoginCodeResultObserver implements Observer {
    public final LoginVCActivity activity;

    public LoginCodeResultObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer result = (Integer) value;
        // The countdown is cancelled for every result, including null or unknown codes.
        activity.getCountDownTimer().cancel();
        ActivityLoginVcBinding activityLoginVcBinding = activity.binding;
        LinearLayout linearLayout = activityLoginVcBinding.llResend;
        ViewExtensions.setInvisible(linearLayout, true);
        if (result != null && result.intValue() == 1) {
            activity.startActivity(new Intent(activity, LoginMainActivity.class));
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReturnLoginEvent());
        } else if (result != null && result.intValue() == 2) {
            activity.startActivity(new Intent(activity, RegisterActivity.class));
            org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterEvent());
        } else if (result != null && result.intValue() == 3) {
            MainActivity.Companion.start(activity);
        }
        // Finish runs for every outcome, so an unmatched or null code just closes the screen
        // without navigating anywhere.
        activity.finish();
    }
}
