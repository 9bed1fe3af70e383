/*
 * Wraps the views of layout dc: a LinearLayout root holding six required TextViews. inflate builds
 * the tree and passes its root to bind. bind looks up each TextView by id in a fixed order and
 * either constructs the binding or throws, naming the first id it could not find.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout dc: each view is found by id in bind().
 */
public final class DialogUserMoreBinding implements ViewBinding {
    /**
     * The root passed to bind, which casts it to LinearLayout; a root of a different type throws a
     * ClassCastException after the lookups succeed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView reportText;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvRemoveFollow;

    /**
     * Only assigns fields, and no view is checked here, so a hand-built binding relies on its
     * caller for non-null views.
     */
    public DialogUserMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelText,
            @NonNull TextView idText,
            @NonNull TextView nicknameText,
            @NonNull TextView reportText,
            @NonNull TextView tvBlock,
            @NonNull TextView tvRemoveFollow) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.idText = idText;
        this.nicknameText = nicknameText;
        this.reportText = reportText;
        this.tvBlock = tvBlock;
        this.tvRemoveFollow = tvRemoveFollow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned View is the layout root, since with attach true
        // LayoutInflater would return the parent. Passing the parent still lets it supply layout
        // params.
        View root = inflater.inflate(R.layout.dc, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserMoreBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The lookup order cancel_text, id_text, nickname_text, report_text, tv_block,
        // tv_remove_follow decides which id is reported when several are absent: the first absent
        // one wins.
        missingId: {
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.id_text;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.report_text;
            TextView reportText = ViewBindings.findChildViewById(rootView, id);
            if (reportText == null) {
                break missingId;
            }

            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_remove_follow;
            TextView tvRemoveFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveFollow == null) {
                break missingId;
            }

            // Reached only after all six lookups succeeded, so every field of the new binding is
            // non-null.
            return new DialogUserMoreBinding((LinearLayout) rootView, cancelText, idText, nicknameText, reportText, tvBlock, tvRemoveFollow);
        }
        // Builds the message from the resource name of the failed id. For example, a missing
        // tv_block yields "Missing required view with ID: " followed by that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
