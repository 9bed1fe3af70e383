/*
 * Binds a date picker layout: day, month and year CustomNumberPicker widgets plus a background
 * view, under a ConstraintLayout root. inflate produces the tree and delegates to bind. bind
 * resolves the four children in a fixed order (day, month, year, background) and builds the
 * binding only when every one is present. The first absent child is reported by resource name in a
 * NullPointerException.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.datetimepicker.CustomNumberPicker;

public final class LayoutDateTimePickerBinding implements ViewBinding {
    @NonNull
    public final CustomNumberPicker npDatetimeDay;
    @NonNull
    public final CustomNumberPicker npDatetimeMonth;
    @NonNull
    public final CustomNumberPicker npDatetimeYear;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Kept as plain View, and bind applies no cast to it, so any view type carrying view_picker_bg
     * satisfies the lookup.
     */
    @NonNull
    public final View viewPickerBg;

    private LayoutDateTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull CustomNumberPicker npDatetimeDay, @NonNull CustomNumberPicker npDatetimeMonth, @NonNull CustomNumberPicker npDatetimeYear, @NonNull View viewPickerBg) {
        this.rootView = rootView;
        this.npDatetimeDay = npDatetimeDay;
        this.npDatetimeMonth = npDatetimeMonth;
        this.npDatetimeYear = npDatetimeYear;
        this.viewPickerBg = viewPickerBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, then adds the view only on request, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_date_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDateTimePickerBinding bind(@NonNull View rootView) {
        // id records which lookup failed. With day and month found but year missing, the else
        // branch sets id3. With only the background missing, id becomes id4. With day missing, it
        // keeps this initial value.
        int id = R.id.np_datetime_day;
        // A null result passes through the cast unchanged, but a view with this id of another type
        // throws ClassCastException here.
        CustomNumberPicker npDatetimeDay = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
        if (npDatetimeDay != null) {
            int id2 = R.id.np_datetime_month;
            CustomNumberPicker npDatetimeMonth = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id2);
            if (npDatetimeMonth != null) {
                int id3 = R.id.np_datetime_year;
                CustomNumberPicker npDatetimeYear = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id3);
                if (npDatetimeYear != null) {
                    int id4 = R.id.view_picker_bg;
                    View viewPickerBg = ViewBindings.findChildViewById(rootView, id4);
                    if (viewPickerBg != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new LayoutDateTimePickerBinding((ConstraintLayout) rootView, npDatetimeDay, npDatetimeMonth, npDatetimeYear, viewPickerBg);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
