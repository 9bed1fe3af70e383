/*
 * Passes each non-null reward record response to the activity's detail view, which fills its
 * reward detail from it; a null value leaves the view as it was.
 */
package app.invite;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.InviteRewardRecodesResponse;
import com.obnotro.vc.func.invite.InviteActivity;

/**
 * Observer to update UI if reward detail changed.
 */
public final class InviteRewardObserver implements Observer {
    public final InviteActivity activity;

    public InviteRewardObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object it) {
        InviteRewardRecodesResponse response = (InviteRewardRecodesResponse) it;
        if (response != null) {
            activity.binding.detailView.setupRewardDetail(response);
        }

    }
}
