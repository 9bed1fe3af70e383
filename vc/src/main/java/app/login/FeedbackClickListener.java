/*
 * Click handler on the login screen that opens FeedbackActivity with LOGIN_STATE set to false and
 * KEY_ENTRANCE set to "2".
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.feedback.FeedbackActivity;
import com.obnotro.vc.func.login.LoginMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final LoginMainActivity activity;

    public FeedbackClickListener(LoginMainActivity loginMainActivity) {
        this.activity = loginMainActivity;
    }

    @Override
    public final void onClick(View view) {
        int stateNone = LoginMainActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter("2", "entrance");
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // Every click sends these same two fixed extras; nothing from the clicked view is used.
        intent.putExtra("LOGIN_STATE", false);
        intent.putExtra("KEY_ENTRANCE", "2");
        activity.startActivity(intent);
    }
}
