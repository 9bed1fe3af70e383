/*
 * Binds the dialog_edit_weight_height layout to final fields: a ConstraintLayout root holding a
 * top frame, back and done images, a SeekBar, and title and value TextViews. Callers go through
 * inflate, which inflates and optionally attaches the root before calling bind, or call bind on an
 * existing root. bind checks the six ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class DialogEditWeightHeightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    /**
     * Exposed as a plain android.widget.SeekBar; this class sets no range or listener on it, so
     * the caller configures it.
     */
    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private DialogEditWeightHeightBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flTop,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivDone,
            @NonNull SeekBar seekbar,
            @NonNull TextView tvTitle,
            @NonNull TextView tvValue
    ) {
        this.rootView = rootView;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.seekbar = seekbar;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which skips the addView branch
        // entirely.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        int layoutId = R.layout.dialog_edit_weight_height;
        // Always inflated unattached, so the returned View is the layout root. When attachToParent
        // is true the root is added to parent next, so parent must not be null.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditWeightHeightBinding bind(@NonNull View rootView) {
        // The labeled block lets every failed check fall through to the same exception code below,
        // with id showing which lookup failed.
        int id;
        missingId:
        {
            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop != null) {
                id = R.id.iv_back;
                ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_done;
                    ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
                    if (ivDone != null) {
                        id = R.id.seekbar;
                        SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
                        if (seekbar != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.tv_value;
                                TextView tvValue = ViewBindings.findChildViewById(rootView, id);
                                if (tvValue != null) {

                                    // Reached only after flTop, ivBack, ivDone, seekbar, tvTitle
                                    // and tvValue were all found in that order.
                                    return new DialogEditWeightHeightBinding((ConstraintLayout) rootView, flTop, ivBack,
                                            ivDone, seekbar, tvTitle, tvValue
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a root lacking only tv_value passes the first five checks and leaves id at
        // R.id.tv_value. The exception message is then the prefix followed by that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
