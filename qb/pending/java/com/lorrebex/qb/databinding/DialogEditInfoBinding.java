/*
 * Gives typed access to the six named views of the dialog_edit_info layout: an EditText, a top
 * frame, back and done images, and two TextViews. The inflate overloads inflate that layout under
 * an optional parent and delegate to bind. bind resolves the ids one after another and creates the
 * holder only when none is missing; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class DialogEditInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so an instance only comes from bind, which has checked every argument for null.
     */
    private DialogEditInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText et,
            @NonNull FrameLayout flTop,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivDone,
            @NonNull TextView tvNumber,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.et = et;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the returned root has no container
        // layout parameters yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        int layoutId = R.layout.dialog_edit_info;
        // The third argument is always false, so the inflater returns the layout root itself
        // rather than the parent, which bind needs as its starting view.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first id checked is R.id.et; its absence ends the search at once, and that id is
            // reported.
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et != null) {
                id = R.id.fl_top;
                FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
                if (flTop != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.iv_done;
                        ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
                        if (ivDone != null) {
                            id = R.id.tv_number;
                            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
                            if (tvNumber != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {

                                    // Reached only when all six lookups succeeded; a root that is
                                    // not a ConstraintLayout throws ClassCastException here.
                                    return new DialogEditInfoBinding((ConstraintLayout) rootView, et, flTop, ivBack,
                                            ivDone, tvNumber, tvTitle
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the int id was kept, so getResourceName turns it back into a package-qualified name
        // for the message, for example the entry for tv_number when only that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
