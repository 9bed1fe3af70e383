/*
 * Gives typed access to the views of the dialogExpireDress layout. inflate creates the view tree
 * from that layout and passes its root to bind, while bind can also be called on a root inflated
 * elsewhere. bind looks up six child views by id and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class DialogExpireDressBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so the layout's root
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCurrency;

    @NonNull
    public final LinearLayout layoutOk;

    @NonNull
    public final RecyclerView rvDecoration;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogExpireDressBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView ivCurrency, @NonNull LinearLayout layoutOk,
                                     @NonNull RecyclerView rvDecoration, @NonNull TextView tvCancel,
                                     @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCurrency = ivCurrency;
        this.layoutOk = layoutOk;
        this.rvDecoration = rvDecoration;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExpireDressBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpireDressBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and addView below does the attaching, while parent is still
        // passed so the root's layout params suit it; with attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialogExpireDress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExpireDressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id that was
        // searched last.
        int id;
        missingId: {
            // Each step stores its id before the lookup: if ivCurrency is found but layoutOk is
            // not, the block ends with id equal to R.id.layoutOk and the four later views are
            // never searched.
            id = R.id.ivCurrency;
            ImageView ivCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurrency == null) {
                break missingId;
            }

            id = R.id.layoutOk;
            LinearLayout layoutOk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOk == null) {
                break missingId;
            }

            id = R.id.rvDecoration;
            RecyclerView rvDecoration = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDecoration == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogExpireDressBinding((LinearLayout) rootView, ivCurrency, layoutOk,
                    rvDecoration, tvCancel, tvOk, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
