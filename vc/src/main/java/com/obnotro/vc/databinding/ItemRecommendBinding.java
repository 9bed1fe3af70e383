/*
 * Wraps a list item whose root is a ConstraintLayout and exposes its eleven required child views
 * as final fields. It has no inflate methods: the caller inflates the item layout and passes the
 * root to bind. bind finds each view by id and constructs the binding only when all eleven exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout f6: each view is found by id in bind().
 */
public final class ItemRecommendBinding implements ViewBinding {
    /**
     * The item's root, as cast in bind, and the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLiveState;

    @NonNull
    public final ImageView ivMsgChat;

    @NonNull
    public final ImageView ivPlayStory;

    @NonNull
    public final ImageView ivStateIcon;

    @NonNull
    public final ImageView ivVerify;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llUserState;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvState;

    /**
     * Seven ImageViews and three TextViews are passed by position, so the argument order must
     * match the return in bind exactly; swapping two of one type compiles but binds the wrong
     * views.
     */
    public ItemRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivLiveState,
            @NonNull ImageView ivMsgChat,
            @NonNull ImageView ivPlayStory,
            @NonNull ImageView ivStateIcon,
            @NonNull ImageView ivVerify,
            @NonNull ImageView ivVip,
            @NonNull LinearLayout llUserState,
            @NonNull TextView tvAge,
            @NonNull TextView tvNickname,
            @NonNull TextView tvState) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivLiveState = ivLiveState;
        this.ivMsgChat = ivMsgChat;
        this.ivPlayStory = ivPlayStory;
        this.ivStateIcon = ivStateIcon;
        this.ivVerify = ivVerify;
        this.ivVip = ivVip;
        this.llUserState = llUserState;
        this.tvAge = tvAge;
        this.tvNickname = tvNickname;
        this.tvState = tvState;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing the View type that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // A break here skips the return below. For example, if iv_verify is the only missing view,
        // the five lookups before it succeed, id holds R.id.iv_verify, and the message ends in
        // id/iv_verify.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_live_state;
            ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveState == null) {
                break missingId;
            }

            id = R.id.iv_msg_chat;
            ImageView ivMsgChat = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgChat == null) {
                break missingId;
            }

            id = R.id.iv_play_story;
            ImageView ivPlayStory = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayStory == null) {
                break missingId;
            }

            id = R.id.iv_state_icon;
            ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStateIcon == null) {
                break missingId;
            }

            id = R.id.iv_verify;
            ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
            if (ivVerify == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            // A LinearLayout is required under ll_user_state. A view of another class there fails
            // the assignment with ClassCastException, since findChildViewById returns an unchecked
            // generic type.
            id = R.id.ll_user_state;
            LinearLayout llUserState = ViewBindings.findChildViewById(rootView, id);
            if (llUserState == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // after every child was found.
            return new ItemRecommendBinding((ConstraintLayout) rootView, ivAvatar, ivLiveState, ivMsgChat, ivPlayStory, ivStateIcon, ivVerify, ivVip, llUserState, tvAge, tvNickname, tvState);
        }
        // Resolves the last tried id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with NullPointerException; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
