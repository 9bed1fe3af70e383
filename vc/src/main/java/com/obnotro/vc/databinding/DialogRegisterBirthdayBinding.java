/*
 * Binds the dialog_register_birthday layout, whose root must be a ConstraintLayout, around a
 * DateTimePicker. inflate builds and optionally attaches the tree, then bind looks up six children
 * in order and throws naming the first missing one. The constructor keeps the picker, close image,
 * title and confirm views, each under two names. The title2 and title3 views must be present for
 * binding but are not kept.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.picker.DateTimePicker;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for a dialog built around a DateTimePicker, with close, title and confirm views kept.
 */
public final class DialogRegisterBirthdayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DateTimePicker dateTimePicker;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    /**
     * Same DateTimePicker as dateTimePicker; the constructor assigns both from one argument.
     */
    @NonNull
    public final DateTimePicker datePicker;

    /**
     * Same view as closeImage, assigned from the same argument.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Same TextView as confirmText, so a click listener set through either name goes to one view.
     */
    @NonNull
    public final TextView tvSave;

    /**
     * title2 and title3 are required but not stored, so they are only reachable through the root
     * view.
     */
    public DialogRegisterBirthdayBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull DateTimePicker dateTimePicker,
                                         @NonNull ImageView closeImage,
                                         @NonNull TextView titleText,
                                         @NonNull TextView confirmText,
                                         @NonNull TextView title2,
                                         @NonNull TextView title3) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.datePicker = dateTimePicker;
        this.ivClose = closeImage;
        this.tvSave = confirmText;
    }

    @NonNull
    public static DialogRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind casts to
        // ConstraintLayout. A given parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_register_birthday, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegisterBirthdayBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order: date_time_picker, close_image, title_text, confirm_text, title2, title3. For
        // example, with close_image and title3 both absent, close_image is reported and title3 is
        // never looked up.
        missingId: {
            id = R.id.date_time_picker;
            // The generic lookup casts the result to DateTimePicker on assignment. A different
            // view type under this id throws ClassCastException instead of the missing-view error.
            DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // title2 and title3 are checked like the stored views, so a layout lacking either
            // makes bind throw.
            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            // Reached only once all six lookups succeed. The argument order must match the
            // constructor, because four of the parameters are TextViews.
            return new DialogRegisterBirthdayBinding((ConstraintLayout) rootView, dateTimePicker, closeImage, titleText, confirmText, title2, title3);
        }
        // Resolves the failing id to a resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
