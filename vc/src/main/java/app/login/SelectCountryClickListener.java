/*
 * Click handler that opens the country picker screen from the phone login screen and expects a
 * result back.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginSelectCountryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectCountryClickListener implements View.OnClickListener {
    /**
     * This activity both starts the picker and receives its result.
     */
    public final LoginPhoneActivity activity;

    public SelectCountryClickListener(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        // Fails if the activity is null, before anything is started.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Request code 1 identifies the country picker result in the activity's result handling.
        activity.startActivityForResult(new Intent(activity, LoginSelectCountryActivity.class), 1);
    }
}
