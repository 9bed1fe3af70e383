/*
 * Fills the user profile screen when a pair of profile and gift wall list arrives. The profile is
 * stored on the activity first and the content is made visible. A non-empty gift list shows the
 * gift wall section and replaces the adapter's contents. With no gifts, a profile of gender 1 that
 * is not the current user gets a wall holding one placeholder rose entry; any other profile leaves
 * the section as it was. The profile is then bound to the views. A state of -1 closes the screen,
 * with a toast first when sourceType is 15.
 */
package app.userprofile.listeners;

import android.view.Gravity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.video.andr.R;
import com.obnotro.vc.bean.Gift;
import com.obnotro.vc.bean.GiftWallInfo;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.ActivityUserProfileBinding;
import com.obnotro.vc.func.userprofile.GiftWallAdapter;
import com.obnotro.vc.func.userprofile.UserProfileActivity;

import java.util.List;

import app.image.ToastUtils;
import app.image.ViewExtensions;
import app.user.info.UserInfoMgr;
import app.im.message.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileDataObserver implements Observer {
    public final UserProfileActivity owner;

    public UserProfileDataObserver(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        UserProfileDataObserver.initialValue(this.owner, ((Pair)object0));
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, Pair pair0) {
        // Starts as null and is set only when binding exists; if binding is missing, the throw
        // below ends the call before it is used.
        ActivityUserProfileBinding activityUserProfileBinding0 = null;
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        // Stored before anything else, because the later branches and bindProfile read userProfile
        // back from the activity, not from the pair.
        userProfileActivity0.userProfile = (UserProfile)pair0.getFirst();
        userProfileActivity0.setContentVisible(true);
        List list0 = (List)pair0.getSecond();
        // Null and empty lists both take the else path.
        if(list0 != null && !list0.isEmpty()) {
            ActivityUserProfileBinding activityUserProfileBinding1 = userProfileActivity0.binding;
            if(activityUserProfileBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            else {
                activityUserProfileBinding0 = activityUserProfileBinding1;
            }
            ConstraintLayout constraintLayout0 = activityUserProfileBinding0.clGiftWall;
            Intrinsics.checkNotNullExpressionValue(constraintLayout0, "binding.clGiftWall");
            ViewExtensions.setVisible(constraintLayout0, true);
            RecyclerView recyclerView0 = activityUserProfileBinding0.rvGiftWall;
            Intrinsics.checkNotNullExpressionValue(recyclerView0, "binding.rvGiftWall");
            ViewExtensions.setVisible(recyclerView0, true);
            GiftWallAdapter giftWallAdapter0 = userProfileActivity0.giftWallAdapter;
            if(giftWallAdapter0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("giftWallAdapter");
                giftWallAdapter0 = null;
            }
            Intrinsics.checkNotNullParameter(list0, "list");
            // Clearing and then adding replaces the shown gifts rather than appending them to the
            // ones from an earlier update.
            giftWallAdapter0.giftWalls.clear();
            giftWallAdapter0.giftWalls.addAll(list0);
            giftWallAdapter0.notifyDataSetChanged();
        }
        else {
            UserProfile userProfile0 = userProfileActivity0.userProfile;
            if(userProfile0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile0 = null;
            }
            if(userProfile0.getGender() == 1) {
                UserProfile userProfile1 = userProfileActivity0.userProfile;
                if(userProfile1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                    userProfile1 = null;
                }
                // The placeholder is not shown on the current user's own profile, where getId
                // equals getUserId2.
                if(userProfile1.getId() != UserInfoMgr.Companion.getInstance().getUserId2()) {
                    ActivityUserProfileBinding activityUserProfileBinding2 = userProfileActivity0.binding;
                    if(activityUserProfileBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityUserProfileBinding2 = null;
                    }
                    ConstraintLayout constraintLayout1 = activityUserProfileBinding2.clGiftWall;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout1, "binding.clGiftWall");
                    ViewExtensions.setVisible(constraintLayout1, true);
                    RecyclerView recyclerView1 = activityUserProfileBinding2.rvGiftWall;
                    Intrinsics.checkNotNullExpressionValue(recyclerView1, "binding.rvGiftWall");
                    ViewExtensions.setVisible(recyclerView1, true);
                    String s = userProfileActivity0.getString(R.string.rose);
                    Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.rose)");
                    // Builds a placeholder gift with id -1, named with the rose string resource.
                    // Below, it is wrapped in a GiftWallInfo with 1 as its second argument and
                    // becomes the adapter's only entry.
                    Gift gift0 = new Gift(-1, s, 0, 0, 0, "", "", 0, 9, 0, 0, 0, 0L, 0L, 1);
                    List list1 = CommonUtils.singletonList(new GiftWallInfo(gift0, 1));
                    GiftWallAdapter giftWallAdapter1 = userProfileActivity0.giftWallAdapter;
                    if(giftWallAdapter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("giftWallAdapter");
                        giftWallAdapter1 = null;
                    }
                    Intrinsics.checkNotNullParameter(list1, "list");
                    giftWallAdapter1.giftWalls.clear();
                    giftWallAdapter1.giftWalls.addAll(list1);
                    giftWallAdapter1.notifyDataSetChanged();
                }
            }
        }
        UserProfile userProfile2 = userProfileActivity0.userProfile;
        if(userProfile2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            userProfile2 = null;
        }
        // Binding runs after the gift wall update on every path, so the profile fields are drawn
        // even when the list was empty and no placeholder applied.
        userProfileActivity0.bindProfile(userProfile2);
        UserProfile userProfile3 = userProfileActivity0.userProfile;
        if(userProfile3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            userProfile3 = null;
        }
        Integer integer0 = userProfile3.getState();
        // A null state skips this block; only an exact -1 closes the screen.
        if(integer0 != null && integer0 == -1) {
            if(userProfileActivity0.sourceType == 15) {
                ToastUtils.INSTANCE.showToastRes(R.string.user_unavailable, R.layout.gm, Gravity.CENTER, 0);
            }
            // onBackPressed runs for any source type once state is -1; only the toast is limited
            // to sourceType 15.
            userProfileActivity0.onBackPressed();
        }
    }
}
