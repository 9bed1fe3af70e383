/*
 * Wraps a layout whose root is a single TextView and has no child view fields, so the binding
 * exposes only that root. Both inflate overloads end in bind, which checks the root for null and
 * casts it to TextView.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemFilterTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemFilterTipBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterTipBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent fixed to false, so parent only supplies
        // layout params. When attachToParent is true, parent must be non-null, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.itemFilterTip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterTipBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // root into a NullPointerException named "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with a ClassCastException rather than the
        // missing-view error.
        return new ItemFilterTipBinding((TextView) rootView);
    }
}
