/*
 * Provides typed access to the views of R.layout.picker_layout_date, three NumberPickers under a
 * ConstraintLayout root. Both inflate overloads load that layout, attach it to the parent only
 * when asked, and hand the root to bind. bind finds the pickers by id in year, month, day order
 * and throws a NullPointerException naming the first one missing.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.picker.NumberPicker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Date picker layout with one number picker each for year, month and day.
 */
public final class PickerLayoutDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final NumberPicker yearPicker;
    @NonNull
    public final NumberPicker monthPicker;
    @NonNull
    public final NumberPicker dayPicker;

    /**
     * Pickers are taken in year, month, day order; swapping arguments swaps which field each
     * picker drives.
     */
    public PickerLayoutDateBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker yearPicker, @NonNull NumberPicker monthPicker, @NonNull NumberPicker dayPicker) {
        this.rootView = rootView;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
    }

    @NonNull
    public static PickerLayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so no container's layout params
        // are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerLayoutDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching, when requested, is done by addView below
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.picker_layout_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerLayoutDateBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // year_picker is checked first, so a layout that lacks both the year and the day
            // pickers reports year_picker.
            id = R.id.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            id = R.id.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.day_picker;
            NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new PickerLayoutDateBinding((ConstraintLayout) rootView, yearPicker, monthPicker, dayPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout that bind passed in; the field is final and never
        // replaced.
        return rootView;
    }

}
