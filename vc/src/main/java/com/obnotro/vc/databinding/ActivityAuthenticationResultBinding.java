/*
 * Wraps the authentication result layout. inflate creates the tree from
 * R.layout.activity_authentication_result, and bind checks five child ids in order, throwing a
 * NullPointerException with the first missing id's name. The binding keeps the root, the action
 * bar under two names, and one text view: the one found under text_view2.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * Binding for the authentication result screen.
 */
public final class ActivityAuthenticationResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    /**
     * Holds the view found under text_view2, not text_view.
     */
    @NonNull
    public final TextView textView;

    /**
     * Same object as actionBar.
     */
    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * The three text views arrive in lookup order, so the second text parameter, not the first,
     * becomes textView.
     */
    public ActivityAuthenticationResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The exposed text view is the middle one of the three passed in; the first and third are
        // discarded along with the image.
        this.textView = textView2;
        this.customActionBar = actionBar;
    }

    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static ActivityAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below rather than the inflater, so the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_authentication_result, parent, false);
        // A true flag with a null parent fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationResultBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each id is set before its lookup, so the break carries the failing id. For example, if
        // image_view is absent, the message names it and no text view lookup runs.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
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

            // The cast requires the root to be a ConstraintLayout.
            return new ActivityAuthenticationResultBinding((ConstraintLayout) rootView, actionBar, imageView, textView, textView2, textView3);
        }
        // Turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
