/*
 * Binds one privilege row to its icon, title and description. bind casts the root and looks up the
 * three children in one expression, then passes them to the constructor. The fields are final and
 * public, so callers read them directly.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/**
 * Binding for one row of the privilege list: its icon, title and description.
 */
public final class LayoutSubsPrivilegeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;

    /**
     * Stores the views exactly as passed; no check is made here.
     */
    public LayoutSubsPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView titleText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * The given view must be a LinearLayout, or the cast fails.
     */
    @NonNull
    public static LayoutSubsPrivilegeBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException. findViewById searches the
        // root's whole subtree for icon, title_text and desc_text. Its results go straight to the
        // constructor without a null check.
        return new LayoutSubsPrivilegeBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.desc_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
