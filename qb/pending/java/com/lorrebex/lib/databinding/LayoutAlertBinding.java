/*
 * Wraps the alert layout, a FrameLayout root holding one TextView, in a typed binding. Both
 * inflate overloads create the view tree and pass it to bind, which finds the text view and builds
 * the binding, or throws a NullPointerException naming the missing id.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutAlertBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout flAlertRoot;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvAlertContent;

    private LayoutAlertBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAlertRoot, @NonNull TextView tvAlertContent) {
        this.rootView = rootView;
        this.flAlertRoot = flAlertRoot;
        this.tvAlertContent = tvAlertContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take its layout parameters from
        // parent without being added to it. The add happens below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertBinding bind(@NonNull View rootView) {
        int id;
        FrameLayout flAlertRoot = (FrameLayout) rootView;
        int id2 = R.id.tv_alert_content;
        TextView tvAlertContent = (TextView) ViewBindings.findChildViewById(rootView, id2);
        if (tvAlertContent != null) {
            return new LayoutAlertBinding((FrameLayout) rootView, flAlertRoot, tvAlertContent);
        }
        // Reached only when the lookup returned null, so id then names tv_alert_content for the
        // error message.
        id = id2;
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
