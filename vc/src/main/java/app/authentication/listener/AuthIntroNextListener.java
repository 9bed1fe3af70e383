/*
 * Decides where the intro screen's next button leads, based on the current UserProfile held by
 * UserInfoMgr. The checks run in order. verifyState 1 and verifyState 2 each show their own toast
 * and close the intro. A profile whose defaultAvatar is TRUE opens the profile editor, shows a
 * toast and closes the intro. Otherwise AuthenticationGuideActivity starts and the intro stays
 * open beneath it.
 */
package app.authentication.listener;

import android.content.Intent;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.authentication.AuthenticationGuideActivity;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;

import app.image.ToastUtils;
import app.user.info.UserInfoMgr;
import kotlin.jvm.internal.Intrinsics;

public final class AuthIntroNextListener implements View.OnClickListener {
    public final AuthenticationIntroActivity activity;

    public AuthIntroNextListener(AuthenticationIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        UserInfoMgr.Companion companion = UserInfoMgr.Companion;
        UserProfile profile = companion.getInstance().userProfile.getValue();
        boolean pending = false;
        Integer verifyState;
        // A null profile or a null verifyState matches neither 1 nor 2, so it falls through to the
        // later checks.
        if (profile != null && (verifyState = profile.getVerifyState()) != null && verifyState.intValue() == 1) {
            pending = true;
        }
        if (pending) {
            ToastUtils.INSTANCE.showToastRes(R.string.zr, R.layout.gm, android.view.Gravity.CENTER, 0);
            activity.finish();
            return;
        }
        // The profile is fetched again for each check, so each check sees the LiveData value at
        // that moment.
        UserProfile profile2 = companion.getInstance().userProfile.getValue();
        boolean approved = false;
        Integer verifyState2;
        if (profile2 != null && (verifyState2 = profile2.getVerifyState()) != null && verifyState2.intValue() == 2) {
            approved = true;
        }
        if (approved) {
            ToastUtils.INSTANCE.showToastRes(R.string.a02, R.layout.gm, android.view.Gravity.CENTER, 0);
            activity.finish();
            return;
        }
        UserProfile profile3 = companion.getInstance().userProfile.getValue();
        // areEqual against Boolean.TRUE treats null as false. Example: verifyState 0 with
        // defaultAvatar null goes straight to the guide screen.
        if (profile3 != null && Intrinsics.areEqual(profile3.getDefaultAvatar(), Boolean.TRUE)) {
            EditProfileActivity.Companion.start(activity);
            ToastUtils.INSTANCE.showToastRes(R.string.b3, R.layout.gm, android.view.Gravity.CENTER, 0);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, AuthenticationGuideActivity.class);
        activity.startActivity(intent);
    }
}
