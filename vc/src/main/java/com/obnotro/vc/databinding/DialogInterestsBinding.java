package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding exposing the close icon, list and title of a ConstraintLayout dialog.
 */
public final class DialogInterestsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RecyclerView interestRecycler;
    @NonNull
    public final TextView titleText;

    /**
     * subtitleText is required but not stored, so it is only reachable by looking it up from the
     * root.
     */
    public DialogInterestsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView closeImage,
                                  @NonNull RecyclerView interestRecycler,
                                  @NonNull TextView titleText,
                                  @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.interestRecycler = interestRecycler;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
