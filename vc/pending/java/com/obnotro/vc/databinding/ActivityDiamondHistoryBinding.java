package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.SlipMoreRecyclerView;

/**
 * Binding for the diamond history screen, whose list is a SlipMoreRecyclerView.
 */
public final class ActivityDiamondHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SlipMoreRecyclerView historyList;

    @NonNull
    public final TextView textView;

    public ActivityDiamondHistoryBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout, @NonNull SlipMoreRecyclerView slipMoreRecyclerView,
            @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        // The frame layout argument is not stored; only the list, image, text and root are
        // exposed.
        this.historyList = slipMoreRecyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
