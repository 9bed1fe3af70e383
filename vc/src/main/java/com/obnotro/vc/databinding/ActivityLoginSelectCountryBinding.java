/*
 * Wraps the country selection layout, which pairs a list with a SideBar. inflate builds the tree
 * from R.layout.activity_login_select_country, and bind looks up four child ids in order, throwing
 * a NullPointerException that names the first absent one. The action bar is exposed twice, as
 * actionBar and customActionBar.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.sidebar.SideBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for country selection, pairing a list with a SideBar index.
 */
public final class ActivityLoginSelectCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    /**
     * Found under recycler_view2, not recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under side_bar2; it is typed as the custom SideBar, so another widget there throws
     * ClassCastException in bind.
     */
    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final TextView textView;

    /**
     * Same object as actionBar.
     */
    @NonNull
    public final CustomActionBar customActionBar;

    public ActivityLoginSelectCountryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull RecyclerView recyclerView2,
            @NonNull SideBar sideBar2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView2;
        // Every argument is stored, so the fields match the constructor one for one.
        this.sideBar = sideBar2;
        this.textView = textView;
        this.customActionBar = actionBar;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the addView below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSelectCountryBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is set before each lookup, so the break reports it. For example, if side_bar2 is
        // missing, the message names side_bar2 and text_view is never checked.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = R.id.side_bar2;
            SideBar sideBar2 = ViewBindings.findChildViewById(rootView, id);
            if (sideBar2 == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a ConstraintLayout.
            return new ActivityLoginSelectCountryBinding((ConstraintLayout) rootView, actionBar, recyclerView2, sideBar2, textView);
        }
        // Maps the id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
