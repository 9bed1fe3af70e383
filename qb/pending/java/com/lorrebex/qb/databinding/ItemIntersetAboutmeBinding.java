/*
 * Binds a layout whose root is itself the interest TextView. bind performs no child lookup: it
 * checks the root for null and exposes the same TextView twice, once as the root and once as
 * tvInterest. Both inflate overloads end in bind.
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

public final class ItemIntersetAboutmeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvInterest;

    private ItemIntersetAboutmeBinding(@NonNull TextView rootView, @NonNull TextView tvInterest) {
        this.rootView = rootView;
        this.tvInterest = tvInterest;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntersetAboutmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntersetAboutmeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.itemIntersetAboutme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntersetAboutmeBinding bind(@NonNull View rootView) {
        // The runtime null check is needed because @NonNull is only an annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvInterest and the root are the same object, so text or visibility set through either
        // field affects the one view.
        TextView tvInterest = (TextView) rootView;

        return new ItemIntersetAboutmeBinding((TextView) rootView, tvInterest);
    }
}
