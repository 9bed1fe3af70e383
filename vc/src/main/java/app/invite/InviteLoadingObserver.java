/*
 * Maps the activity's loading flag to its loading dialog, showing it on true and dismissing it on
 * false.
 */
package app.invite;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.invite.InviteActivity;

/**
 * Observer to control loading dialog.
 */
public final class InviteLoadingObserver implements Observer {
    public final InviteActivity activity;

    public InviteLoadingObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object it) {
        Boolean loading = (Boolean) it;
        // The value must be non-null, since unboxing a null Boolean throws NullPointerException.
        if (loading.booleanValue()) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }

    }
}
