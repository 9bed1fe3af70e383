package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.sidebar.SideBar;

/**
 * Binding for country selection, pairing a list with a SideBar index.
 */
public final class ActivityLoginSelectCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final TextView textView;

    public ActivityLoginSelectCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull RecyclerView recyclerView2,
            @NonNull SideBar sideBar2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView2;
        // Every argument is stored, so the fields match the constructor one for one.
        this.sideBar = sideBar2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
