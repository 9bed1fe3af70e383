/*
 * Gives typed access to sixteen views of the dialogFirstPost layout: a bottom ConstraintLayout, a
 * CommonToolBar, seven text views and six plain views, under a ConstraintLayout root. inflate
 * creates the tree from the layout and passes its root to bind, which finds each view by id in
 * field order. Only when every lookup succeeds is the holder with its final fields built; the
 * first id that is not found stops the search and is reported in a NullPointerException.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogFirstPostBinding implements ViewBinding {
    /**
     * Held apart from the public fields and exposed through getRoot; bind casts the given view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomContent;

    @NonNull
    public final CommonToolBar toolbarFirstPost;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContent4;

    @NonNull
    public final TextView tvContent5;

    @NonNull
    public final TextView tvContent6;

    @NonNull
    public final TextView tvFirstPostContent;

    /**
     * Declared as plain View, so bind stores these without a cast and any view class in the layout
     * fits these ids.
     */
    @NonNull
    public final View viewPoint1;

    @NonNull
    public final View viewPoint2;

    @NonNull
    public final View viewPoint3;

    @NonNull
    public final View viewPoint4;

    @NonNull
    public final View viewPoint5;

    @NonNull
    public final View viewPoint6;

    /**
     * Parameter order matches the return in bind, its only caller in this class, so any new view
     * must be added in both places.
     */
    private DialogFirstPostBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clBottomContent,
                                   @NonNull CommonToolBar toolbarFirstPost, @NonNull TextView tvContent1,
                                   @NonNull TextView tvContent2, @NonNull TextView tvContent3,
                                   @NonNull TextView tvContent4, @NonNull TextView tvContent5,
                                   @NonNull TextView tvContent6, @NonNull TextView tvFirstPostContent,
                                   @NonNull View viewPoint1, @NonNull View viewPoint2,
                                   @NonNull View viewPoint3, @NonNull View viewPoint4,
                                   @NonNull View viewPoint5, @NonNull View viewPoint6) {
        this.rootView = rootView;
        this.clBottomContent = clBottomContent;
        this.toolbarFirstPost = toolbarFirstPost;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvFirstPostContent = tvFirstPostContent;
        this.viewPoint1 = viewPoint1;
        this.viewPoint2 = viewPoint2;
        this.viewPoint3 = viewPoint3;
        this.viewPoint4 = viewPoint4;
        this.viewPoint5 = viewPoint5;
        this.viewPoint6 = viewPoint6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstPostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater itself never attaches the layout; addView below does it when asked, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialogFirstPost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstPostBinding bind(@NonNull View rootView) {
        int id;
        // id lives outside the labeled block so the throw after it can name the view whose lookup
        // failed.
        missingId: {
            id = R.id.clBottomContent;
            ConstraintLayout clBottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBottomContent == null) {
                break missingId;
            }

            id = R.id.toolbarFirstPost;
            // CommonToolBar comes from the libs view package; if the view with this id is of
            // another class the cast throws ClassCastException.
            CommonToolBar toolbarFirstPost = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarFirstPost == null) {
                break missingId;
            }

            id = R.id.tvContent1;
            TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tvContent2;
            TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvContent3;
            TextView tvContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tvContent4;
            TextView tvContent4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent4 == null) {
                break missingId;
            }

            id = R.id.tvContent5;
            TextView tvContent5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent5 == null) {
                break missingId;
            }

            id = R.id.tvContent6;
            TextView tvContent6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent6 == null) {
                break missingId;
            }

            id = R.id.tvFirstPostContent;
            TextView tvFirstPostContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFirstPostContent == null) {
                break missingId;
            }

            id = R.id.viewPoint1;
            // No cast on the plain View lookups, so only a missing id can fail them.
            View viewPoint1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint1 == null) {
                break missingId;
            }

            id = R.id.viewPoint2;
            View viewPoint2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint2 == null) {
                break missingId;
            }

            id = R.id.viewPoint3;
            View viewPoint3 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint3 == null) {
                break missingId;
            }

            id = R.id.viewPoint4;
            View viewPoint4 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint4 == null) {
                break missingId;
            }

            id = R.id.viewPoint5;
            View viewPoint5 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint5 == null) {
                break missingId;
            }

            // Last of sixteen checks: a layout lacking only viewPoint6 passes the first fifteen
            // and then throws with the resource name of viewPoint6.
            id = R.id.viewPoint6;
            View viewPoint6 = ViewBindings.findChildViewById(rootView, id);
            if (viewPoint6 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast requires bind to
            // have been given a ConstraintLayout.
            return new DialogFirstPostBinding((ConstraintLayout) rootView, clBottomContent,
                    toolbarFirstPost, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5,
                    tvContent6, tvFirstPostContent, viewPoint1, viewPoint2, viewPoint3, viewPoint4,
                    viewPoint5, viewPoint6);
        }
        // getResourceName turns the int id into its resource name so the message shows which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
