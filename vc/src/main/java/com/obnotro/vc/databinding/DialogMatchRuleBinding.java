/*
 * Holds a ConstraintLayout root and two of the twelve TextViews handed to its constructor, and
 * getRoot returns the root. Construction happens only through the public constructor, so a caller
 * finds and passes every view itself.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogMatchRuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView ageText;

    public DialogMatchRuleBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView rankTip,
                                  @NonNull TextView para1,
                                  @NonNull TextView para2,
                                  @NonNull TextView para3,
                                  @NonNull TextView titleText,
                                  @NonNull TextView para4,
                                  @NonNull TextView para5,
                                  @NonNull TextView para6,
                                  @NonNull TextView para7,
                                  @NonNull TextView para8,
                                  @NonNull TextView para9,
                                  @NonNull TextView para10) {
        this.rootView = rootView;
        this.titleText = titleText;
        // ageText is filled from the first text argument, rankTip, and none of the ten para
        // arguments are kept.
        this.ageText = rankTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
