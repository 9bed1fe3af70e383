/*
 * Gives typed access to the toolbar and four text views of the dialogHeightWeight layout, under a
 * ConstraintLayout root. inflate builds the view tree from the layout and passes its root to bind;
 * bind finds the five views by id in field order and constructs the holder only if each is found,
 * otherwise throwing with the name of the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogHeightWeightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CommonToolBar from the libs view package; bind casts the view under R.id.toolbarSetWH to
     * this class.
     */
    @NonNull
    public final CommonToolBar toolbarSetWH;

    @NonNull
    public final TextView tvHWSelSecTitle;

    @NonNull
    public final TextView tvHWSelTitle;

    @NonNull
    public final TextView tvWHSel1;

    @NonNull
    public final TextView tvWHSel2;

    private DialogHeightWeightBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CommonToolBar toolbarSetWH,
                                      @NonNull TextView tvHWSelSecTitle,
                                      @NonNull TextView tvHWSelTitle, @NonNull TextView tvWHSel1,
                                      @NonNull TextView tvWHSel2) {
        this.rootView = rootView;
        this.toolbarSetWH = toolbarSetWH;
        this.tvHWSelSecTitle = tvHWSelSecTitle;
        this.tvHWSelTitle = tvHWSelTitle;
        this.tvWHSel1 = tvWHSel1;
        this.tvWHSel2 = tvWHSel2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given layout params by
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below does it when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialogHeightWeight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHeightWeightBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break leaves the failing id for the throw; e.g. with
        // tvWHSel1 missing, id is R.id.tvWHSel1 and tvWHSel2 is not searched.
        missingId: {
            id = R.id.toolbarSetWH;
            CommonToolBar toolbarSetWH = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarSetWH == null) {
                break missingId;
            }

            id = R.id.tvHWSelSecTitle;
            TextView tvHWSelSecTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHWSelSecTitle == null) {
                break missingId;
            }

            id = R.id.tvHWSelTitle;
            TextView tvHWSelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHWSelTitle == null) {
                break missingId;
            }

            id = R.id.tvWHSel1;
            TextView tvWHSel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWHSel1 == null) {
                break missingId;
            }

            id = R.id.tvWHSel2;
            TextView tvWHSel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWHSel2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogHeightWeightBinding((ConstraintLayout) rootView, toolbarSetWH,
                    tvHWSelSecTitle, tvHWSelTitle, tvWHSel1, tvWHSel2);
        }
        // getResourceName gives the id's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
