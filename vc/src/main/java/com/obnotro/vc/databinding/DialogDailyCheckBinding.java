package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the daily check-in dialog; the RecyclerView holds the check-in entries.
 */
public final class DialogDailyCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * subTitleText and subjectText are accepted but not stored, so only titleText is reachable.
     */
    public DialogDailyCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
            @NonNull TextView subTitleText, @NonNull TextView subjectText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
