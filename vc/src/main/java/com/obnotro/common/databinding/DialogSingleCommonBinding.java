/*
 * bind looks up three TextViews under the given root by id and, when all are present, wraps the
 * root as a LinearLayout together with them. The first id not found is named in a
 * NullPointerException. The public final fields give callers direct access to the views
 * afterwards.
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
 * View binding for layout d5: each view is found by id in bind().
 */
public final class DialogSingleCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView singleConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * Not looked up on its own: the constructor assigns it the same view as singleConfirm.
     */
    @NonNull
    public final TextView tvConfirm;

    public DialogSingleCommonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView singleConfirm,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.singleConfirm = singleConfirm;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvConfirm = singleConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSingleCommonBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks out of this labelled block past the return, leaving id set to
        // that view's id. For example, if single_confirm is found but tv_title is not, the message
        // names tv_title and tv_content is never searched.
        missingId: {
            id = R.id.single_confirm;
            TextView singleConfirm = ViewBindings.findChildViewById(rootView, id);
            if (singleConfirm == null) {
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

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogSingleCommonBinding((LinearLayout) rootView, singleConfirm, tvTitle, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
