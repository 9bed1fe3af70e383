/*
 * Wraps an already inflated message row. bind walks seventeen child lookups under a
 * ConstraintLayout root, stops at the first absent id and throws an error naming it; otherwise it
 * hands every found view to the constructor. The constructor keeps fifteen views as public final
 * fields and then points a second set of adapter-facing names at twelve of those same objects, so
 * each of those views is reachable under two names. Nothing is inflated or changed here: the
 * binding only holds references, and getRoot returns the view bind was given.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;
import com.obnotro.common.widget.CircleImageView;

/**
 * Binding for a message row; the root is a ConstraintLayout and bind() builds it from an inflated
 * view.
 */
public final class ItemMessageMsgBinding implements ViewBinding {

    /**
     * The row's root; bind casts the view it receives to this type, so the layout's top element
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found at the third lookup in bind; ivArrow holds this same ImageView.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * Must be a CircleImageView to pass the cast in bind; ivAvatar holds this same object.
     */
    @NonNull
    public final CircleImageView avatarView;
    /**
     * leftIcon has no second name among the adapter-facing fields below.
     */
    @NonNull
    public final ImageView leftIcon;
    /**
     * ivVerify holds this same ImageView.
     */
    @NonNull
    public final ImageView rightIcon;
    /**
     * llCall holds this same LinearLayout.
     */
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * titleView, like leftIcon, is exposed only under this one name.
     */
    @NonNull
    public final TextView titleView;
    /**
     * From here to dividerView each field pairs with one adapter name, in order: subtitleView with
     * tvContent, timeView with tvFemale, nameView with tvMale, contentView with tvName, countView
     * with tvNew, statusView with tvTime, dateView with tvUnreadMsg, dividerView with
     * viewUnreadDot.
     */
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView dateView;
    /**
     * Typed as a plain View because bind looks it up without a cast.
     */
    @NonNull
    public final View dividerView;

    // The names the message adapters use for the same views.
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivVerify;
    @NonNull
    public final LinearLayout llCall;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUnreadMsg;
    /**
     * Same object as dividerView, so setting visibility through either name changes the one view.
     */
    @NonNull
    public final View viewUnreadDot;

    /**
     * More views are accepted than kept as fields; the views that are not stored are only checked
     * for presence by bind().
     */
    public ItemMessageMsgBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout imageLayout,
            @NonNull Guideline guideLine,
            @NonNull ImageView imageView,
            @NonNull CircleImageView avatarView,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull FrameLayout infoLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView timeView,
            @NonNull TextView nameView,
            @NonNull TextView contentView,
            @NonNull TextView countView,
            @NonNull TextView statusView,
            @NonNull TextView dateView,
            @NonNull View dividerView) {
        // Only fifteen of the eighteen arguments are kept; imageLayout, guideLine and infoLayout
        // are checked for presence by bind and then dropped.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.countView = countView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.dividerView = dividerView;
        // Each alias receives the same parameter as a field above, so both names hold one view;
        // for example, tvName and contentView are both the TextView that bind found at its
        // thirteenth lookup.
        this.ivArrow = imageView;
        this.ivAvatar = avatarView;
        this.ivVerify = rightIcon;
        this.llCall = linearLayout;
        this.tvContent = subtitleView;
        this.tvFemale = timeView;
        this.tvMale = nameView;
        this.tvName = contentView;
        this.tvNew = countView;
        this.tvTime = statusView;
        this.tvUnreadMsg = dateView;
        this.viewUnreadDot = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view that bind received, cast to ConstraintLayout, so callers work with the
        // original inflated row.
        return rootLayout;
    }

    /**
     * Looks up every required child by id in a fixed order and fails on the first one that is
     * absent.
     */
    @NonNull
    public static ItemMessageMsgBinding bind(@NonNull View rootView) {
        // missingId always holds the id of the lookup just made, so the error can name the view
        // that failed.
        int missingId = R.id.kp;
        // Each cast assumes the layout declares that id with a matching widget type; a mismatch
        // throws ClassCastException instead of the missing-view error.
        FrameLayout imageLayout = (FrameLayout) rootView.findViewById(missingId);
        // Each later lookup runs only when every earlier one succeeded, so when several views are
        // absent only the first in this order is reported; for example, if both the guideline and
        // dividerView are missing, the error names the guideline's id.
        if (imageLayout != null) {
            missingId = R.id.lo;
            // The guideline must be present here even though no field keeps it.
            Guideline guideLine = (Guideline) rootView.findViewById(missingId);
            if (guideLine != null) {
                missingId = R.id.nb;
                ImageView imageView = (ImageView) rootView.findViewById(missingId);
                if (imageView != null) {
                    missingId = R.id.nd;
                    // CircleImageView is a project widget, so the view under this id must be that
                    // class or a subclass to pass the cast.
                    CircleImageView avatarView = (CircleImageView) rootView.findViewById(missingId);
                    if (avatarView != null) {
                        missingId = R.id.no;
                        ImageView leftIcon = (ImageView) rootView.findViewById(missingId);
                        if (leftIcon != null) {
                            missingId = R.id.r0;
                            ImageView rightIcon = (ImageView) rootView.findViewById(missingId);
                            if (rightIcon != null) {
                                missingId = R.id.rj;
                                // Like the guideline, this FrameLayout must be present but is not
                                // stored.
                                FrameLayout infoLayout = (FrameLayout) rootView.findViewById(missingId);
                                if (infoLayout != null) {
                                    missingId = R.id.sl;
                                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(missingId);
                                    if (linearLayout != null) {
                                        // From here on every lookup expects a TextView, up to the
                                        // final divider.
                                        missingId = R.id.a40;
                                        TextView titleView = (TextView) rootView.findViewById(missingId);
                                        if (titleView != null) {
                                            missingId = R.id.a4q;
                                            TextView subtitleView = (TextView) rootView.findViewById(missingId);
                                            if (subtitleView != null) {
                                                missingId = R.id.a60;
                                                TextView timeView = (TextView) rootView.findViewById(missingId);
                                                if (timeView != null) {
                                                    missingId = R.id.a7k;
                                                    TextView nameView = (TextView) rootView.findViewById(missingId);
                                                    if (nameView != null) {
                                                        missingId = R.id.a82;
                                                        TextView contentView = (TextView) rootView.findViewById(missingId);
                                                        if (contentView != null) {
                                                            missingId = R.id.a84;
                                                            TextView countView = (TextView) rootView.findViewById(missingId);
                                                            if (countView != null) {
                                                                missingId = R.id.a_v;
                                                                TextView statusView = (TextView) rootView.findViewById(missingId);
                                                                if (statusView != null) {
                                                                    missingId = R.id.aad;
                                                                    TextView dateView = (TextView) rootView.findViewById(missingId);
                                                                    if (dateView != null) {
                                                                        missingId = R.id.abs;
                                                                        // The last lookup has no cast, so any View subclass
                                                                        // under this id satisfies it.
                                                                        View dividerView = rootView.findViewById(missingId);
                                                                        if (dividerView != null) {
                                                                            // Reached only when all fifteen lookups succeed; the
                                                                            // root itself must be a ConstraintLayout or the cast
                                                                            // throws.
                                                                            return new ItemMessageMsgBinding(
                                                                                    (ConstraintLayout) rootView, imageLayout, guideLine,
                                                                                    imageView, avatarView, leftIcon, rightIcon, infoLayout, linearLayout,
                                                                                    titleView, subtitleView, timeView, nameView, contentView,
                                                                                    countView, statusView, dateView, dividerView);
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

        // Any null lookup falls through to here with missingId still set to that view's id, so the
        // message names it.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
