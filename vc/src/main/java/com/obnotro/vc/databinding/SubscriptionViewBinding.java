/*
 * Binds layout im, one subscription plan card, to a divider and six text views: period number and
 * unit, price, saving, extra and weekly price. There is only bind, so the caller supplies an
 * inflated root. bind looks up all seven ids in a fixed order and throws on the first one missing.
 * A returned binding therefore holds every view.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout im: each view is found by id in bind().
 */
public final class SubscriptionViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class can carry the divider id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView periodNumberText;

    @NonNull
    public final TextView periodUnitText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView weekPriceText;

    /**
     * Takes the root plus seven views and stores them as given; bind does the checks.
     */
    public SubscriptionViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView periodNumberText,
            @NonNull TextView periodUnitText,
            @NonNull TextView priceText,
            @NonNull TextView saveText,
            @NonNull TextView tvExtra,
            @NonNull TextView weekPriceText) {
        this.rootView = rootView;
        this.divider = divider;
        this.periodNumberText = periodNumberText;
        this.periodUnitText = periodUnitText;
        this.priceText = priceText;
        this.saveText = saveText;
        this.tvExtra = tvExtra;
        this.weekPriceText = weekPriceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, and all seven ids must be found beneath it.
     */
    @NonNull
    public static SubscriptionViewBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is divider, period_number_text, period_unit_text, price_text, save_text, tv_extra,
        // week_price_text. If save_text is missing, the first four succeed and the block exits
        // with id equal to R.id.save_text. tv_extra and week_price_text are then never looked up.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.period_number_text;
            TextView periodNumberText = ViewBindings.findChildViewById(rootView, id);
            if (periodNumberText == null) {
                break missingId;
            }

            id = R.id.period_unit_text;
            TextView periodUnitText = ViewBindings.findChildViewById(rootView, id);
            if (periodUnitText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.save_text;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            id = R.id.tv_extra;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            // Last of the seven lookups, reached only when the six views before it were found.
            id = R.id.week_price_text;
            TextView weekPriceText = ViewBindings.findChildViewById(rootView, id);
            if (weekPriceText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new SubscriptionViewBinding((ConstraintLayout) rootView, divider, periodNumberText, periodUnitText, priceText, saveText, tvExtra, weekPriceText);
        }
        // The exception text uses the full resource name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
