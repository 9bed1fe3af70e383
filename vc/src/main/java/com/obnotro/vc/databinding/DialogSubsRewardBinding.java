package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root and title and confirm text views, all stored.
 */
public final class DialogSubsRewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView confirm;

    public DialogSubsRewardBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView title,
                                   @NonNull TextView confirm) {
        this.rootView = rootView;
        this.title = title;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
