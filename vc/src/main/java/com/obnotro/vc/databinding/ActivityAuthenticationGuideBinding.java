/*
 * Wraps the authentication guide layout. The one-argument inflate delegates to the three-argument
 * one, which inflates R.layout.activity_authentication_guide and calls bind. bind checks ten child
 * ids in a fixed order and builds the binding only if all of them are present; otherwise it throws
 * with the name of the first missing id. Afterwards only the root, the action bar and the linear
 * layout stay reachable, with the action bar under two field names.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * Binding for the authentication guide screen; only the root, action bar and linear layout are
 * exposed.
 */
public final class ActivityAuthenticationGuideBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to ConstraintLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Same object as actionBar, assigned from the same argument.
     */
    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Argument order matches the lookup order in bind; a reorder in one must be mirrored in the
     * other, or views land in the wrong parameters.
     */
    public ActivityAuthenticationGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The six image views and two text views passed in are not stored, so callers cannot reach
        // them through this binding.
        this.linearLayout = linearLayout;
        this.customActionBar = actionBar;
    }

    /**
     * Inflates with a null parent and does not attach.
     */
    @NonNull
    public static ActivityAuthenticationGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attaching even when the caller asks for it, so the parent only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_authentication_guide, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationGuideBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is overwritten before each lookup, so at the break it names the lookup that came back
        // null. For example, if image_view3 is absent, the checks from image_view4 onward never
        // run and the message names image_view3.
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

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.image_view5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.image_view6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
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

            // All ten lookups succeeded; the ConstraintLayout cast throws ClassCastException for a
            // root of any other type.
            return new ActivityAuthenticationGuideBinding((ConstraintLayout) rootView, actionBar, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, textView, textView2);
        }
        // Maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root stored at construction.
        return rootView;
    }
}
