/*
 * Gives typed, non-null access to the children of the my-post publish item layout, so callers
 * never run their own view lookups. Both inflate overloads inflate the layout detached, attach it
 * to the parent only on request, and pass the root to bind. bind can also be called directly on a
 * root that was inflated elsewhere. It checks each required child in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Only when all of them are
 * present does it call the private constructor, whose instance holds the references and keeps no
 * other state.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * View binding for the my-post publish item layout. Every field is a required view, so a built
 * instance never holds a null reference. The root CardView is stored twice, as rootView and as
 * cvMomentRoot, because the layout's root carries its own ID.
 */
public final class ItemMyPostPublishBinding implements ViewBinding {

    /**
     * Reached only through getRoot(), which is what the ViewBinding interface exposes; callers
     * wanting the root typed as a field use cvMomentRoot, which holds the same object.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Checked first in bind, so if this view and some later views are all absent, the error
     * message names this ID and not theirs.
     */
    @NonNull
    public final Barrier barrierBelowHeadline;

    @NonNull
    public final CardView cvMomentRoot;

    /**
     * This and every public field below are final and set once in the constructor, so a holder can
     * cache the binding and read the fields repeatedly without any further lookups.
     */
    @NonNull
    public final FrameLayout flMomentMediaSlot;

    @NonNull
    public final FrameLayout flPureTextHolder;

    @NonNull
    public final ImageView ivBadgeGender;

    @NonNull
    public final ImageView ivBadgeLevel;

    @NonNull
    public final ImageView ivMomentCommentIcon;

    @NonNull
    public final ImageView ivMomentLikeIcon;

    @NonNull
    public final ImageView ivMomentStartPlay;

    @NonNull
    public final ImageView ivMomentThumbnail;

    /**
     * The field type matches the type that bind casts to, so changing the view class used under
     * this ID in the layout means changing this declaration and the lookup variable together.
     */
    @NonNull
    public final AvatarView ivUserAvatar;

    @NonNull
    public final ImageView ivVipUnlock;

    @NonNull
    public final LinearLayout llUserBadges;

    @NonNull
    public final RelativeLayout rlMomentVerify;

    @NonNull
    public final TextView tvBadgeAge;

    @NonNull
    public final TextView tvHashtagLine;

    @NonNull
    public final TextView tvMomentCommentCount;

    @NonNull
    public final TextView tvMomentLikeCount;

    @NonNull
    public final TextView tvMomentPostTime;

    @NonNull
    public final TextView tvMomentPureText;

    @NonNull
    public final TextView tvMomentTextContent;

    @NonNull
    public final TextView tvUserNickname;

    /**
     * Private so that instances come only from bind(), which checks every view before building
     * one.
     */
    private ItemMyPostPublishBinding(
            @NonNull CardView rootView,
            @NonNull Barrier barrierBelowHeadline,
            @NonNull CardView cvMomentRoot,
            @NonNull FrameLayout flMomentMediaSlot,
            @NonNull FrameLayout flPureTextHolder,
            @NonNull ImageView ivBadgeGender,
            @NonNull ImageView ivBadgeLevel,
            @NonNull ImageView ivMomentCommentIcon,
            @NonNull ImageView ivMomentLikeIcon,
            @NonNull ImageView ivMomentStartPlay,
            @NonNull ImageView ivMomentThumbnail,
            @NonNull AvatarView ivUserAvatar,
            @NonNull ImageView ivVipUnlock,
            @NonNull LinearLayout llUserBadges,
            @NonNull RelativeLayout rlMomentVerify,
            @NonNull TextView tvBadgeAge,
            @NonNull TextView tvHashtagLine,
            @NonNull TextView tvMomentCommentCount,
            @NonNull TextView tvMomentLikeCount,
            @NonNull TextView tvMomentPostTime,
            @NonNull TextView tvMomentPureText,
            @NonNull TextView tvMomentTextContent,
            @NonNull TextView tvUserNickname) {
        // The constructor copies references and checks nothing itself; the non-null guarantee on
        // every field comes only from bind, its sole caller, which rejects any null lookup before
        // getting here.
        this.rootView = rootView;
        this.barrierBelowHeadline = barrierBelowHeadline;
        // Receives the same object as rootView, because bind passes cvMomentRoot for both
        // parameters.
        this.cvMomentRoot = cvMomentRoot;
        this.flMomentMediaSlot = flMomentMediaSlot;
        this.flPureTextHolder = flPureTextHolder;
        this.ivBadgeGender = ivBadgeGender;
        this.ivBadgeLevel = ivBadgeLevel;
        this.ivMomentCommentIcon = ivMomentCommentIcon;
        this.ivMomentLikeIcon = ivMomentLikeIcon;
        this.ivMomentStartPlay = ivMomentStartPlay;
        this.ivMomentThumbnail = ivMomentThumbnail;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVipUnlock = ivVipUnlock;
        this.llUserBadges = llUserBadges;
        this.rlMomentVerify = rlMomentVerify;
        this.tvBadgeAge = tvBadgeAge;
        this.tvHashtagLine = tvHashtagLine;
        this.tvMomentCommentCount = tvMomentCommentCount;
        this.tvMomentLikeCount = tvMomentLikeCount;
        this.tvMomentPostTime = tvMomentPostTime;
        this.tvMomentPureText = tvMomentPureText;
        this.tvMomentTextContent = tvMomentTextContent;
        this.tvUserNickname = tvUserNickname;
    }

