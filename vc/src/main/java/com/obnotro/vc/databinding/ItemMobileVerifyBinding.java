package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a verify row: a RelativeLayout root with a label, a separator and a divider view.
 */
public final class ItemMobileVerifyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View dividerView;

    /**
     * Keeps all four views as passed; getRoot returns the RelativeLayout.
     */
    public ItemMobileVerifyBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView textView,
            @NonNull View separatorView,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.separatorView = separatorView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
