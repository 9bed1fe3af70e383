/*
 * Binds the dialog_edit_birthday layout, rooted at a ConstraintLayout, to typed fields for its
 * date picker, top frame, and back and done images. inflate hands the root to bind, which looks up
 * the four ids in turn. bind either constructs the holder or throws a NullPointerException naming
 * the first id not found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.datetimepicker.DateTimePicker;
import com.lorrebex.qb.R;

public final class DialogEditBirthdayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup casts whatever view carries dtp_register_birthday to DateTimePicker. A view of a
     * different class under that id throws ClassCastException in bind rather than the missing-view
     * error.
     */
    @NonNull
    public final DateTimePicker dtpRegisterBirthday;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    private DialogEditBirthdayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DateTimePicker dtpRegisterBirthday,
            @NonNull FrameLayout flTop,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivDone
    ) {
        this.rootView = rootView;
        this.dtpRegisterBirthday = dtpRegisterBirthday;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        int layoutId = R.layout.dialog_edit_birthday;
        // The parent only provides layout parameters for the root; the inflater never attaches it,
        // and a true attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditBirthdayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dtp_register_birthday;
            DateTimePicker dtpRegisterBirthday = ViewBindings.findChildViewById(rootView, id);
            if (dtpRegisterBirthday != null) {
                id = R.id.fl_top;
                FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
                if (flTop != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.iv_done;
                        ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
                        if (ivDone != null) {

                            return new DialogEditBirthdayBinding((ConstraintLayout) rootView, dtpRegisterBirthday,
                                    flTop, ivBack, ivDone
                            );
                        }
                    }
                }
            }
        }
        // If the picker and fl_top are present but iv_back is missing, the search stops at that
        // check. id still holds R.id.iv_back, iv_done is never looked up, and the message names
        // iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
