/*
 * Wraps the email verify layout. inflate builds the tree from R.layout.activity_email_verify and
 * passes the root to bind, which checks ten child ids in order and throws a NullPointerException
 * naming the first absent one. The constructor stores most of these views, several under two
 * names: etEmail with editText, pbSend with progressBar and customActionBar with actionBar. tvSend
 * holds the view under text_view3.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the email verify screen with an edit field, image and progress indicator.
 */
public final class ActivityEmailVerifyBinding implements ViewBinding {
    /**
     * Root; bind casts its argument to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    /**
     * Same EditText as etEmail, found under edit_text.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    /**
     * Same ProgressBar as pbSend.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final EditText etEmail;

    /**
     * The view found under text_view3, reachable only through this field.
     */
    @NonNull
    public final TextView tvSend;

    /**
     * Found under tv_error, the last lookup in bind.
     */
    @NonNull
    public final TextView tvError;

    @NonNull
    public final ProgressBar pbSend;

    /**
     * Parameters follow bind's lookup order; the text view parameters share a type, so swapping
     * two of them compiles and rebinds fields without any error.
     */
    public ActivityEmailVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.editText = editText;
        this.imageView = imageView;
        // The linear layout argument is not stored.
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.firstTextView = textView;
        // Only the first two text views are stored; the third is discarded.
        this.secondTextView = textView2;
        this.customActionBar = actionBar;
        this.etEmail = editText;
        // Takes the third text view, so all three text views stay reachable.
        this.tvSend = textView3;
        this.tvError = tvError;
        this.pbSend = progressBar;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, the addView below attaches it and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailVerifyBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup writes id before searching, so a break names the absent view. For example,
        // if linear_layout is missing, three checks pass and the message names linear_layout, even
        // though that view would not be stored.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a ConstraintLayout.
            return new ActivityEmailVerifyBinding((ConstraintLayout) rootView, actionBar, editText, imageView, linearLayout, progressBar, relativeLayout, textView, textView2, textView3, tvError);
        }
        // Maps the id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
