package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.beauty.nama.ui.CircleImageView;

/**
 * Binding for a notice row with a ConstraintLayout root, a divider and three text views.
 */
public final class ItemOfficialNoticeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;

    /**
     * avatarView is accepted but never stored, so no field exposes it; the other views become
     * fields.
     */
    public ItemOfficialNoticeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View dividerView,
            @NonNull CircleImageView avatarView,
            @NonNull TextView titleView,
            @NonNull TextView contentView,
            @NonNull TextView timeView) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
