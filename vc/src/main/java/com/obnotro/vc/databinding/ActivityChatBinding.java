/*
 * Wraps the inflated chat layout so the screen reaches each of its views through typed final
 * fields. Every lookup happens once, in the private constructor, through find, which throws on the
 * first id it cannot find, so a binding object only exists when every view was found. inflate and
 * bind are the two entry points, and both end in that constructor. Three of the fields are nested
 * bindings built from views of this same tree, not from separate inflations.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import app.chat.input.TranslateBarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.ChatEditView;
import com.obnotro.vc.widget.GiftShowView;
import com.obnotro.vc.widget.PrivateUnlockView;
import com.obnotro.vc.widget.RecordButton;
import com.obnotro.vc.widget.SlipMoreRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.video.andr.R;

/**
 * View binding for activity_chat: the title bar, the message list in its refresh layout, the input
 * and tool rows, the voice, emoji and more-feature panels, and the overlays (gift show, unlock
 * panel, recording guard).
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final ImageView ivHasFollow;
    @NonNull
    public final ImageView ivVideoCall;
    /** Opens the report sheet (ChatReportDialog). */
    @NonNull
    public final ImageView ivMore;
    /**
     * A ViewStub inflates its layout lazily and then replaces itself in its parent, so this
     * reference is only useful until the first inflate call.
     */
    @NonNull
    public final ViewStub vsChatNotification;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SlipMoreRecyclerView rvChat;
    /**
     * Same lazy-stub rule as vsChatNotification.
     */
    @NonNull
    public final ViewStub vsQuickMsg;
    @NonNull
    public final TranslateBarView translateBar;
    @NonNull
    public final View anchorView;
    @NonNull
    public final ImageView ivQuickMsg;
    @NonNull
    public final ChatEditView inputView;
    /**
     * Declared as a TextView, unlike the neighbouring ImageView icons, so the view at chat_send
     * must be a TextView.
     */
    @NonNull
    public final TextView ivSend;
    @NonNull
    public final ImageView ivMoreFeature;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final ImageView ivPhotoFemale;
    @NonNull
    public final ImageView ivPrivatePhoto;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final LayoutChatVoiceBinding layoutVoice;
    @NonNull
    public final LayoutChatEmojiBinding layoutEmoji;
    @NonNull
    public final LayoutChatMoreFeatureBinding layoutMoreFeature;
    @NonNull
    public final GiftShowView giftShowView;
    @NonNull
    public final PrivateUnlockView privateUnlockView;
    @NonNull
    public final View vwIntercept;

    /**
     * Looks up every view in field order, and the first missing id aborts construction with find's
     * exception, so no half-filled binding is ever returned. Because find is generic, each result
     * is cast to its field's type at the assignment, so a view of the wrong class raises
     * ClassCastException here.
     */
    private ActivityChatBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        ivBack = find(rootView, R.id.chat_back);
        ivAvatar = find(rootView, R.id.chat_avatar);
        tvTitle = find(rootView, R.id.chat_title);
        tvState = find(rootView, R.id.chat_state);
        ivHasFollow = find(rootView, R.id.chat_has_follow);
        ivVideoCall = find(rootView, R.id.chat_video_call);
        ivMore = find(rootView, R.id.chat_more);
        vsChatNotification = find(rootView, R.id.chat_notification_stub);
        refreshLayout = find(rootView, R.id.chat_refresh);
        rvChat = find(rootView, R.id.chat_list);
        vsQuickMsg = find(rootView, R.id.chat_quick_msg_stub);
        translateBar = find(rootView, R.id.chat_translate_bar);
        anchorView = find(rootView, R.id.chat_tip_anchor);
        ivQuickMsg = find(rootView, R.id.chat_quick_msg);
        inputView = find(rootView, R.id.chat_input);
        ivSend = find(rootView, R.id.chat_send);
        ivMoreFeature = find(rootView, R.id.chat_more_feature);
        ivVoice = find(rootView, R.id.chat_voice);
        ivEmoji = find(rootView, R.id.chat_emoji);
        ivPhoto = find(rootView, R.id.chat_photo);
        ivPhotoFemale = find(rootView, R.id.chat_photo_female);
        ivPrivatePhoto = find(rootView, R.id.chat_private_photo);
        ivGift = find(rootView, R.id.chat_gift);
        // The voice panel's views are searched in the chat root, not inside the panel, and then
        // handed to the nested binding's constructor. The RecordButton cast sets the type passed
        // for that argument.
        layoutVoice = new LayoutChatVoiceBinding(find(rootView, R.id.chat_voice_panel),
                (RecordButton) find(rootView, R.id.chat_record), find(rootView, R.id.chat_voice_time),
                find(rootView, R.id.chat_voice_tip));
        // Same pattern as the voice panel. The ImageView and RecyclerView casts set the types
        // passed for those arguments, and a view of another class fails with ClassCastException.
        layoutEmoji = new LayoutChatEmojiBinding(find(rootView, R.id.chat_emoji_panel),
                find(rootView, R.id.chat_emoji_content), (ImageView) find(rootView, R.id.chat_emoji_close),
                (RecyclerView) find(rootView, R.id.chat_emoji_list));
        layoutMoreFeature = new LayoutChatMoreFeatureBinding(find(rootView, R.id.chat_more_feature_panel));
        giftShowView = find(rootView, R.id.chat_gift_show);
        privateUnlockView = find(rootView, R.id.chat_private_unlock);
        vwIntercept = find(rootView, R.id.chat_intercept);
    }

    /**
     * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. T is
     * inferred from the assignment target, so the type is not checked here but at the caller's
     * assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the int id into its full name, in the form
            // <package>:id/chat_back, so the message says which view the layout lacks. It throws
            // Resources.NotFoundException if the id is unknown to the resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not turned into LayoutParams
        // until the caller attaches the root somewhere.
        return bind(inflater.inflate(R.layout.activity_chat, null, false));
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout; any other root type fails with ClassCastException before
        // a single child is looked up.
        return new ActivityChatBinding((FrameLayout) rootView);
    }
}
