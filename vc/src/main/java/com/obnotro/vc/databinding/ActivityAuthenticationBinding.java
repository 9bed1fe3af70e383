/*
 * Wraps the authentication screen's layout for typed access to its views. inflate builds the tree
 * from R.layout.activity_authentication and hands the root to bind. bind looks up thirteen child
 * ids in a fixed order and passes the results, in that same order, to the constructor. The first
 * absent id ends the lookups and becomes a NullPointerException naming that id, so a binding
 * object exists only for a tree that holds every required child. Some fields are second names for
 * one view, so a change made through either name shows on the same widget.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Holds the views of the authentication screen that callers use. The constructor takes every view
 * of the layout but keeps only five, so unkept arguments are dropped on construction.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as customActionBar; both are set from the one action_bar lookup.
     */
    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The view found under text_view6, not the one under text_view.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Same ImageView as imageView; both come from the image_view22 lookup, while the view under
     * image_view2 is found but not kept.
     */
    @NonNull
    public final ImageView ivPhoto;

    /**
     * Positions, not names, decide which view ends up in which field, so any caller other than
     * bind must pass the views in exactly the order bind finds them.
     */
    public ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2,
            @NonNull ImageView imageView22, @NonNull LinearLayout linearLayout, @NonNull CardView cardView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The kept image is the second image argument, not the first; swapping them binds the
        // wrong view.
        this.imageView = imageView22;
        this.linearLayout = linearLayout;
        // Only the sixth text view is kept; the other five are accepted and discarded.
        this.textView = textView6;
        this.customActionBar = actionBar;
        this.ivPhoto = imageView22;
    }

    /**
     * Inflates with no parent, so the root comes back detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater; the parent is used only to build layout
        // params for the root, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any layout missing a required id fails here, with the exception bind throws.
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated from this layout; it does not inflate anything
     * itself.
     */
    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each step stores the id before searching, so a break leaves id holding the one that
        // failed. For example, if both image_view2 and text_view are absent, the image_view2 check
        // runs first and breaks, so the message names image_view2. A view that is found but has
        // the wrong type fails differently, with a ClassCastException at the assignment.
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

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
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

            id = R.id.text_view5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityAuthenticationBinding((ConstraintLayout) rootView, actionBar, frameLayout, frameLayout2, imageView2, imageView22, linearLayout, cardView, textView, textView2, textView3, textView4, textView5, textView6);
        }
        // Turns the numeric id into its full resource name, so the message says which layout
        // element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers get no compile-time prompt to handle a layout that does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored ConstraintLayout widened to View, as ViewBinding requires.
        return rootView;
    }
}
