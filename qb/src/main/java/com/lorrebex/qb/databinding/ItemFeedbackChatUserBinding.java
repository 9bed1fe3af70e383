/*
 * Binds a feedback chat row for the user side: a FrameLayout root holding an AvatarView, a picture
 * ImageView and a reply TextView. Callers inflate it, optionally attaching it to a parent, or bind
 * an existing view. Either way bind resolves the three children in order: avatar, picture, reply.
 * It throws on the first one missing, so every public field of a returned binding is non-null.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemFeedbackChatUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AvatarView ivFbcUsrAvatar;

    @NonNull
    public final ImageView ivFbcUsrPic;

    @NonNull
    public final TextView tvFbcUsrReply;

    private ItemFeedbackChatUserBinding(@NonNull FrameLayout rootView,
                                        @NonNull AvatarView ivFbcUsrAvatar, @NonNull ImageView ivFbcUsrPic,
                                        @NonNull TextView tvFbcUsrReply) {
        this.rootView = rootView;
        this.ivFbcUsrAvatar = ivFbcUsrAvatar;
        this.ivFbcUsrPic = ivFbcUsrPic;
        this.tvFbcUsrReply = tvFbcUsrReply;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackChatUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackChatUserBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent for layout params but never attaches itself. Attachment
        // happens through addView below and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.itemFeedbackChatUser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackChatUserBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all three lookups one failure exit. id always holds the ID of
        // the lookup that just ran, so the error names exactly the view that was absent.
        missingId:
        {
            id = R.id.ivFbcUsrAvatar;
            // The AvatarView type comes from the lookup's generic return. A view with this ID but
            // a different class would fail with a ClassCastException at this assignment rather
            // than a null.
            AvatarView ivFbcUsrAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivFbcUsrAvatar == null) {
                break missingId;
            }
            id = R.id.ivFbcUsrPic;
            ImageView ivFbcUsrPic = ViewBindings.findChildViewById(rootView, id);
            if (ivFbcUsrPic == null) {
                break missingId;
            }
            id = R.id.tvFbcUsrReply;
            TextView tvFbcUsrReply = ViewBindings.findChildViewById(rootView, id);
            if (tvFbcUsrReply == null) {
                break missingId;
            }

            // The constructor runs only after all three children are found. The root is cast to
            // FrameLayout last, so a wrong root type is reported after any missing-view check
            // passes.
            return new ItemFeedbackChatUserBinding((FrameLayout) rootView, ivFbcUsrAvatar, ivFbcUsrPic,
                    tvFbcUsrReply);
        }
        // For example, with avatar and picture present but the reply view absent, id equals
        // R.id.tvFbcUsrReply here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
