/*
 * Passes each non-null invite record response to the activity's detail view, which fills its
 * invite detail from it; a null value leaves the view unchanged.
 */
package app.invite;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.InviteRecodeResponse;
import com.obnotro.vc.func.invite.InviteActivity;

/**
 * Observer to update UI if invite detail changed.
 */
public final class InviteRecordObserver implements Observer {
    public final InviteActivity activity;

    public InviteRecordObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object it) {
        InviteRecodeResponse response = (InviteRecodeResponse) it;
        if (response != null) {
            activity.binding.detailView.setupInviteDetail(response);
        }

    }
}
