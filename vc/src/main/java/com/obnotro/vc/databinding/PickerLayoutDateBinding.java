package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.picker.NumberPicker;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
