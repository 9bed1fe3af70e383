/*
 * Wraps the email bound layout. inflate creates the tree from R.layout.activity_email_bound, and
 * bind looks up eight child ids in order before passing the views to the constructor; the first
 * missing id is named in a NullPointerException. Several fields share objects: customActionBar
 * with actionBar and pbSend with progressBar, while tvSend holds the view under text_view3.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
 * Binding for the email bound screen with a progress bar inside a relative layout.
 */
public final class ActivityEmailBoundBinding implements ViewBinding {
    /**
     * Root; bind casts its argument to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    /**
     * Found under progress_bar2; pbSend is the same object.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under relative_layout2.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * The view found under text_view3, the only field that reaches it.
     */
    @NonNull
    public final TextView tvSend;

    @NonNull
    public final ProgressBar pbSend;

    /**
     * Parameters follow bind's lookup order; the frame and linear layouts must exist in the layout
     * even though neither is stored.
     */
    public ActivityEmailBoundBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar2,
            @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // Fields take the numbered arguments progressBar2 and relativeLayout2 directly; the frame
        // and linear layouts are dropped.
        this.progressBar = progressBar2;
        this.relativeLayout = relativeLayout2;
        this.firstTextView = textView;
        // The first two text views are kept and the third discarded.
        this.secondTextView = textView2;
        this.customActionBar = actionBar;
        // Keeps the third text view, so all three text views stay reachable through this binding.
        this.tvSend = textView3;
        this.pbSend = progressBar2;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityEmailBoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailBoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the addView below attaches when asked and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_email_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailBoundBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup sets id first, so a break names the absent view. For example, if
        // progress_bar2 is missing, the message names progress_bar2, and relative_layout2 and the
        // text views are not checked.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.relative_layout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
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

            // Reached only when all eight lookups succeed; the root must be a ConstraintLayout.
            return new ActivityEmailBoundBinding((ConstraintLayout) rootView, actionBar, frameLayout, linearLayout, progressBar2, relativeLayout2, textView, textView2, textView3);
        }
        // Turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
