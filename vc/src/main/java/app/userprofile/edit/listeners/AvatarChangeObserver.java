/*
 * Reacts to an avatar result pair: a false first element routes to onAvatarUploadFailed, otherwise
 * the second element, the avatar string, is shown in the adapter and may replace the request's
 * avatar. It reads and writes the activity's replaceAvatar, pendingReplaceAvatar and
 * previousAvatar fields, and when a replacement meets the profile conditions it launches an avatar
 * verification request instead of dismissing the loading indicator.
 */
package app.userprofile.edit.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel;

import java.util.Objects;

import kotlin.Pair;
import app.im.message.CommonUtils;
import app.user.info.UserInfoMgr;

public final class AvatarChangeObserver implements Observer {
    public final EditProfileActivity activity;

    public AvatarChangeObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        // The first element is cast to Boolean and unboxed, so it must be non-null.
        if ((Boolean) pair.getFirst()) {
            EditProfileViewModel viewModel = activity.viewModel;
            String avatar = viewModel.getRequest().getAvatar();
            boolean needsCheck = false;
            // An empty or null request avatar always means replace; otherwise the old value is
            // kept in previousAvatar and replacement happens only when pendingReplaceAvatar is
            // TRUE. replaceAvatar is only ever set to true here, never cleared, so a true from an
            // earlier call carries over.
            if (avatar == null || avatar.length() == 0) {
                activity.replaceAvatar = true;
            } else {
                activity.previousAvatar = avatar;
                if (Objects.equals(activity.pendingReplaceAvatar, Boolean.TRUE)) {
                    activity.replaceAvatar = true;
                }
            }
            if (activity.replaceAvatar) {
                // Consuming the pending flag here means a later result won't trigger a replacement
                // through it unless pendingReplaceAvatar is set to TRUE again.
                activity.pendingReplaceAvatar = Boolean.FALSE;
                EditProfileViewModel viewModel1 = activity.viewModel;
                viewModel1.getRequest().setAvatar((String) pair.getSecond());
            }
            EditAvatarAdapter adapter = activity.avatarAdapter;
            // The adapter receives the new avatar string even when the request's avatar is left
            // unchanged, with replaceAvatar and fromAlbum passed through to it.
            adapter.updateAvatar((String) pair.getSecond(), activity.replaceAvatar, activity.fromAlbum);
            if (activity.replaceAvatar) {
                UserInfoMgr.Companion userInfo = UserInfoMgr.Companion;
                UserProfile current = userInfo.getInstance().userProfile.getValue();
                // Verification is needed only when the stored profile has gender 1 and verify
                // state 2; for example gender 1 with verify state 0 skips it, and loading is
                // dismissed below.
                if (current != null && current.getGender() == 1) {
                    UserProfile current1 = userInfo.getInstance().userProfile.getValue();
                    Integer verifyState;
                    if (current1 != null && (verifyState = current1.getVerifyState()) != null && verifyState.intValue() == 2) {
                        needsCheck = true;
                    }
                }
                if (needsCheck) {
                    EditProfileViewModel viewModel1 = activity.viewModel;
                    UserProfile current1 = userInfo.getInstance().userProfile.getValue();
                    if (current1 != null) {
                        String oldAvatar = current1.getAvatar();
                        if (oldAvatar == null) {
                            // With no old or new avatar no check runs, and loading is dismissed.
                            activity.dismissLoading();
                            return;
                        }
                        String newAvatar = viewModel1.getRequest().getAvatar();
                        if (newAvatar == null) {
                            activity.dismissLoading();
                            return;
                        }
                        // Compares the profile's stored avatar as old with the request's avatar as
                        // new, for example old "a" and new "b"; the response and error lambdas
                        // take the outcome, and this path returns without calling dismissLoading.
                        CommonUtils.launchRequest(viewModel1, new VerifyAvatarTask(viewModel1, oldAvatar, newAvatar, null), new FaceMatchResponseLambda(viewModel1), new FaceMatchErrorLambda(viewModel1));
                    }
                    return;
                }
            }
            activity.dismissLoading();
        } else {
            activity.onAvatarUploadFailed();
        }
    }
}
