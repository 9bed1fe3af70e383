/*
 * Holds typed references to the fifteen views of the invite layout under a ConstraintLayout root.
 * Both inflate overloads end in bind(), which checks every view and throws NullPointerException
 * naming the first absent id, so a holder it returns has every field set. The constructor can also
 * be called with views obtained elsewhere and stores them without checks.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.common.widget.SVGAView;
import com.video.andr.R;

/**
 * View binding for layout activity_agora_invite: each view is found by id in bind().
 */
public final class ActivityAgoraInviteBinding implements ViewBinding {
    /**
     * Returned by getRoot(); it is the view passed to bind(), cast, not a view looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound as a FrameLayout, so the view with id fl_price must be a FrameLayout or a subclass, or
     * the assignment in bind() throws ClassCastException.
     */
    @NonNull
    public final FrameLayout flPrice;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivFullAvatar;

    @NonNull
    public final ImageView ivHangUp;

    @NonNull
    public final ImageView ivVerify;

    @NonNull
    public final ImageView ivVip;

    /**
     * svga_answer and svga_light must both be SVGAView instances in the layout for their casts in
     * bind() to pass.
     */
    @NonNull
    public final SVGAView svgaAnswer;

    @NonNull
    public final SVGAView svgaLight;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAnswer;

    @NonNull
    public final TextView tvCallTip;

    @NonNull
    public final TextView tvMatchTip;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvReject;

    /**
     * Stores the views in the order given. Direct callers must keep that order, because several
     * arguments share a type and a swap would go unnoticed.
     */
    public ActivityAgoraInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flPrice,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivFullAvatar,
            @NonNull ImageView ivHangUp,
            @NonNull ImageView ivVerify,
            @NonNull ImageView ivVip,
            @NonNull SVGAView svgaAnswer,
            @NonNull SVGAView svgaLight,
            @NonNull TextView tvAge,
            @NonNull TextView tvAnswer,
            @NonNull TextView tvCallTip,
            @NonNull TextView tvMatchTip,
            @NonNull TextView tvNickname,
            @NonNull TextView tvPrice,
            @NonNull TextView tvReject) {
        this.rootView = rootView;
        this.flPrice = flPrice;
        this.ivAvatar = ivAvatar;
        this.ivFullAvatar = ivFullAvatar;
        this.ivHangUp = ivHangUp;
        this.ivVerify = ivVerify;
        this.ivVip = ivVip;
        this.svgaAnswer = svgaAnswer;
        this.svgaLight = svgaLight;
        this.tvAge = tvAge;
        this.tvAnswer = tvAnswer;
        this.tvCallTip = tvCallTip;
        this.tvMatchTip = tvMatchTip;
        this.tvNickname = tvNickname;
        this.tvPrice = tvPrice;
        this.tvReject = tvReject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent and no attaching, so the root stays detached and its layout_*
     * sizes are not applied until a caller adds it.
     */
    @NonNull
    public static ActivityAgoraInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgoraInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false even when attaching, so inflate returns the layout
        // root; with true it would return parent and bind() would search the wrong view. Passing
        // parent still lets the root's layout_* attributes become LayoutParams.
        View root = inflater.inflate(R.layout.activity_agora_invite, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException instead of returning null when a view is absent, so callers need
     * no null check on the result.
     */
    @NonNull
    public static ActivityAgoraInviteBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // Checks run in alphabetical id order; if both iv_vip and tv_age are absent, the error
            // names iv_vip.
            id = R.id.fl_price;
            FrameLayout flPrice = ViewBindings.findChildViewById(rootView, id);
            if (flPrice == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_full_avatar;
            ImageView ivFullAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivFullAvatar == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHangUp == null) {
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

            id = R.id.svga_answer;
            SVGAView svgaAnswer = ViewBindings.findChildViewById(rootView, id);
            if (svgaAnswer == null) {
                break missingId;
            }

            id = R.id.svga_light;
            SVGAView svgaLight = ViewBindings.findChildViewById(rootView, id);
            if (svgaLight == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }

            id = R.id.tv_call_tip;
            TextView tvCallTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTip == null) {
                break missingId;
            }

            id = R.id.tv_match_tip;
            TextView tvMatchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTip == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityAgoraInviteBinding((ConstraintLayout) rootView, flPrice, ivAvatar, ivFullAvatar, ivHangUp, ivVerify, ivVip, svgaAnswer, svgaLight, tvAge, tvAnswer, tvCallTip, tvMatchTip, tvNickname, tvPrice, tvReject);
        }
        // After a break, id still holds the failed id, and getResourceName turns it into
        // package:id/name; for example, the message ends with id/tv_reject when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
