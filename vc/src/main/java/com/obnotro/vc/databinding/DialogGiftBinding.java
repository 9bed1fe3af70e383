/*
 * Binds the layout R.layout.cl to a holder with a FrameLayout root. inflate builds and optionally
 * attaches the tree, and bind looks up eleven child views in order, throwing with the first
 * missing id. The constructor has twenty-one view parameters. bind fills them from those eleven
 * views and the root, so several fields name the same view. Every field is final and set once,
 * which keeps the holder fixed after construction.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.common.widget.SVGAView;

/**
 * Binding for a dialog whose FrameLayout root holds both the dialog body and a separate effect
 * layer. Every view passed in is stored, so all eleven are reachable.
 */
public final class DialogGiftBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * bind passes contentLayout here, so this is the same view as contentLayout.
     */
    @NonNull
    public final ConstraintLayout giftDialogLayout;
    /**
     * bind passes flGiftNum here, so this is the same view as flGiftNum.
     */
    @NonNull
    public final FrameLayout giftEffectLayout;
    /**
     * bind passes ivArrow here, so this is the same view as ivArrow and iconImage.
     */
    @NonNull
    public final ImageView closeImage;
    /**
     * Filled from the ll_dot lookup, the same view as llDot.
     */
    @NonNull
    public final LinearLayout tabContainer;
    /**
     * Filled from the gift_list lookup, the same view as giftList.
     */
    @NonNull
    public final RecyclerView tabRecycler;
    /**
     * Same view as svNormal, both coming from the sv_normal lookup.
     */
    @NonNull
    public final SVGAView giftEffectSvga;
    /**
     * bind passes tvDiamond here, so this is the same view as tvDiamond.
     */
    @NonNull
    public final TextView titleText;
    /**
     * The only field of its two-name group taken from the coin_text lookup; no other field holds
     * this view.
     */
    @NonNull
    public final TextView coinText;
    /**
     * bind passes tvCount here, so this is the same view as tvCount.
     */
    @NonNull
    public final TextView countText;
    /**
     * Taken from the gift_pager lookup and not stored under any second name.
     */
    @NonNull
    public final ViewPager2 giftPager;

    /**
     * Arguments are positional and several share a type, so swapping two FrameLayouts or TextViews
     * compiles but wires the wrong views.
     */
    @NonNull
    public final SVGAView svNormal;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final LinearLayout llDot;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final FrameLayout flGiftNum;

    @NonNull
    public final ImageView ivArrow;

    /**
     * bind passes ivArrow here too, so iconImage, ivArrow and closeImage all hold one view.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from the tv_gift_send lookup, the last id bind checks; no other field holds it.
     */
    @NonNull
    public final TextView tvGiftSend;

    public DialogGiftBinding(@NonNull FrameLayout rootView,
                             @NonNull ConstraintLayout giftDialogLayout,
                             @NonNull FrameLayout giftEffectLayout,
                             @NonNull ImageView closeImage,
                             @NonNull LinearLayout tabContainer,
                             @NonNull RecyclerView tabRecycler,
                             @NonNull SVGAView giftEffectSvga,
                             @NonNull TextView titleText,
                             @NonNull TextView coinText,
                             @NonNull TextView countText,
                             @NonNull ViewPager2 giftPager,
            @NonNull SVGAView svNormal,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView giftList,
            @NonNull LinearLayout llDot,
            @NonNull TextView tvCount,
            @NonNull TextView tvDiamond,
            @NonNull FrameLayout flGiftNum,
            @NonNull ImageView ivArrow,
            @NonNull ImageView iconImage,
            @NonNull TextView tvGiftSend) {
        // Final fields may be assigned in any order, as long as each is set exactly once before
        // the constructor returns, which holds for all twenty-one.
        this.svNormal = svNormal;
        this.contentLayout = contentLayout;
        this.giftList = giftList;
        this.llDot = llDot;
        this.tvCount = tvCount;
        this.tvDiamond = tvDiamond;
        this.flGiftNum = flGiftNum;
        this.ivArrow = ivArrow;
        this.iconImage = iconImage;
        this.tvGiftSend = tvGiftSend;
        this.rootView = rootView;
        this.giftDialogLayout = giftDialogLayout;
        this.giftEffectLayout = giftEffectLayout;
        this.closeImage = closeImage;
        this.tabContainer = tabContainer;
        this.tabRecycler = tabRecycler;
        this.giftEffectSvga = giftEffectSvga;
        this.titleText = titleText;
        this.coinText = coinText;
        this.countText = countText;
        this.giftPager = giftPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root that bind casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.cl, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The eleven lookups run in this order: sv_normal, content_layout, gift_list, gift_pager,
        // ll_dot, tv_count, tv_diamond, fl_gift_num, coin_text, iv_arrow, tv_gift_send. For
        // example, with tv_diamond and tv_gift_send both absent, the error names tv_diamond and
        // the later lookups are skipped.
        missingId: {
            id = R.id.sv_normal;
            SVGAView svNormal = ViewBindings.findChildViewById(rootView, id);
            if (svNormal == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.gift_list;
            RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
            if (giftList == null) {
                break missingId;
            }

            id = R.id.gift_pager;
            ViewPager2 giftPager = ViewBindings.findChildViewById(rootView, id);
            if (giftPager == null) {
                break missingId;
            }

            id = R.id.ll_dot;
            LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
            if (llDot == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.fl_gift_num;
            FrameLayout flGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (flGiftNum == null) {
                break missingId;
            }

            id = R.id.coin_text;
            TextView coinText = ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_gift_send;
            TextView tvGiftSend = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftSend == null) {
                break missingId;
            }

            // The first eleven arguments map, in order, to rootView, giftDialogLayout,
            // giftEffectLayout, closeImage, tabContainer, tabRecycler, giftEffectSvga, titleText,
            // coinText, countText and giftPager. The remaining ten repeat the looked-up views for
            // the short-named fields, with ivArrow passed for both ivArrow and iconImage.
            return new DialogGiftBinding((FrameLayout) rootView, contentLayout, flGiftNum, ivArrow, llDot, giftList, svNormal, tvDiamond, coinText, tvCount, giftPager, svNormal, contentLayout, giftList, llDot, tvCount, tvDiamond, flGiftNum, ivArrow, ivArrow, tvGiftSend);
        }
        // The id of the failed lookup is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
