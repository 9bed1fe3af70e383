package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.common.widget.SVGAView;
import com.obnotro.subs.widget.SubsView;
import com.obnotro.vc.widget.CustomClickSpannableTextView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for the subscription screen with monthly, yearly and benefits SubsView panels.
 */
public final class ActivitySubsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SubsView benefitsView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final SubsView monthlyView;

    @NonNull
    public final CircleIndicator pageIndicator;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CustomClickSpannableTextView titleText;

    @NonNull
    public final SubsView yearlyView;

    @NonNull
    public final SVGAView videoView;

    /**
     * Several arguments, such as tags, contentScroll and monthlyPrice, are accepted but not kept.
     */
    public ActivitySubsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout tags, @NonNull SubsView benefitsView,
            @NonNull ScrollView contentScroll, @NonNull SVGAView videoView,
            @NonNull TextView descriptionText, @NonNull CustomClickSpannableTextView goToWorld,
            @NonNull TextView priceText, @NonNull TextView monthlyDiscount,
            @NonNull TextView monthlyPrice,
            @NonNull CircleIndicator pageIndicator, @NonNull ViewPager2 pager,
            @NonNull SubsView monthlyView, @NonNull SubsView yearlyView) {
        this.rootView = rootView;
        this.benefitsView = benefitsView;
        this.descriptionText = descriptionText;
        this.monthlyView = monthlyView;
        this.pageIndicator = pageIndicator;
        this.priceText = priceText;
        this.pager = pager;
        // titleText is filled from the goToWorld argument, so the clickable spannable text view is
        // exposed under the name titleText.
        this.titleText = goToWorld;
        this.yearlyView = yearlyView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
