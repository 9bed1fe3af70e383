package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the edit profile screen. The constructor takes twenty views and keeps twelve,
 * picking specific positions.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View view;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull CustomActionBar actionBar, @NonNull EditText editText, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull View view, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6) {
        this.rootView = rootView;
        // The argument named linearLayout is a ConstraintLayout and becomes firstLayout.
        this.firstLayout = linearLayout;
        // The plain constraintLayout argument is skipped; secondLayout and thirdLayout take the
        // second and third numbered ones.
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.actionBar = actionBar;
        this.editText = editText;
        // Of four image views only the second is kept.
        this.imageView = imageView2;
        this.view = view;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        // The two exposed text views are the second and fifth of six; reordering the arguments
        // would rebind them.
        this.firstTextView = textView2;
        this.secondTextView = textView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
