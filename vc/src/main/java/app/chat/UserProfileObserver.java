package app.chat;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.obnotro.common.XLog;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import com.obnotro.vc.func.userprofile.UserMoreViewModel;

import app.im.user.config.VcConfig;
import app.statistics.StatisticsReporter;
import app.user.info.UserInfoMgr;
import app.im.message.CommonUtils;
import app.image.MMKVProperty;
import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Applies the chat target's profile to the screen: title, avatar, photo buttons, private-photo
 * guide, input controls and follow hint.
 */
public final class UserProfileObserver implements Observer {
   public final ChatActivity activity;

   public UserProfileObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      UserProfile profile = (UserProfile) value;
      // A null profile leaves every control as it was.
      if (profile != null) {
         // An online status the activity already holds replaces the one in the profile.
         if (activity.hasOnlineStatus) {
            profile.setOnlineStatus(activity.onlineStatus);
         }
         activity.targetProfile = profile;
         XLog.INSTANCE.log("about_chat", "\u804a\u5929\u5bf9\u8c61: " + profile);
         activity.updateTitle(profile.getNickname(), profile.getOnlineStatus(), profile.getState(), profile.isVip());
         ChatContentAdapter adapter = activity.contentAdapter;
         if (adapter != null) {
            String avatar = profile.getAvatar();
            adapter.setOtherAvatar(avatar);
            // Every row is rebound so it picks up the new avatar.
            adapter.notifyDataSetChanged();
         }
         UserMoreViewModel userMoreViewModel = activity.mUserMoreViewModel;
         userMoreViewModel.profile = profile;
         UserProfile selfProfile = UserInfoMgr.Companion.getInstance().userProfile.getValue();
         // With no own profile loaded, gender counts as 0 and the first branch runs.
         int gender = selfProfile != null ? selfProfile.getGender() : 0;
         if (gender == 0) {
            activity.getBinding().ivPhoto.setAlpha(1.0F);
            activity.getBinding().ivPhoto.setEnabled(true);
            ImageView ivPhoto = activity.getBinding().ivPhoto;
            // In audit mode the photo buttons stay hidden.
            ViewExtensions.setVisible(ivPhoto, !VcConfig.Companion.getInstance().resolveRestrict());
         } else {
            activity.getBinding().ivPhotoFemale.setAlpha(1.0F);
            activity.getBinding().ivPhotoFemale.setEnabled(true);
            ImageView ivPhotoFemale = activity.getBinding().ivPhotoFemale;
            VcConfig.Companion config = VcConfig.Companion;
            ViewExtensions.setVisible(ivPhotoFemale, !config.getInstance().resolveRestrict());
            ImageView ivPrivatePhoto = activity.getBinding().ivPrivatePhoto;
            ViewExtensions.setVisible(ivPrivatePhoto, !config.getInstance().resolveRestrict());
            if (activity.getViewModel().privatePhotoEnabled) {
               UserProfile targetProfile = activity.targetProfile;
               Integer state;
               // A state of -1 marks a target that cannot be interacted with
               boolean unavailable = targetProfile != null && (state = targetProfile.getState()) != null
                     && state.intValue() == -1;
               if (!unavailable) {
                  MMKVProperty guidePref = activity.privatePhotoGuidePref;
                  KProperty<Object>[] properties = ChatActivity.propertyDelegates;
                  // The guide shows at most once and never in audit mode. The pref is cleared
                  // before the guide is posted.
                  if ((Boolean) guidePref.getValue(properties[2]) && !config.getInstance().resolveRestrict()) {
                     activity.privatePhotoGuidePref.setValue(properties[2], Boolean.FALSE);
                     StatisticsReporter.INSTANCE.report("f000_intimate_photo_guide", null, null, null);
                     // Posted to the view's queue, so the guide runs after the current pass rather
                     // than inside it.
                     activity.getBinding().ivPrivatePhoto.post(new PrivatePhotoGuideRunnable(activity));
                  }
               }
            }
         }
         activity.getBinding().ivEmoji.setAlpha(1.0F);
         activity.getBinding().ivEmoji.setEnabled(true);
         activity.getBinding().ivGift.setAlpha(1.0F);
         activity.getBinding().ivGift.setEnabled(true);
         activity.getBinding().ivVideoCall.setAlpha(1.0F);
         activity.getBinding().ivVideoCall.setEnabled(true);
         // Input controls are enabled only once a non-null profile arrives.
         activity.getBinding().inputView.setIntercept(false);
         // The hint needs target_follow to be exactly TRUE, so null counts as false, and the tip
         // pref must still be set.
         activity.updateFollowView(Intrinsics.areEqual(profile.getTarget_follow(), Boolean.TRUE)
               && (Boolean) activity.followTipPref.getValue(ChatActivity.propertyDelegates[1]));
         // The unavailable notice appears only while the activity is in the foreground.
         if (activity.isForeground()) {
            Integer state = profile.getState();
            if (state != null && state.intValue() == -1) {
               CommonUtils.showUserUnavailable(activity, false);
            }
         }
      }
   }
}
