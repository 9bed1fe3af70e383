/*
 * Binds the toast layout, whose entire view tree is a single TextView used as the root, so there
 * are no children to look up.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutToastBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated TextView gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than a missing-id message. A
        // root that is not a TextView fails at the cast instead.
        if (rootView != null) {
            return new LayoutToastBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
