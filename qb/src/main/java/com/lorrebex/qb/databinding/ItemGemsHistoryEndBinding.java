/*
 * Wraps a layout whose root is a single TextView with no ID-bound children, so the binding carries
 * only the root. Both inflate overloads end in bind, which null-checks and casts the root.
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

public final class ItemGemsHistoryEndBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemGemsHistoryEndBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGemsHistoryEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGemsHistoryEndBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand only on request. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gems_history_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGemsHistoryEndBinding bind(@NonNull View rootView) {
        // A runtime guard is needed because @NonNull is not enforced when the method is called.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails this cast with a ClassCastException.
        return new ItemGemsHistoryEndBinding((TextView) rootView);
    }
}
