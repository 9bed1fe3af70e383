/*
 * Binds the dialog_delete_account layout, a ConstraintLayout root, to fields for its four
 * TextViews and two plain Views. Callers inflate it through either inflate overload, which hands
 * the root to bind, or pass an existing root to bind directly. bind checks all six ids in a set
 * order, stops at the first one not found, and throws a NullPointerException with that id's
 * resource name. Only a complete set reaches the private constructor.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDelAcDialogBtn;

    @NonNull
    public final TextView tvDelAcDialogCancel;

    @NonNull
    public final TextView tvDelAccountDialogContent;

    @NonNull
    public final TextView tvDelAccountDialogTitle;

    /**
     * Typed as plain View, so the lookup accepts any view class under view_del_ac_line_one and
     * never fails with a cast error for it.
     */
    @NonNull
    public final View viewDelAcLineOne;

    @NonNull
    public final View viewDelAcLineTwo;

    /**
     * Stores the references as given; bind is the only caller and has already checked every one
     * for null.
     */
    private DialogDeleteAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvDelAcDialogBtn,
            @NonNull TextView tvDelAcDialogCancel,
            @NonNull TextView tvDelAccountDialogContent,
            @NonNull TextView tvDelAccountDialogTitle,
            @NonNull View viewDelAcLineOne,
            @NonNull View viewDelAcLineTwo
    ) {
        this.rootView = rootView;
        this.tvDelAcDialogBtn = tvDelAcDialogBtn;
        this.tvDelAcDialogCancel = tvDelAcDialogCancel;
        this.tvDelAccountDialogContent = tvDelAccountDialogContent;
        this.tvDelAccountDialogTitle = tvDelAccountDialogTitle;
        this.viewDelAcLineOne = viewDelAcLineOne;
        this.viewDelAcLineTwo = viewDelAcLineTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        int layoutId = R.layout.dialog_delete_account;
        // Inflated with attachToRoot false, so the method gets the layout root back instead of
        // parent. Attaching, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on the failure path it holds exactly the id
        // whose lookup returned null.
        int id;
        missingId:
        {
            id = R.id.tv_del_ac_dialog_btn;
            TextView tvDelAcDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvDelAcDialogBtn != null) {
                id = R.id.tv_del_ac_dialog_cancel;
                TextView tvDelAcDialogCancel = ViewBindings.findChildViewById(rootView, id);
                if (tvDelAcDialogCancel != null) {
                    id = R.id.tv_del_account_dialog_content;
                    TextView tvDelAccountDialogContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvDelAccountDialogContent != null) {
                        id = R.id.tv_del_account_dialog_title;
                        TextView tvDelAccountDialogTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvDelAccountDialogTitle != null) {
                            id = R.id.view_del_ac_line_one;
                            View viewDelAcLineOne = ViewBindings.findChildViewById(rootView, id);
                            if (viewDelAcLineOne != null) {
                                id = R.id.view_del_ac_line_two;
                                View viewDelAcLineTwo = ViewBindings.findChildViewById(rootView, id);
                                if (viewDelAcLineTwo != null) {

                                    // Reached only when all six views were found; a root of any
                                    // class other than ConstraintLayout throws ClassCastException
                                    // here.
                                    return new DialogDeleteAccountBinding((ConstraintLayout) rootView, tvDelAcDialogBtn,
                                            tvDelAcDialogCancel, tvDelAccountDialogContent, tvDelAccountDialogTitle, viewDelAcLineOne, viewDelAcLineTwo
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if all four TextViews and view_del_ac_line_one are present but
        // view_del_ac_line_two is absent, the search has passed five checks. id is then
        // R.id.view_del_ac_line_two, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
