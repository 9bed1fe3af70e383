package app.chat;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.chat.ChatActivity;
import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the follow popup closes, the follow icon is shown again only if the profile says the target
 * is followed (the chat's target profile first, as ChatActivity.updateFollowView reads it).
 */
public final class ChatFollowDismissListener implements PopupWindow.OnDismissListener {
    public final ChatActivity activity;

    public ChatFollowDismissListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ImageView imageView = activity.getBinding().ivHasFollow;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivHasFollow");
        UserProfile userProfile = activity.targetProfile != null ? activity.targetProfile : activity.userProfile;
        boolean visible = false;
        // A null profile or a null follow flag counts as not followed, so the icon is hidden.
        if (userProfile != null ? Intrinsics.areEqual(userProfile.getTarget_follow(), Boolean.TRUE) : false) {
            visible = true;
        }
        ViewExtensions.setVisible(imageView, visible);
    }
}
