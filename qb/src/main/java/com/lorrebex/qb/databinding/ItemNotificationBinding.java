/*
 * Binds the item_notification layout: a ConstraintLayout root holding an AvatarView, three image
 * views and four text views. All eight children are required. inflate creates the view and hands
 * it to bind, which resolves the children one by one through nested null checks. The first child
 * that is missing stops the search, and bind throws an exception naming that child's resource ID.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemNotificationBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; the eight public fields are its children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarNotice;

    @NonNull
    public final ImageView ivLikeMomentNotice;

    @NonNull
    public final ImageView ivNoticePic;

    @NonNull
    public final ImageView ivNoticePlay;

    @NonNull
    public final TextView tvNicknameNotice;

    @NonNull
    public final TextView tvNoticeTextContent;

    @NonNull
    public final TextView tvNoticeTime;

    @NonNull
    public final TextView tvTextPreview;

    /**
     * Called only from bind after all eight lookups have succeeded, so none of the fields end up
     * null.
     */
    private ItemNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarNotice,
            @NonNull ImageView ivLikeMomentNotice,
            @NonNull ImageView ivNoticePic,
            @NonNull ImageView ivNoticePlay,
            @NonNull TextView tvNicknameNotice,
            @NonNull TextView tvNoticeTextContent,
            @NonNull TextView tvNoticeTime,
            @NonNull TextView tvTextPreview) {
        this.rootView = rootView;
        this.avatarNotice = avatarNotice;
        this.ivLikeMomentNotice = ivLikeMomentNotice;
        this.ivNoticePic = ivNoticePic;
        this.ivNoticePlay = ivNoticePlay;
        this.tvNicknameNotice = tvNicknameNotice;
        this.tvNoticeTextContent = tvNoticeTextContent;
        this.tvNoticeTime = tvNoticeTime;
        this.tvTextPreview = tvTextPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflated root takes layout parameters from parent but is not attached here;
        // attaching happens next and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the ID of the view
        // that was not found.
        int id;
        // Lookups run in order: avatar, like icon, picture, play icon, nickname, text content,
        // time, then preview. A layout missing both iv_notice_pic and tv_notice_time therefore
        // reports only iv_notice_pic.
        id = R.id.avatar_notice;
        AvatarView avatarNotice = ViewBindings.findChildViewById(rootView, id);
        if (avatarNotice != null) {
            id = R.id.iv_like_moment_notice;
            ImageView ivLikeMomentNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivLikeMomentNotice != null) {
                id = R.id.iv_notice_pic;
                ImageView ivNoticePic = ViewBindings.findChildViewById(rootView, id);
                if (ivNoticePic != null) {
                    id = R.id.iv_notice_play;
                    ImageView ivNoticePlay = ViewBindings.findChildViewById(rootView, id);
                    if (ivNoticePlay != null) {
                        id = R.id.tv_nickname_notice;
                        TextView tvNicknameNotice = ViewBindings.findChildViewById(rootView, id);
                        if (tvNicknameNotice != null) {
                            id = R.id.tv_notice_text_content;
                            TextView tvNoticeTextContent = ViewBindings.findChildViewById(rootView, id);
                            if (tvNoticeTextContent != null) {
                                id = R.id.tv_notice_time;
                                TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
                                if (tvNoticeTime != null) {
                                    id = R.id.tv_text_preview;
                                    TextView tvTextPreview = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTextPreview != null) {
                                        // Reached only when every lookup succeeded; the cast
                                        // requires the layout's root to be a ConstraintLayout.
                                        return new ItemNotificationBinding((ConstraintLayout) rootView, avatarNotice,
                                                ivLikeMomentNotice, ivNoticePic, ivNoticePlay, tvNicknameNotice,
                                                tvNoticeTextContent, tvNoticeTime, tvTextPreview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every nested check that fails falls through to this point instead of returning, and id
        // names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
