/*
 * Gives typed access to the views of the dialogGiftBroadcastSettings layout, whose root is a
 * ScrollView: three FrameLayouts, three text views and three plain views. inflate creates the tree
 * from the layout and passes its root to bind; bind finds the nine views by id in field order and
 * builds the holder only when each is present. The first id that is absent ends the search with a
 * NullPointerException carrying its resource name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class DialogGiftBroadcastSettingsBinding implements ViewBinding {
    /**
     * The ScrollView root returned by getRoot; bind fails with ClassCastException if the view it
     * gets is not a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout flAnonymous;

    @NonNull
    public final FrameLayout flNo;

    @NonNull
    public final FrameLayout flYes;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvDes2;

    @NonNull
    public final TextView tvOk;

    /**
     * Plain View fields, so bind takes whatever view class the layout gives these ids without
     * casting.
     */
    @NonNull
    public final View viewAnonymous;

    @NonNull
    public final View viewNo;

    @NonNull
    public final View viewYes;

    /**
     * Parameters follow field order, matching the single call in bind.
     */
    private DialogGiftBroadcastSettingsBinding(@NonNull ScrollView rootView,
                                               @NonNull FrameLayout flAnonymous,
                                               @NonNull FrameLayout flNo, @NonNull FrameLayout flYes,
                                               @NonNull TextView tvDes1, @NonNull TextView tvDes2,
                                               @NonNull TextView tvOk, @NonNull View viewAnonymous,
                                               @NonNull View viewNo, @NonNull View viewYes) {
        this.rootView = rootView;
        this.flAnonymous = flAnonymous;
        this.flNo = flNo;
        this.flYes = flYes;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvOk = tvOk;
        this.viewAnonymous = viewAnonymous;
        this.viewNo = viewNo;
        this.viewYes = viewYes;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftBroadcastSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so no container supplies layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftBroadcastSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it below when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialogGiftBroadcastSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftBroadcastSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and reaches the throw with id set to the
        // lookup that failed; e.g. if flAnonymous and flNo exist but flYes does not, the message
        // names flYes and the text views are never searched.
        missingId: {
            id = R.id.flAnonymous;
            FrameLayout flAnonymous = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAnonymous == null) {
                break missingId;
            }

            id = R.id.flNo;
            FrameLayout flNo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flNo == null) {
                break missingId;
            }

            id = R.id.flYes;
            FrameLayout flYes = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flYes == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            TextView tvDes1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            TextView tvDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The last three lookups have no cast, so only a missing id fails them.
            id = R.id.viewAnonymous;
            View viewAnonymous = ViewBindings.findChildViewById(rootView, id);
            if (viewAnonymous == null) {
                break missingId;
            }

            id = R.id.viewNo;
            View viewNo = ViewBindings.findChildViewById(rootView, id);
            if (viewNo == null) {
                break missingId;
            }

            id = R.id.viewYes;
            View viewYes = ViewBindings.findChildViewById(rootView, id);
            if (viewYes == null) {
                break missingId;
            }

            return new DialogGiftBroadcastSettingsBinding((ScrollView) rootView, flAnonymous, flNo,
                    flYes, tvDes1, tvDes2, tvOk, viewAnonymous, viewNo, viewYes);
        }
        // Reached only through a break, so id is always the id of a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
