/*
 * Opens a chat with the user shown on a story page, or hands the click off. When the fragment's
 * from value is 13, it only posts a ReservedEventG on the default EventBus and opens nothing
 * itself. Otherwise, if a profile is set, it starts ChatActivity with the profile id as a string,
 * the nickname, the gender, the online status, the source tag "3" and the fragment's virtual-user
 * flag. With no profile set, the click does nothing.
 */
package app.userprofile.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import app.agora.event.ReservedEventG;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryChatListener implements View.OnClickListener {
    public final UserStoryFragment owner;

    public UserStoryChatListener(UserStoryFragment userStoryFragment0) {
        this.owner = userStoryFragment0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserStoryChatListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserStoryFragment userStoryFragment0, View view0) {
        Intrinsics.checkNotNullParameter(userStoryFragment0, "this$0");
        // This check comes before the profile check, so with from 13 the event is posted even when
        // no profile is loaded.
        if(userStoryFragment0.getFrom() == 13) {
            EventBus.getDefault().post(new ReservedEventG());
            return;
        }
        // Each read of userProfile below checks the field again; once this test passes, those
        // reads do not throw unless the field is cleared in between.
        if(userStoryFragment0.userProfile != null) {
            ChatActivity.Companion chatActivity$Companion0 = ChatActivity.Companion;
            FragmentActivity fragmentActivity0 = userStoryFragment0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity0, "requireActivity()");
            UserProfile userProfile0 = userStoryFragment0.userProfile;
            if(userProfile0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile0 = null;
            }
            // The chat takes the id as its decimal string; for example, id 1001 becomes "1001".
            String s = String.valueOf(userProfile0.getId());
            UserProfile userProfile1 = userStoryFragment0.userProfile;
            if(userProfile1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile1 = null;
            }
            String s1 = userProfile1.getNickname();
            UserProfile userProfile2 = userStoryFragment0.userProfile;
            if(userProfile2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile2 = null;
            }
            int v = userProfile2.getGender();
            UserProfile userProfile3 = userStoryFragment0.userProfile;
            if(userProfile3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                userProfile3 = null;
            }
            // The virtual-user flag comes from the fragment, not from the profile.
            chatActivity$Companion0.start(fragmentActivity0, s, s1, v, userProfile3.getOnlineStatus(), "3", userStoryFragment0.isVirtualUser());
        }
    }
}
