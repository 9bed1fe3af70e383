/*
 * Binds a settings row view to its title, content text, arrow and check box images. bind is the
 * only way in, and it hands the view straight to a private constructor that performs the lookups.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/** Binding of one settings row (item_setting), bound on the SettingItemLayout that inflates it. */
public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle, tvContent;
    @NonNull
    public final ImageView ivArrow, ivCheckBox;

    /**
     * Each field is assigned the result of findViewById on the root, which searches the root and
     * its whole subtree. No result is compared with null here.
     */
    private ItemSettingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        ivCheckBox = rootView.findViewById(R.id.iv_check_box);
    }

    /**
     * Accepts any View, since no cast is made; the root stays as given.
     */
    @NonNull
    public static ItemSettingBinding bind(@NonNull View view) {
        return new ItemSettingBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
