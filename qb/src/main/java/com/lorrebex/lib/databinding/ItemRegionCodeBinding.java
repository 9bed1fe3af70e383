/*
 * Binds a list item that shows a region's code, flag and name as three TextViews under a
 * ConstraintLayout root. inflate creates the tree, adds it to parent only on request, and passes
 * it to bind. bind looks the children up in a fixed order (code, flag, name) and constructs the
 * binding only when all three exist. Otherwise it throws, naming the first child it failed to
 * find.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRegionCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvRegionCode;
    @NonNull
    public final TextView tvRegionFlag;
    @NonNull
    public final TextView tvRegionName;

    private ItemRegionCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRegionCode, @NonNull TextView tvRegionFlag, @NonNull TextView tvRegionName) {
        this.rootView = rootView;
        this.tvRegionCode = tvRegionCode;
        this.tvRegionFlag = tvRegionFlag;
        this.tvRegionName = tvRegionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRegionCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the view is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_region_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionCodeBinding bind(@NonNull View rootView) {
        // id tracks the first missing child. If tv_region_code is absent, id keeps this value. If
        // the code view exists but the flag does not, the else branch sets the flag's id. If only
        // the name is missing, id3 is used.
        int id = R.id.tv_region_code;
        TextView tvRegionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvRegionCode != null) {
            int id2 = R.id.tv_region_flag;
            TextView tvRegionFlag = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvRegionFlag != null) {
                int id3 = R.id.tv_region_name;
                TextView tvRegionName = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvRegionName != null) {
                    return new ItemRegionCodeBinding((ConstraintLayout) rootView, tvRegionCode, tvRegionFlag, tvRegionName);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
