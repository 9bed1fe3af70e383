package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;

/**
 * Binding for the black list screen, with an XRecyclerView for the list.
 */
public final class ActivityBlackListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull XRecyclerView xRecyclerView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The recycler is stored under the generic name recyclerView even though its type is
        // XRecyclerView, so callers get the subclass API through this field.
        this.recyclerView = xRecyclerView;
        this.textView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