    /**
     * The return type is narrowed from View to CardView, which Java allows for overrides, so
     * callers can use CardView methods on the root without casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPostPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // returned root has none until some container adds it.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static ItemMyPostPublishBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView lets the root take its layout params from
        // parent while the binding still wraps the root itself. Inflating with true would return
        // parent instead of the item root.
        View root = inflater.inflate(R.layout.item_my_post_publish, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind throws for a missing view the
            // inflated root still stays attached to parent.
            parent.addView(root);
        }
        // Calling bind here means a layout that lacks a required view makes inflate throw too,
        // instead of returning a partly usable binding.
        return bind(root);
    }

    /**
     * The lookups search the views under rootView and never rootView itself, which is why the root
     * CardView is cast directly below instead of being found by its ID.
     */
    @NonNull
    public static ItemMyPostPublishBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup. After a failed lookup it names the
        // missing view, which the code after the nested checks relies on.
        int id;
        // The order of lookups decides which ID the error reports. For example, if tv_badge_age
        // and tv_user_nickname are both absent, the fourteenth lookup fails first, the nesting
        // exits with id equal to R.id.tv_badge_age, and the nickname is never searched for.
        id = R.id.barrier_below_headline;
        // findChildViewById returns a generic type that takes the type of the variable, so a view
        // of another class under this ID throws ClassCastException here instead of giving null.
        Barrier barrierBelowHeadline = ViewBindings.findChildViewById(rootView, id);
        if (barrierBelowHeadline != null) {
            // The root is cast without a lookup. A layout whose root is not a CardView fails here
            // with ClassCastException instead of the missing-view message.
            CardView cvMomentRoot = (CardView) rootView;
            // The remaining twenty lookups follow one pattern: set id, search, then continue only
            // if the result is non-null.
            id = R.id.fl_moment_media_slot;
            FrameLayout flMomentMediaSlot = ViewBindings.findChildViewById(rootView, id);
            if (flMomentMediaSlot != null) {
                id = R.id.fl_pure_text_holder;
                FrameLayout flPureTextHolder = ViewBindings.findChildViewById(rootView, id);
                if (flPureTextHolder != null) {
                    // If more than one view under the root carries this ID, the lookup keeps the
                    // first match it reaches in child order, and any later duplicates are not
                    // bound.
                    id = R.id.iv_badge_gender;
                    ImageView ivBadgeGender = ViewBindings.findChildViewById(rootView, id);
                    if (ivBadgeGender != null) {
                        id = R.id.iv_badge_level;
                        ImageView ivBadgeLevel = ViewBindings.findChildViewById(rootView, id);
                        // Any ImageView subclass under this ID passes the cast, so the layout may
                        // switch to a more specific image view without changing this class.
                        if (ivBadgeLevel != null) {
                            id = R.id.iv_moment_comment_icon;
                            ImageView ivMomentCommentIcon = ViewBindings.findChildViewById(rootView, id);
                            if (ivMomentCommentIcon != null) {
                                id = R.id.iv_moment_like_icon;
                                ImageView ivMomentLikeIcon = ViewBindings.findChildViewById(rootView, id);
                                if (ivMomentLikeIcon != null) {
                                    id = R.id.iv_moment_start_play;
                                    ImageView ivMomentStartPlay = ViewBindings.findChildViewById(rootView, id);
                                    if (ivMomentStartPlay != null) {
                                        id = R.id.iv_moment_thumbnail;
                                        ImageView ivMomentThumbnail = ViewBindings.findChildViewById(rootView, id);
                                        if (ivMomentThumbnail != null) {
                                            id = R.id.iv_user_avatar;
                                            // The cast target is the custom AvatarView. A plain
                                            // ImageView under this ID would fail the cast, not the
                                            // null check.
                                            AvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
                                            if (ivUserAvatar != null) {
                                                id = R.id.iv_vip_unlock;
                                                ImageView ivVipUnlock = ViewBindings.findChildViewById(rootView, id);
                                                if (ivVipUnlock != null) {
                                                    id = R.id.ll_user_badges;
                                                    // The view under this ID must be a LinearLayout or a
                                                    // subclass of it; a different container class fails
                                                    // the cast.
                                                    LinearLayout llUserBadges = ViewBindings.findChildViewById(rootView, id);
                                                    if (llUserBadges != null) {
                                                        id = R.id.rl_moment_verify;
                                                        RelativeLayout rlMomentVerify = ViewBindings.findChildViewById(rootView, id);
                                                        if (rlMomentVerify != null) {
                                                            id = R.id.tv_badge_age;
                                                            TextView tvBadgeAge = ViewBindings.findChildViewById(rootView, id);
                                                            // TextView subclasses such as Button or EditText
                                                            // also pass this cast, since the field is typed only
                                                            // as TextView.
                                                            if (tvBadgeAge != null) {
                                                                id = R.id.tv_hashtag_line;
                                                                TextView tvHashtagLine = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvHashtagLine != null) {
                                                                    id = R.id.tv_moment_comment_count;
                                                                    TextView tvMomentCommentCount = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvMomentCommentCount != null) {
                                                                        id = R.id.tv_moment_like_count;
                                                                        TextView tvMomentLikeCount = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvMomentLikeCount != null) {
                                                                            id = R.id.tv_moment_post_time;
                                                                            TextView tvMomentPostTime = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvMomentPostTime != null) {
                                                                                id = R.id.tv_moment_pure_text;
                                                                                TextView tvMomentPureText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvMomentPureText != null) {
                                                                                    id = R.id.tv_moment_text_content;
                                                                                    TextView tvMomentTextContent = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvMomentTextContent != null) {
                                                                                        id = R.id.tv_user_nickname;
                                                                                        TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
                                                                                        // Reaching this point means all 21 lookups returned
                                                                                        // non-null; with the cast root, that gives the 22
                                                                                        // public fields. Adding a required view to the
                                                                                        // layout means adding one more nesting level here,
                                                                                        // plus a field and a constructor parameter in the
                                                                                        // matching position.
                                                                                        if (tvUserNickname != null) {
                                                                                            // rootView and cvMomentRoot are passed the same
                                                                                            // object, matching the field order of the
                                                                                            // constructor.
                                                                                            return new ItemMyPostPublishBinding(
                                                                                                    cvMomentRoot,
                                                                                                    barrierBelowHeadline,
                                                                                                    cvMomentRoot,
                                                                                                    flMomentMediaSlot,
                                                                                                    flPureTextHolder,
                                                                                                    ivBadgeGender,
                                                                                                    ivBadgeLevel,
                                                                                                    ivMomentCommentIcon,
                                                                                                    ivMomentLikeIcon,
                                                                                                    ivMomentStartPlay,
                                                                                                    ivMomentThumbnail,
                                                                                                    ivUserAvatar,
                                                                                                    ivVipUnlock,
                                                                                                    llUserBadges,
                                                                                                    rlMomentVerify,
                                                                                                    tvBadgeAge,
                                                                                                    tvHashtagLine,
                                                                                                    tvMomentCommentCount,
                                                                                                    tvMomentLikeCount,
                                                                                                    tvMomentPostTime,
                                                                                                    tvMomentPureText,
                                                                                                    tvMomentTextContent,
                                                                                                    tvUserNickname);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id is not a resource in this package.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a missing view fails at bind time rather than at
        // first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
