/*
 * Binds the invite rule dialog: a close image and ten text views of titles, a rate, numbered
 * items, a description and an example, all under a LinearLayout root. Both inflate overloads hand
 * the root to bind(). bind() checks each child in a fixed order and either builds the binding or
 * throws with the first one missing. The root field is private and reachable only through
 * getRoot().
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the invite rule dialog (dialog_invite_rule).
 */
public final class DialogInviteRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvRate1;

    @NonNull
    public final TextView tvNum2;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvNum3;

    @NonNull
    public final TextView tvNum4;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvNum1;

    @NonNull
    public final TextView tvExam2;

    /**
     * Parameter order follows the lookup order in bind(), not the numbers in the names, so tvNum1
     * comes after tvTitle2. Because all ten texts are TextViews, passing them in another order
     * would compile yet fill the wrong fields.
     */
    public DialogInviteRuleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull TextView tvTitle1,
            @NonNull TextView tvRate1,
            @NonNull TextView tvNum2,
            @NonNull TextView tvDesc2,
            @NonNull TextView tvNum3,
            @NonNull TextView tvNum4,
            @NonNull TextView tvTitle2,
            @NonNull TextView tvNum1,
            @NonNull TextView tvExam2) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTitle1 = tvTitle1;
        this.tvRate1 = tvRate1;
        this.tvNum2 = tvNum2;
        this.tvDesc2 = tvDesc2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvTitle2 = tvTitle2;
        this.tvNum1 = tvNum1;
        this.tvExam2 = tvExam2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attach false so that bind() receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_invite_rule, parent, false);
        // When this is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteRuleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btn_close, tv_title1, tv_rate1, tv_num2, tv_desc2, tv_num3, tv_num4,
        // tv_title2, tv_num1, tv_exam2, and the first null breaks out with id still naming it. For
        // example, if both tv_num1 and tv_num2 are absent, the error names tv_num2, since it is
        // checked earlier.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }
            id = R.id.tv_rate1;
            TextView tvRate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRate1 == null) {
                break missingId;
            }
            id = R.id.tv_num2;
            TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum2 == null) {
                break missingId;
            }
            id = R.id.tv_desc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }
            id = R.id.tv_num3;
            TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum3 == null) {
                break missingId;
            }
            id = R.id.tv_num4;
            TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum4 == null) {
                break missingId;
            }
            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }
            // tv_num1 is looked up only here, after tv_title2, so it is reported missing only when
            // every view before it exists.
            id = R.id.tv_num1;
            TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum1 == null) {
                break missingId;
            }
            id = R.id.tv_exam2;
            TextView tvExam2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExam2 == null) {
                break missingId;
            }
            // All ten children were found. The cast still requires a LinearLayout root.
            return new DialogInviteRuleBinding((LinearLayout) rootView, btnClose, tvTitle1, tvRate1, tvNum2, tvDesc2, tvNum3, tvNum4, tvTitle2, tvNum1, tvExam2);
        }
        // The id left by the last break becomes a package:id/entry name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
