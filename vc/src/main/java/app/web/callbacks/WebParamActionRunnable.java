/*
 * Acts on a string parameter from the web page, then always closes the web activity.
 * "go_bind_email" opens email verification. "me_verify" reads the current user's verify state to
 * choose between a toast and the authentication intro screen. Any other value only finishes the
 * activity.
 */
package app.web.callbacks;

import android.content.Intent;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.setting.EmailVerifyActivity;
import com.obnotro.vc.func.web.WebActivity;

import app.image.ToastUtils;
import app.user.info.UserInfoMgr;
import kotlin.jvm.internal.Intrinsics;

public final class WebParamActionRunnable implements Runnable {
    public final String param;
    public final WebActivity activity;

    public WebParamActionRunnable(String param, WebActivity activity) {
        this.param = param;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Intrinsics.areEqual compares null-safely, so a null param matches neither action and
        // falls through to finish.
        if (Intrinsics.areEqual(param, "go_bind_email")) {
            activity.startActivity(new Intent(activity, EmailVerifyActivity.class));
        } else if (Intrinsics.areEqual(param, "me_verify")) {
            // A missing profile leaves verifyState null, which takes the same branch as any state
            // other than 1 or 2.
            UserProfile value = UserInfoMgr.Companion.getInstance().userProfile.getValue();
            Integer verifyState;
            if (value != null) {
                verifyState = value.getVerifyState();
            } else {
                verifyState = null;
            }
            // Example: state 1 shows the verifying tip, state 2 the verified tip, and null or 0
            // starts the authentication intro with KEY_ENTRANCE "3".
            if (verifyState == null || verifyState.intValue() != 1) {
                if (verifyState == null || verifyState.intValue() != 2) {
                    Intent intent = new Intent(activity, AuthenticationIntroActivity.class);
                    intent.putExtra("KEY_ENTRANCE", "3");
                    activity.startActivity(intent);
                } else {
                    ToastUtils.INSTANCE.showToastRes(R.string.verified_tip, R.layout.gm, android.view.Gravity.CENTER, 0);
                }
            } else {
                ToastUtils.INSTANCE.showToastRes(R.string.verifying_tip, R.layout.gm, android.view.Gravity.CENTER, 0);
            }
        }
        // Runs on every path, including right after startActivity, so the web screen closes
        // whatever the parameter was.
        activity.finish();
    }
}
