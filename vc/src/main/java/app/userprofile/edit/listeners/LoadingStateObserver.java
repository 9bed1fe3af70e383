/*
 * Mirrors a Boolean loading flag onto the activity, calling showLoading for true and
 * dismissLoading for false.
 */
package app.userprofile.edit.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;

public final class LoadingStateObserver implements Observer {
    public final EditProfileActivity activity;

    public LoadingStateObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is unboxed, so a null emission would throw NullPointerException; emitters must
        // post true or false.
        Boolean loading = (Boolean) value;
        if (loading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
