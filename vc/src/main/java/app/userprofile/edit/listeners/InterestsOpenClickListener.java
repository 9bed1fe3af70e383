/*
 * Opens a new InterestsDialog on each click, seeded with every interest held by UserInfoMgr and
 * the interest ids currently in the edit request.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.func.userprofile.dialog.InterestsDialog;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel;

import java.util.ArrayList;

import app.user.info.UserInfoMgr;

public final class InterestsOpenClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public InterestsOpenClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ArrayList<UserInterest> allInterests = UserInfoMgr.Companion.getInstance().allInterests;
        EditProfileViewModel viewModel = activity.viewModel;
        Integer[] interests = viewModel.getRequest().getInterests();
        // The request's current Integer[] interests are handed in next to the full list, and since
        // the dialog is rebuilt per click, each opening starts from the request's latest values.
        InterestsDialog dialog = new InterestsDialog(activity, allInterests, interests);
        // The confirmation callback is built around the activity, so this listener keeps no state
        // of its own between clicks.
        dialog.setOnSelectionConfirmed(new EditProfileInterestsUpdateLambda(activity));
        dialog.show();
    }
}
