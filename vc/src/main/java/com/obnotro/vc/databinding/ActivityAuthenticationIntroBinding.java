/*
 * Wraps the authentication intro layout. inflate produces the tree from
 * R.layout.activity_authentication_intro and passes it to bind, which requires eight child ids,
 * checked in a fixed order, before it constructs the binding. The first absent id is reported by
 * name in a NullPointerException. The constructor receives all eight views but stores only the
 * root, the action bar (held under two field names) and the linear layout.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the authentication intro screen, exposing the root, action bar and linear layout
 * only.
 */
public final class ActivityAuthenticationIntroBinding implements ViewBinding {
    /**
     * Root of the layout, cast to ConstraintLayout in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Second name for actionBar; both fields refer to one view.
     */
    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Parameters follow bind's lookup order, and their positions decide which view each field
     * gets.
     */
    public ActivityAuthenticationIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // Both frame layouts and all four text views are accepted but not stored.
        this.linearLayout = linearLayout;
        this.customActionBar = actionBar;
    }

    /**
     * Convenience entry that inflates without a parent.
     */
    @NonNull
    public static ActivityAuthenticationIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag given to the inflater is always false; attaching, if requested, is done by the
        // addView below after inflation.
        View root = inflater.inflate(R.layout.activity_authentication_intro, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationIntroBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The label lets any failed lookup jump past the constructor call with id still set to the
        // id just searched. For example, if frame_layout2 is absent, frame_layout has already
        // succeeded, the break fires with id equal to R.id.frame_layout2, and the text view
        // lookups are skipped.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only when all eight views are present; the root must be a ConstraintLayout
            // for the cast.
            return new ActivityAuthenticationIntroBinding((ConstraintLayout) rootView, actionBar, frameLayout, frameLayout2, linearLayout, textView, textView2, textView3, textView4);
        }
        // Converts the id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root widened to View.
        return rootView;
    }
}
