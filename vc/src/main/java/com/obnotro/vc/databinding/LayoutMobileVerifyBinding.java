/*
 * Collects the views of a six-slot verification code layout under a RelativeLayout root: one
 * EditTextSelectionWatcher that takes the input, six MobileVerifyItemView slots and a number
 * TextView. bind finds each child by id in a fixed order and constructs the binding only once all
 * eight are present. The first absent child ends the search, and its resource name goes into the
 * thrown NullPointerException. There is no inflate method, so the caller must inflate the root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.EditTextSelectionWatcher;
import com.obnotro.vc.widget.MobileVerifyItemView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Verification layout with one input field and six digit item views.
 */
public final class LayoutMobileVerifyBinding implements ViewBinding {


    @NonNull
    public final RelativeLayout rootView;

    /**
     * Input view; the same instance is also reachable as etInput.
     */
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
     * Looked up last in bind, so it is checked only after all six slots are found.
     */
    @NonNull
    public final TextView tvNumber;

    /**
     * Alias of inputField: both fields hold the same EditTextSelectionWatcher, so changes made
     * through either affect one view.
     */
    @NonNull
    public final EditTextSelectionWatcher etInput;

    /**
     * Item views are taken in display order 1 to 6, so argument order decides which slot shows
     * which position.
     */
    public LayoutMobileVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditTextSelectionWatcher inputField, @NonNull MobileVerifyItemView verifyItem1,
                                     @NonNull MobileVerifyItemView verifyItem2, @NonNull MobileVerifyItemView verifyItem3, @NonNull MobileVerifyItemView verifyItem4, @NonNull MobileVerifyItemView verifyItem5, @NonNull MobileVerifyItemView verifyItem6,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;

        // The input field is kept apart from the six item views, which only display.
        this.inputField = inputField;
        this.verifyItem1 = verifyItem1;
        this.verifyItem2 = verifyItem2;
        this.verifyItem3 = verifyItem3;
        this.verifyItem4 = verifyItem4;
        this.verifyItem5 = verifyItem5;
        this.verifyItem6 = verifyItem6;
        this.tvNumber = tvNumber;
        // Assigned from inputField rather than from a separate argument, which keeps etInput and
        // inputField identical.
        this.etInput = inputField;
    }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;    }


    @NonNull
    public static LayoutMobileVerifyBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookup order matters only for the error: if verify_item3 and tv_number are both absent,
        // the message names verify_item3 because it is checked first.
        missingId: {
            id = R.id.input_field;
            EditTextSelectionWatcher inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.verify_item1;
            MobileVerifyItemView verifyItem1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem1 == null) {
                break missingId;
            }

            id = R.id.verify_item2;
            MobileVerifyItemView verifyItem2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem2 == null) {
                break missingId;
            }

            id = R.id.verify_item3;
            MobileVerifyItemView verifyItem3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem3 == null) {
                break missingId;
            }

            id = R.id.verify_item4;
            MobileVerifyItemView verifyItem4 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem4 == null) {
                break missingId;
            }

            id = R.id.verify_item5;
            MobileVerifyItemView verifyItem5 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem5 == null) {
                break missingId;
            }

            id = R.id.verify_item6;
            MobileVerifyItemView verifyItem6 = ViewBindings.findChildViewById(rootView, id);
            if (verifyItem6 == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // even after every child was found.
            return new LayoutMobileVerifyBinding((RelativeLayout) rootView, inputField, verifyItem1, verifyItem2, verifyItem3, verifyItem4, verifyItem5, verifyItem6, tvNumber);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
