package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a region row: a LinearLayout root with a text view exposed as a field.
 */
public final class ItemSelectRegionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView;

    /**
     * iconView is taken but not stored; only the root and the text view stay reachable.
     */
    public ItemSelectRegionBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
