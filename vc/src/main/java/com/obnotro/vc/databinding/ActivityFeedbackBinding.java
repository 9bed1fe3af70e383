/*
 * Holds typed references to the views of the feedback layout so the screen need not look them up
 * itself. inflate builds the view tree, adds it to a parent if asked, and passes it to bind. bind
 * looks up each child id in a fixed order and, when all are present, calls the constructor, which
 * only stores them. A missing child stops bind at once with a NullPointerException naming that id,
 * so a binding returned by bind never holds a null view.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.CustomActionBar;
import com.video.andr.R;

/**
 * View binding for layout activity_feedback: each view is found by id in bind().
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView type1;

    @NonNull
    public final TextView type2;

    @NonNull
    public final TextView type3;

    @NonNull
    public final TextView type4;

    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar customActionBar,
            @NonNull EditText editContent,
            @NonNull EditText etEmail,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView submit,
            @NonNull TextView textCount,
            @NonNull TextView tipText,
            @NonNull TextView type1,
            @NonNull TextView type2,
            @NonNull TextView type3,
            @NonNull TextView type4) {
        this.rootView = rootView;
        this.customActionBar = customActionBar;
        this.editContent = editContent;
        this.etEmail = etEmail;
        this.recyclerView = recyclerView;
        this.submit = submit;
        this.textCount = textCount;
        this.tipText = tipText;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout_* attributes become LayoutParams, but
        // attaching is done separately below. attachToParent true needs a non-null parent, since
        // parent.addView is then called on it.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The labeled block serves as a jump target. Each failed lookup breaks out with id still
        // set to the view just tried, so the throw is reached only when a view is missing, and the
        // return only when all eleven are found.
        missingId: {
            id = R.id.custom_action_bar;
            CustomActionBar customActionBar = ViewBindings.findChildViewById(rootView, id);
            if (customActionBar == null) {
                break missingId;
            }

            id = R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.text_count;
            TextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.type1;
            TextView type1 = ViewBindings.findChildViewById(rootView, id);
            if (type1 == null) {
                break missingId;
            }

            id = R.id.type2;
            TextView type2 = ViewBindings.findChildViewById(rootView, id);
            if (type2 == null) {
                break missingId;
            }

            id = R.id.type3;
            TextView type3 = ViewBindings.findChildViewById(rootView, id);
            if (type3 == null) {
                break missingId;
            }

            id = R.id.type4;
            TextView type4 = ViewBindings.findChildViewById(rootView, id);
            if (type4 == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a layout whose root is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, customActionBar, editContent, etEmail, recyclerView, submit, textCount, tipText, type1, type2, type3, type4);
        }
        // Example: if et_email is absent, the first two lookups pass and id is left at
        // R.id.et_email. The message then ends with the name getResourceName gives, such as
        // <package>:id/et_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
