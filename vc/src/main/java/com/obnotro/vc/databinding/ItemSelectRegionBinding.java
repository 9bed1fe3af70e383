/*
 * Creates or wraps a region row. inflate builds the layout from the item_select_region resource
 * and optionally adds it to a parent, then bind checks for an icon child and a text child. It
 * returns a binding holding the LinearLayout root and the text view.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for a region row: a LinearLayout root with a text view exposed as a field.
 */
public final class ItemSelectRegionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView;

    /**
     * iconView is taken but not stored; only the root and the text view stay reachable.
     */
    public ItemSelectRegionBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // view is added separately below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_select_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectRegionBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.icon_view;
            // The icon must exist for bind to succeed, though the constructor does not keep it.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemSelectRegionBinding((LinearLayout) rootView, iconView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
