/*
 * Wraps an empty-state container and its message text. ActivityVideoListBinding.inflate builds it
 * from views it finds in the activity layout, so rootLayout belongs to that tree rather than being
 * a separately inflated view.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyVideoListBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView emptyText;

    public LayoutEmptyVideoListBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }

}
