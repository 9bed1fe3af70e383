/*
 * Binds an already inflated bar layout to typed fields. bind() looks up the two images and the
 * title under the given root and returns a holder, or throws when one of them is absent. The root
 * itself is cast to ConstraintLayout, so a root of another class fails with ClassCastException.
 * Callers inflate or include the layout themselves and pass its root to bind().
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout a2: each view is found by id in bind().
 */
public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given and checks nothing; non-null fields are guaranteed only when the
     * holder comes from bind().
     */
    public ActionBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the id that
            // failed.
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActionBarBinding((ConstraintLayout) rootView, ivLeft, ivRight, tvTitle);
        }
        // getResourceName gives the package:type/entry form; for example, a missing title ends the
        // message with id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
