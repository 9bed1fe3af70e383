/*
 * LiveData observer that turns each Boolean emission into a showLoading or dismissLoading call on
 * the phone login screen.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoadingObserver implements Observer {
    public final LoginPhoneActivity activity;

    public PhoneLoadingObserver(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    /**
     * True shows the loading indicator and false dismisses it. A null value fails the check.
     */
    @Override
    public final void onChanged(Object t) {
        // Any non-Boolean value throws ClassCastException here, before the null check below.
        Boolean show = (Boolean) t;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        // The activity reference is checked before the value.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(show, "it");
        if (show) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
