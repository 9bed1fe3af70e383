/*
 * Wraps the edit profile layout. inflate builds the tree from R.layout.activity_edit_profile and
 * hands it to bind, which looks up twenty-four child ids in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The constructor receives those views in the
 * same order but keeps sixteen of them, picked by position, so the argument order in bind and the
 * parameter order must stay in step. The action bar is reachable under two names.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the edit profile screen. The constructor takes twenty views and keeps twelve,
 * picking specific positions.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under linear_layout, which must be a ConstraintLayout or the lookup's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * The view found under constraint_layout3; the view under constraint_layout is checked for
     * presence but not kept.
     */
    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final EditText editText;

    /**
     * The view found under image_view2; image_view, image_view3 and image_view4 must exist but are
     * not kept.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Untyped view found under the id view.
     */
    @NonNull
    public final View view;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * From text_view2; text_view, text_view3, text_view4 and text_view6 are required but dropped.
     */
    @NonNull
    public final TextView firstTextView;

    /**
     * From text_view5.
     */
    @NonNull
    public final TextView secondTextView;

    /**
     * Same object as actionBar.
     */
    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * This field and the four after it hold the views found under cl_mask, line_interests,
     * rv_interests, tv_bio and tv_nickname, which bind looks up after text_view6.
     */
    @NonNull
    public final ConstraintLayout clMask;

    @NonNull
    public final View lineInterests;

    @NonNull
    public final RecyclerView rvInterests;

    @NonNull
    public final TextView tvBio;

    @NonNull
    public final TextView tvNickname;

    /**
     * Twenty-five parameters in bind's lookup order, root first. Positions decide which field each
     * view reaches, so inserting a parameter without updating the call in bind shifts every later
     * view. Among the six adjacent TextView parameters such a shift still compiles and silently
     * rebinds fields.
     */
    public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull CustomActionBar actionBar, @NonNull EditText editText, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull View view, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull ConstraintLayout clMask,
            @NonNull View lineInterests,
            @NonNull RecyclerView rvInterests,
            @NonNull TextView tvBio,
            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        // The argument named linearLayout is a ConstraintLayout and becomes firstLayout.
        this.firstLayout = linearLayout;
        // The plain constraintLayout argument is skipped; secondLayout and thirdLayout take the
        // second and third numbered ones.
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.actionBar = actionBar;
        this.editText = editText;
        // Of four image views only the second is kept.
        this.imageView = imageView2;
        this.view = view;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        // The two exposed text views are the second and fifth of six; reordering the arguments
        // would rebind them.
        this.firstTextView = textView2;
        this.secondTextView = textView5;
        this.customActionBar = actionBar;
        this.clMask = clMask;
        this.lineInterests = lineInterests;
        this.rvInterests = rvInterests;
        this.tvBio = tvBio;
        this.tvNickname = tvNickname;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; attaching is done by the addView below.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each lookup writes id first, so the break reports the failing one. For example, a layout
        // that has every view up to cl_mask but lacks line_interests passes twenty checks, breaks
        // on the twenty-first with id set to R.id.line_interests, and never looks up rv_interests,
        // tv_bio or tv_nickname.
        missingId: {
            id = R.id.linear_layout;
            // findChildViewById is generic, so the ConstraintLayout type here is checked only at
            // the assignment; a different view type under linear_layout throws ClassCastException
            // instead of taking the break.
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraint_layout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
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

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.image_view4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // Declared as a plain View, so any widget type under this id is accepted.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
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

            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.text_view5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.cl_mask;
            ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
            if (clMask == null) {
                break missingId;
            }

            id = R.id.line_interests;
            View lineInterests = ViewBindings.findChildViewById(rootView, id);
            if (lineInterests == null) {
                break missingId;
            }

            id = R.id.rv_interests;
            RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
            if (rvInterests == null) {
                break missingId;
            }

            id = R.id.tv_bio;
            TextView tvBio = ViewBindings.findChildViewById(rootView, id);
            if (tvBio == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups found a view; the root must be a
            // ConstraintLayout for the cast.
            return new ActivityEditProfileBinding((ConstraintLayout) rootView, linearLayout, constraintLayout, constraintLayout2, constraintLayout3, actionBar, editText, imageView, imageView2, imageView3, imageView4, view, recyclerView, recyclerView2, textView, textView2, textView3, textView4, textView5, textView6, clMask, lineInterests, rvInterests, tvBio, tvNickname);
        }
        // Maps the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root widened to View.
        return rootView;
    }
}
