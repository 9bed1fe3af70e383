package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.EditTextSelectionWatcher;
import com.obnotro.vc.widget.MobileVerifyItemView;

/**
 * Verification layout with one input field and six digit item views.
 */
public final class LayoutMobileVerifyBinding implements ViewBinding {


    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditTextSelectionWatcher inputField;
    @NonNull
    public final MobileVerifyItemView verifyItem1;
    @NonNull
    public final MobileVerifyItemView verifyItem2;
    @NonNull
    public final MobileVerifyItemView verifyItem3;
    @NonNull
    public final MobileVerifyItemView verifyItem4;
    @NonNull
    public final MobileVerifyItemView verifyItem5;
    @NonNull
    public final MobileVerifyItemView verifyItem6;

    /**
     * Item views are taken in display order 1 to 6, so argument order decides which slot shows
     * which position.
     */
    public LayoutMobileVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditTextSelectionWatcher inputField, @NonNull MobileVerifyItemView verifyItem1,
                                     @NonNull MobileVerifyItemView verifyItem2, @NonNull MobileVerifyItemView verifyItem3, @NonNull MobileVerifyItemView verifyItem4, @NonNull MobileVerifyItemView verifyItem5, @NonNull MobileVerifyItemView verifyItem6) {
        this.rootView = rootView;

        // The input field is kept apart from the six item views, which only display.
        this.inputField = inputField;
        this.verifyItem1 = verifyItem1;
        this.verifyItem2 = verifyItem2;
        this.verifyItem3 = verifyItem3;
        this.verifyItem4 = verifyItem4;
        this.verifyItem5 = verifyItem5;
        this.verifyItem6 = verifyItem6;
    }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;    }

}
