/*
 * Shows or hides the loading indicator of AuthenticationActivity as a Boolean LiveData changes:
 * true calls showLoading and false calls dismissLoading. A null emission fails the not-null check
 * and throws before either call.
 */
package app.authentication.listener;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.authentication.AuthenticationActivity;

public final class AuthLoadingStateObserver implements Observer {
    public final AuthenticationActivity activity;

    public AuthLoadingStateObserver(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean it = (Boolean) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
