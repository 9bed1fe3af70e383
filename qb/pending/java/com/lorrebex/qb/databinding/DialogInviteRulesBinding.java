/*
 * Gives typed access to the toolbar and six text views of the dialogInviteRules layout, whose root
 * is a FrameLayout. inflate creates the view tree and hands its root to bind; bind finds the seven
 * views by id in a fixed order and builds the holder only when every one is present, otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogInviteRulesBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a FrameLayout; bind casts the view it receives, so another root
     * type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A CommonToolBar from the libs view package, looked up under R.id.toolbar.
     */
    @NonNull
    public final CommonToolBar toolbar;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final TextView tvDesc4;

    @NonNull
    public final TextView tvExDesc1;

    @NonNull
    public final TextView tvExDesc2;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private DialogInviteRulesBinding(@NonNull FrameLayout rootView, @NonNull CommonToolBar toolbar,
                                     @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
                                     @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
                                     @NonNull TextView tvExDesc1, @NonNull TextView tvExDesc2) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDesc4 = tvDesc4;
        this.tvExDesc1 = tvExDesc1;
        this.tvExDesc2 = tvExDesc2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteRulesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is passed only for layout params; addView below attaches the root when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialogInviteRules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteRulesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order sets which id is reported: if the toolbar is missing, the message
            // names it even when text views are missing too.
            id = R.id.toolbar;
            CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDesc1;
            TextView tvDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tvDesc2;
            TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tvDesc3;
            TextView tvDesc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc3 == null) {
                break missingId;
            }

            id = R.id.tvDesc4;
            TextView tvDesc4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc4 == null) {
                break missingId;
            }

            id = R.id.tvExDesc1;
            TextView tvExDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExDesc1 == null) {
                break missingId;
            }

            id = R.id.tvExDesc2;
            TextView tvExDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExDesc2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new DialogInviteRulesBinding((FrameLayout) rootView, toolbar, tvDesc1, tvDesc2,
                    tvDesc3, tvDesc4, tvExDesc1, tvExDesc2);
        }
        // The int id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
