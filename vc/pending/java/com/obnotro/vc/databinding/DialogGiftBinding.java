package com.obnotro.vc.databinding;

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
    @NonNull
    public final ConstraintLayout giftDialogLayout;
    @NonNull
    public final FrameLayout giftEffectLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final RecyclerView tabRecycler;
    @NonNull
    public final SVGAView giftEffectSvga;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ViewPager2 giftPager;

    /**
     * Arguments are positional and several share a type, so swapping two FrameLayouts or TextViews
     * compiles but wires the wrong views.
     */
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
                             @NonNull ViewPager2 giftPager) {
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
}
