/*
 * Wraps the filter dialog layout, whose root is a ConstraintLayout, and exposes its ten required
 * views as final fields, including two DoubleSeekBar widgets and a plain View. inflate builds the
 * hierarchy and hands it to bind. bind looks each view up by id in a fixed order and runs the
 * constructor only once all ten are present; otherwise it throws. The binding keeps no state
 * beyond these references.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.func.recommend.view.DoubleSeekBar;
import com.video.andr.R;

/**
 * View binding for layout dialog_recommend_filter: each view is found by id in bind().
 */
public final class DialogRecommendFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final LinearLayout llRegionContainer;

    @NonNull
    public final LinearLayout llRegionList;

    /**
     * Typed as the custom DoubleSeekBar. findChildViewById returns an unchecked generic type, so a
     * view of another class under sb_age fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final DoubleSeekBar sbAge;

    @NonNull
    public final DoubleSeekBar sbDistance;

    @NonNull
    public final TextView tvAgeRange;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDistanceRange;

    @NonNull
    public final TextView tvRegionTitle;

    /**
     * Declared as plain View, so any view class under view_shadow satisfies bind.
     */
    @NonNull
    public final View viewShadow;

    /**
     * Arguments are positional. tvAgeRange, tvConfirm, tvDistanceRange and tvRegionTitle are all
     * TextViews, so an order slip compiles silently and binds the wrong text.
     */
    public DialogRecommendFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnReset,
            @NonNull LinearLayout llRegionContainer,
            @NonNull LinearLayout llRegionList,
            @NonNull DoubleSeekBar sbAge,
            @NonNull DoubleSeekBar sbDistance,
            @NonNull TextView tvAgeRange,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvDistanceRange,
            @NonNull TextView tvRegionTitle,
            @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.llRegionContainer = llRegionContainer;
        this.llRegionList = llRegionList;
        this.sbAge = sbAge;
        this.sbDistance = sbDistance;
        this.tvAgeRange = tvAgeRange;
        this.tvConfirm = tvConfirm;
        this.tvDistanceRange = tvDistanceRange;
        this.tvRegionTitle = tvRegionTitle;
        this.viewShadow = viewShadow;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout attributes on the root are not turned into layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static DialogRecommendFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, so the returned view is always the layout root.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_recommend_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendFilterBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Leaving the block by break skips the return and reaches the throw. For example, with
        // every view present except tv_confirm, six lookups succeed, id holds R.id.tv_confirm, and
        // the message ends in id/tv_confirm.
        missingId: {
            id = R.id.btn_reset;
            TextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.ll_region_container;
            LinearLayout llRegionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRegionContainer == null) {
                break missingId;
            }

            id = R.id.ll_region_list;
            LinearLayout llRegionList = ViewBindings.findChildViewById(rootView, id);
            if (llRegionList == null) {
                break missingId;
            }

            id = R.id.sb_age;
            DoubleSeekBar sbAge = ViewBindings.findChildViewById(rootView, id);
            if (sbAge == null) {
                break missingId;
            }

            id = R.id.sb_distance;
            DoubleSeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
            if (sbDistance == null) {
                break missingId;
            }

            id = R.id.tv_age_range;
            TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeRange == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_distance_range;
            TextView tvDistanceRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceRange == null) {
                break missingId;
            }

            id = R.id.tv_region_title;
            TextView tvRegionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionTitle == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new DialogRecommendFilterBinding((ConstraintLayout) rootView, btnReset, llRegionContainer, llRegionList, sbAge, sbDistance, tvAgeRange, tvConfirm, tvDistanceRange, tvRegionTitle, viewShadow);
        }
        // Turns the last tried id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
