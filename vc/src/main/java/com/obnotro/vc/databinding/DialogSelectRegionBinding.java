package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.match.SelectRegionItemView;

/**
 * Binding whose root field and separate root field are distinct views; getRoot returns rootView,
 * not root.
 */
public final class DialogSelectRegionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SelectRegionItemView regionAllItem;
    @NonNull
    public final LinearLayout regionListContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View midLine;

    /**
     * regionScrollView, regionListHint and midHint are required but dropped; midLine is typed as
     * plain View, so any view type fits it.
     */
    public DialogSelectRegionBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout root,
                                     @NonNull SelectRegionItemView regionAllItem,
                                     @NonNull LinearLayout regionListContainer,
                                     @NonNull NestedScrollView regionScrollView,
                                     @NonNull TextView regionListHint,
                                     @NonNull TextView titleText,
                                     @NonNull TextView midHint,
                                     @NonNull View midLine) {
        this.rootView = rootView;
        this.root = root;
        this.regionAllItem = regionAllItem;
        this.regionListContainer = regionListContainer;
        this.titleText = titleText;
        this.midLine = midLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
