/*
 * Binds the dialog_other_login layout: a ConstraintLayout root holding two ConstraintLayout
 * sections, a title image and a title text. inflate creates and optionally attaches the tree, and
 * bind finds the four children in order or throws naming the first missing one. The constructor
 * stores each view and also stores three of them again under a second name, so clFbLogin,
 * clGoogleLogin and iconImage are aliases rather than separate views.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding with two nested ConstraintLayout sections plus a title image and text, all stored.
 */
public final class DialogOtherLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout logoutLayout;
    @NonNull
    public final ConstraintLayout confirmLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView titleText;

    /**
     * Same view as logoutLayout; the constructor assigns both from its second argument.
     */
    @NonNull
    public final ConstraintLayout clFbLogin;

    /**
     * Same view as confirmLayout, assigned from the third argument.
     */
    @NonNull
    public final ConstraintLayout clGoogleLogin;

    /**
     * Same view as titleImage, so an image set through either name shows in the one ImageView.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * rootView, logoutLayout and confirmLayout share a type, so their argument order must match
     * the layout.
     */
    public DialogOtherLoginBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout logoutLayout,
                                   @NonNull ConstraintLayout confirmLayout,
                                   @NonNull ImageView titleImage,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.logoutLayout = logoutLayout;
        this.confirmLayout = confirmLayout;
        this.titleImage = titleImage;
        this.titleText = titleText;
        this.clFbLogin = logoutLayout;
        this.clGoogleLogin = confirmLayout;
        this.iconImage = titleImage;
    }

    @NonNull
    public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root that bind casts to
        // ConstraintLayout. Any parent only provides layout params.
        View root = inflater.inflate(R.layout.dialog_other_login, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOtherLoginBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Order is logout_layout, confirm_layout, title_image, title_text. Since the two sections
        // share a type, this order is what keeps each lookup paired with the right constructor
        // slot.
        missingId: {
            id = R.id.logout_layout;
            ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.confirm_layout;
            ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.title_image;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments are passed in lookup order to match the constructor. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogOtherLoginBinding((ConstraintLayout) rootView, logoutLayout, confirmLayout, titleImage, titleText);
        }
        // Resolves the failing id to its resource name, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
