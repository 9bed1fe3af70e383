/*
 * Wraps the views of layout fragment_match: a ConstraintLayout root with twenty-four required
 * children. Several children are custom widget types from other packages, such as BannerView,
 * FaceUnityView, CircleImageView and MatchPermissionLayout. The inflate methods build the tree and
 * pass its root to bind. bind looks up each child by id in a fixed order, stops at the first one
 * that is absent and throws with its resource name, and otherwise hands all the views to the
 * constructor. Fields are final, so one binding always refers to one view tree.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obnotro.beauty.nama.ui.FaceUnityView;
import androidx.viewbinding.ViewBindings;
import com.obnotro.common.widget.CircleImageView;
import com.obnotro.vc.func.match.MatchPermissionLayout;
import com.obnotro.vc.widget.banner.BannerView;
import com.video.andr.R;

/**
 * View binding for layout fragment_match: each view is found by id in bind().
 */
public final class FragmentMatchBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the incoming view to ConstraintLayout, so the layout's root
     * element must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as BannerView. The generic result of findChildViewById is cast to this type on
     * assignment, so an element of another class with this id throws a ClassCastException.
     */
    @NonNull
    public final BannerView bannerView;

    /**
     * Like bannerView, a widget type from outside android.widget; the inflater constructs it
     * during inflation, before bind ever sees it.
     */
    @NonNull
    public final FaceUnityView faceUnityView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivGetVip;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivPlug;

    /**
     * Typed FrameLayout even though the other iv fields are ImageViews. The type must match the
     * layout element's class, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final FrameLayout ivStart;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final LinearLayout llRegion;

    /**
     * MatchPermissionLayout comes from com.obnotro.vc.func.match. It is required like every other
     * child, so removing it from the layout makes bind fail.
     */
    @NonNull
    public final MatchPermissionLayout permissionLayout;

    @NonNull
    public final TextView tvGetCount;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRegion;

    /**
     * Plain View fields such as this one need no cast beyond View, so an element of any class with
     * this id satisfies bind.
     */
    @NonNull
    public final View vBeautyClose;

    @NonNull
    public final View vFilterDivider;

    @NonNull
    public final View vStatusBar;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvBalance;

    /**
     * Assigns the twenty-five views in parameter order, and bind passes them in that same order.
     * Adding a view therefore means changing the fields, this parameter list and the call in bind
     * together.
     */
    public FragmentMatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerView,
            @NonNull FaceUnityView faceUnityView,
            @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivGetVip,
            @NonNull ImageView ivHead,
            @NonNull ImageView ivHint,
            @NonNull ImageView ivMask,
            @NonNull ImageView ivPlug,
            @NonNull FrameLayout ivStart,
            @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llGender,
            @NonNull LinearLayout llRecharge,
            @NonNull LinearLayout llRegion,
            @NonNull MatchPermissionLayout permissionLayout,
            @NonNull TextView tvGetCount,
            @NonNull TextView tvGuide,
            @NonNull TextView tvPrice,
            @NonNull TextView tvRegion,
            @NonNull View vBeautyClose,
            @NonNull View vFilterDivider,
            @NonNull View vStatusBar,
            @NonNull ImageView ivGender,
            @NonNull TextView tvGender,
            @NonNull TextView tvBalance) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.faceUnityView = faceUnityView;
        this.ivAvatar = ivAvatar;
        this.ivGetVip = ivGetVip;
        this.ivHead = ivHead;
        this.ivHint = ivHint;
        this.ivMask = ivMask;
        this.ivPlug = ivPlug;
        this.ivStart = ivStart;
        this.llFilter = llFilter;
        this.llGender = llGender;
        this.llRecharge = llRecharge;
        this.llRegion = llRegion;
        this.permissionLayout = permissionLayout;
        this.tvGetCount = tvGetCount;
        this.tvGuide = tvGuide;
        this.tvPrice = tvPrice;
        this.tvRegion = tvRegion;
        this.vBeautyClose = vBeautyClose;
        this.vFilterDivider = vFilterDivider;
        this.vStatusBar = vStatusBar;
        this.ivGender = ivGender;
        this.tvGender = tvGender;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root; when the binding is built through bind, all other fields are
        // descendants of it.
        return rootView;
    }

    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout root;
        // attaching is done by hand below when requested.
        View root = inflater.inflate(R.layout.fragment_match, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is set before each search so that after a break it still names the failed view. For
        // example, with iv_plug absent, seven lookups succeed, id is R.id.iv_plug, the error
        // reports that name, and later views are never searched.
        missingId: {
            id = R.id.banner_view;
            // Searches only the children below rootView, returning null if none carries this id.
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.face_unity_view;
            FaceUnityView faceUnityView = ViewBindings.findChildViewById(rootView, id);
            if (faceUnityView == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_get_vip;
            ImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
            if (ivGetVip == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_hint;
            ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_plug;
            ImageView ivPlug = ViewBindings.findChildViewById(rootView, id);
            if (ivPlug == null) {
                break missingId;
            }

            id = R.id.iv_start;
            FrameLayout ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_gender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            id = R.id.ll_recharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.ll_region;
            LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
            if (llRegion == null) {
                break missingId;
            }

            id = R.id.permission_layout;
            MatchPermissionLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.tv_get_count;
            TextView tvGetCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCount == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.v_beauty_close;
            View vBeautyClose = ViewBindings.findChildViewById(rootView, id);
            if (vBeautyClose == null) {
                break missingId;
            }

            id = R.id.v_filter_divider;
            View vFilterDivider = ViewBindings.findChildViewById(rootView, id);
            if (vFilterDivider == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // These last three lookups come after the v_ views, so the checks are not in
            // alphabetical order; the order matters only for which absent id is reported first.
            id = R.id.iv_gender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // Reached only if all twenty-four lookups returned a view. The cast of rootView can
            // still throw if the root is not a ConstraintLayout.
            return new FragmentMatchBinding((ConstraintLayout) rootView, bannerView, faceUnityView, ivAvatar, ivGetVip, ivHead, ivHint, ivMask, ivPlug, ivStart, llFilter, llGender, llRecharge, llRegion, permissionLayout, tvGetCount, tvGuide, tvPrice, tvRegion, vBeautyClose, vFilterDivider, vStatusBar, ivGender, tvGender, tvBalance);
        }
        // Converts the int id to its full resource name for the message. The local missingId does
        // not clash with the label of the same name, since labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
