/*
 * Gives the subscription screen typed access to its three SubsView panels, a pager with its circle
 * indicator, an SVGA view and text views. bind looks up thirteen ids in a fixed order and calls
 * the constructor only when all of them exist, so four views are required by bind even though they
 * end up in no field. Several fields are aliases filled from the same argument, so each pair
 * always refers to one view. The inflate methods create the tree and defer to bind.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the subscription screen with monthly, yearly and benefits SubsView panels.
 */
public final class ActivitySubsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SubsView benefitsView;

    @NonNull
    public final CustomClickSpannableTextView descriptionText;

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
     * Same object as pager.
     */
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Same object as pageIndicator.
     */
    @NonNull
    public final CircleIndicator viewIndicator;

    /**
     * Same object as yearlyView. The first, second and third items map to the yearly, benefits and
     * monthly views, not to the order in which those fields are declared.
     */
    @NonNull
    public final SubsView subsItemFirst;

    /**
     * Same object as benefitsView.
     */
    @NonNull
    public final SubsView subsItemSecond;

    /**
     * Same object as monthlyView.
     */
    @NonNull
    public final SubsView subsItemThird;

    /**
     * Several arguments, such as tags, contentScroll and monthlyPrice, are accepted but not kept.
     */
    public ActivitySubsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout tags, @NonNull SubsView benefitsView,
            @NonNull ScrollView contentScroll, @NonNull SVGAView videoView,
            @NonNull CustomClickSpannableTextView descriptionText, @NonNull CustomClickSpannableTextView goToWorld,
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
        // From here on, each assignment repeats an argument already stored above. Changing the
        // source of one field therefore means changing its alias too.
        this.viewpager = pager;
        this.viewIndicator = pageIndicator;
        this.subsItemFirst = yearlyView;
        this.subsItemSecond = benefitsView;
        this.subsItemThird = monthlyView;
    }

    @NonNull
    public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against the parent for LayoutParams but not attached by the
        // inflater. attachToParent true with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.activity_subs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order follows the constructor's parameter order, which is also the order in which
     * errors are reported. Only the first missing id is named, even if later ones are missing too.
     */
    @NonNull
    public static ActivitySubsBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // tags is looked up only so that its absence makes binding fail; a layout without it
            // cannot be bound.
            id = R.id.tags;
            ConstraintLayout tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.benefits_view;
            SubsView benefitsView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsView == null) {
                break missingId;
            }

            id = R.id.content_scroll;
            ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.video_view;
            SVGAView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.description_text;
            CustomClickSpannableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.go_to_world;
            CustomClickSpannableTextView goToWorld = ViewBindings.findChildViewById(rootView, id);
            if (goToWorld == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // monthly_discount and monthly_price are required in the same way even though they are
            // not kept, so a layout that drops either one fails at this point.
            id = R.id.monthly_discount;
            TextView monthlyDiscount = ViewBindings.findChildViewById(rootView, id);
            if (monthlyDiscount == null) {
                break missingId;
            }

            id = R.id.monthly_price;
            TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPrice == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.monthly_view;
            SubsView monthlyView = ViewBindings.findChildViewById(rootView, id);
            if (monthlyView == null) {
                break missingId;
            }

            id = R.id.yearly_view;
            SubsView yearlyView = ViewBindings.findChildViewById(rootView, id);
            if (yearlyView == null) {
                break missingId;
            }

            // The root cast runs only after all thirteen lookups pass, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new ActivitySubsBinding((ConstraintLayout) rootView, tags, benefitsView, contentScroll, videoView, descriptionText, goToWorld, priceText, monthlyDiscount, monthlyPrice, pageIndicator, pager, monthlyView, yearlyView);
        }
        // Example: if monthly_view is absent, the eleven earlier lookups pass and id holds
        // R.id.monthly_view. The message then ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared to return View, so callers that need the ConstraintLayout type use the public
     * rootView field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
