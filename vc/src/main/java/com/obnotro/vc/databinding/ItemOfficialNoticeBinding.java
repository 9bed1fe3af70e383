/*
 * Wraps an inflated notice row with a ConstraintLayout root, exposing a divider view and three
 * text views as public fields. bind looks each child up by id once and hands the results straight
 * to the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

import com.obnotro.common.widget.CircleImageView;

/**
 * Binding for a notice row with a ConstraintLayout root, a divider and three text views.
 */
public final class ItemOfficialNoticeBinding implements ViewBinding {

    /**
     * getRoot returns this view, which bind obtains by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bvDot;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;

    /**
     * avatarView is accepted but never stored, so no field exposes it; the other views become
     * fields.
     */
    public ItemOfficialNoticeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View bvDot,
            @NonNull CircleImageView avatarView,
            @NonNull TextView tvAction,
            @NonNull TextView contentView,
            @NonNull TextView timeView) {
        this.rootLayout = rootLayout;
        this.bvDot = bvDot;
        this.tvAction = tvAction;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOfficialNoticeBinding bind(@NonNull View root) {
        // No avatar is looked up here, and the constructor ignores its third argument, so no field
        // depends on it. The root must be a ConstraintLayout or the cast throws.
        return new ItemOfficialNoticeBinding((ConstraintLayout) root, root.findViewById(R.id.bv_dot), null,
                root.findViewById(R.id.tv_action), root.findViewById(R.id.content_view), root.findViewById(R.id.time_view));
    }
}
