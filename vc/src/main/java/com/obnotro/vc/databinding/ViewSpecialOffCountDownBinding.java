/*
 * Binds the root and countdown text of a special-offer countdown view, so code can update the
 * countdown label through countDownText. bind builds it from a view that already contains its own
 * layout.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import com.video.andr.R;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewSpecialOffCountDownBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView countDownText;

    public ViewSpecialOffCountDownBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView tvCountDown) {
        this.rootLayout = rootLayout;
        this.countDownText = tvCountDown;
    }

    /** Binds the countdown view that has inflated its layout into itself. */
    @NonNull
    public static ViewSpecialOffCountDownBinding bind(@NonNull View rootView) {
        // The cast requires rootView to be a ConstraintLayout, or a ClassCastException is thrown.
        // Both ids are searched in rootView's subtree, and an absent id gives null.
        return new ViewSpecialOffCountDownBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.fl_count_down), rootView.findViewById(R.id.count_down_text));
    }
}
