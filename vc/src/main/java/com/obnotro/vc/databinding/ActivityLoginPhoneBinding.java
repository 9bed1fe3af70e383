/*
 * Wraps the phone login layout. inflate builds the tree from R.layout.activity_login_phone, and
 * bind looks up sixteen child ids in a fixed order, throwing a NullPointerException with the first
 * absent id's name. The constructor receives the views in that order but stores only some, chosen
 * by position, plus aliases: etPhone for editText, pbSend for progressBar and customActionBar for
 * actionBar. Because many parameters share a type, the lookup order in bind and the parameter
 * order must change together.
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
 * Binding for phone login. Fifteen views are passed and ten stored, with the kept ones chosen by
 * position.
 */
public final class ActivityLoginPhoneBinding implements ViewBinding {
    /**
     * Root; bind casts its argument to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under image_view, the first lookup in bind.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final EditText editText;

    /**
     * Found under image_view2, which is looked up after edit_text.
     */
    @NonNull
    public final ImageView secondImage;

    /**
     * From linear_layout2.
     */
    @NonNull
    public final LinearLayout linearLayout;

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

    /**
     * From text_view2.
     */
    @NonNull
    public final TextView firstTextView;

    /**
     * From text_view3.
     */
    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Same EditText as editText.
     */
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ProgressBar pbSend;

    /**
     * Found under iv_arrow, looked up after the four text views.
     */
    @NonNull
    public final ImageView ivArrow;

    /**
     * Found under tv_contact_us, the last lookup in bind.
     */
    @NonNull
    public final TextView tvContactUs;

    /**
     * Parameters mirror bind's lookup order, including text_view coming before relative_layout2.
     * The LinearLayout and TextView parameters share types, so a reorder among them compiles and
     * silently rebinds fields.
     */
    public ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout constraintLayout, @NonNull CustomActionBar actionBar,
            @NonNull EditText editText, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar2,
            @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvContactUs) {
        this.rootView = rootView;
        // The first image argument becomes firstImage and the later imageView2 becomes
        // secondImage; the inner constraint layout is dropped.
        this.firstImage = imageView;
        this.actionBar = actionBar;
        this.editText = editText;
        this.secondImage = imageView2;
        // Of three linear layouts only the second is kept.
        this.linearLayout = linearLayout2;
        this.progressBar = progressBar2;
        this.relativeLayout = relativeLayout2;
        // The text view passed before the relative layout is discarded, and firstTextView and
        // secondTextView are the next two; the fourth is dropped.
        this.firstTextView = textView2;
        this.secondTextView = textView3;
        this.customActionBar = actionBar;
        this.etPhone = editText;
        this.pbSend = progressBar2;
        this.ivArrow = ivArrow;
        this.tvContactUs = tvContactUs;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the addView below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup sets id first, so a break names the failing one. For example, with
        // linear_layout3 absent, seven checks pass, the break fires with id at
        // R.id.linear_layout3, and the message names it even though that view would not be stored.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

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

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linear_layout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.progress_bar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            // Looked up before relative_layout2, matching where textView sits in the constructor's
            // parameter list.
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.relative_layout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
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

            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_contact_us;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root must be a ConstraintLayout.
            return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, imageView, constraintLayout, actionBar, editText, imageView2, linearLayout, linearLayout2, linearLayout3, progressBar2, textView, relativeLayout2, textView2, textView3, textView4, ivArrow, tvContactUs);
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
