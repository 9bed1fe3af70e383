/*
 * Binds the matching screen. inflate() inflates activity_matching, optionally adds it to a parent,
 * and passes the root to bind(). bind() finds thirteen children by id in a fixed order and either
 * returns a full binding or throws naming the first id it could not find. The constructor only
 * stores the references, and the root must be a ConstraintLayout because bind() casts it once
 * every child is found.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.common.widget.SVGAView;
import com.video.andr.R;

/**
 * View binding for layout activity_matching: each view is found by id in bind().
 */
public final class ActivityMatchingBinding implements ViewBinding {
    /**
     * The view returned by getRoot(), obtained by casting the view given to bind().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivState;

    /**
     * Typed as a plain View, so bind() accepts any view with id line, whatever its class.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llMatchCondition;

    @NonNull
    public final LinearLayout llRegion;

    @NonNull
    public final SVGAView svgaView;

    @NonNull
    public final TextView tvMatching;

    @NonNull
    public final TextView tvMinimize;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvArea;

    /**
     * Stores the given views unchanged; only bind() checks first that each one exists.
     */
    public ActivityMatchingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivState,
            @NonNull View line,
            @NonNull LinearLayout llGender,
            @NonNull LinearLayout llMatchCondition,
            @NonNull LinearLayout llRegion,
            @NonNull SVGAView svgaView,
            @NonNull TextView tvMatching,
            @NonNull TextView tvMinimize,
            @NonNull TextView tvState,
            @NonNull TextView tvTimer,
            @NonNull TextView titleText,
            @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivState = ivState;
        this.line = line;
        this.llGender = llGender;
        this.llMatchCondition = llMatchCondition;
        this.llRegion = llRegion;
        this.svgaView = svgaView;
        this.tvMatching = tvMatching;
        this.tvMinimize = tvMinimize;
        this.tvState = tvState;
        this.tvTimer = tvTimer;
        this.titleText = titleText;
        this.tvArea = tvArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no LayoutParams from the layout's layout_ attributes and no attaching; the
     * caller places the returned root.
     */
    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams. attachToRoot is false so the inflated layout root,
        // not parent, comes back for bind().
        View root = inflater.inflate(R.layout.activity_matching, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after the optional addView, so a missing child throws with the root possibly
        // already in parent.
        return bind(root);
    }

    /**
     * Searches below rootView with ViewBindings.findChildViewById, one id at a time, and stops at
     * the first null. Example: if ll_region and tv_area are both absent, iv_back through
     * ll_match_condition are found, ll_region fails, and the error names ll_region; tv_area is
     * never searched.
     */
    @NonNull
    public static ActivityMatchingBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Labeled block: a break skips the return and goes to the throw, where id still holds the
        // failing id.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_gender;
            LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            id = R.id.ll_match_condition;
            LinearLayout llMatchCondition = ViewBindings.findChildViewById(rootView, id);
            if (llMatchCondition == null) {
                break missingId;
            }

            id = R.id.ll_region;
            LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
            if (llRegion == null) {
                break missingId;
            }

            id = R.id.svga_view;
            // Found with the same generic lookup as the other views; the assignment fixes the
            // expected type as SVGAView.
            SVGAView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.tv_matching;
            TextView tvMatching = ViewBindings.findChildViewById(rootView, id);
            if (tvMatching == null) {
                break missingId;
            }

            id = R.id.tv_minimize;
            TextView tvMinimize = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimize == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The root cast comes last, so a
            // root of the wrong type throws ClassCastException rather than the missing-view error.
            return new ActivityMatchingBinding((ConstraintLayout) rootView, ivBack, ivState, line, llGender, llMatchCondition, llRegion, svgaView, tvMatching, tvMinimize, tvState, tvTimer, titleText, tvArea);
        }
        // getResourceName gives the id as package:type/entry, so in the example above the message
        // ends in id/ll_region.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned: the caller gets either every view or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
