/*
 * Wraps a dialog layout whose root is a LinearLayout. bind() looks up four TextViews by id under
 * the given root and passes them to the constructor, which stores them as public final fields. A
 * failed lookup ends in an exception rather than a partial binding.
 */
package com.obnotro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout c8: each view is found by id in bind().
 */
public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogCancel;

    @NonNull
    public final TextView dialogConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    public DialogCommonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogCancel,
            @NonNull TextView dialogConfirm,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        // tvConfirm and tvCancel are the same views passed as dialogConfirm and dialogCancel, so
        // changes through either name affect one TextView.
        this.tvConfirm = dialogConfirm;
        this.tvCancel = dialogCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found. Only a complete set of views reaches the return.
        missingId: {
            id = R.id.dialog_cancel;
            TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }

            id = R.id.dialog_confirm;
            TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other View type throws
            // ClassCastException.
            return new DialogCommonBinding((LinearLayout) rootView, dialogCancel, dialogConfirm, tvTitle, tvContent);
        }
        // getResourceName turns the int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
