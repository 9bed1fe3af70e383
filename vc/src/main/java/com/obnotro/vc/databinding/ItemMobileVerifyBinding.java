/*
 * Binds an inflated verify row by finding three children below a RelativeLayout root in a fixed
 * order and throwing on the first absent one. The constructor then stores them and gives two of
 * them second names, tvNumber and viewCursor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Holds the same TextView as textView, assigned from the same constructor argument.
     */
    @NonNull
    public final TextView tvNumber;

    /**
     * Holds the same View as separatorView; no separate cursor view is looked up.
     */
    @NonNull
    public final View viewCursor;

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
        this.tvNumber = textView;
        this.viewCursor = separatorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMobileVerifyBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Breaking out of this labeled block skips the return and leaves id set to the lookup that
        // failed; for example, if separator_view is absent, id equals R.id.separator_view and the
        // message carries its full resource name.
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root itself is cast, so the layout's top element must be a RelativeLayout or a
            // ClassCastException is thrown.
            return new ItemMobileVerifyBinding((RelativeLayout) rootView, textView, separatorView, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
