package app.login;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.LoginSelectCountryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectCountryClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    public SelectCountryClickListener(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Request code 1 identifies the country picker result in the activity's result handling.
        componentActivity.startActivityForResult(new Intent(componentActivity, LoginSelectCountryActivity.class), 1);
    }
}
