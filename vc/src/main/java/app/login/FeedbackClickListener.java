package app.login;

import android.content.Context;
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
        Context context = this.activity;
        int stateNone = LoginMainActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        // Entrance "2" together with LOGIN_STATE false tells the feedback screen it was opened
        // from the login page, before the user is signed in.
        Intrinsics.checkNotNullParameter("2", "entrance");
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("LOGIN_STATE", false);
        intent.putExtra("KEY_ENTRANCE", "2");
        context.startActivity(intent);
    }
}
