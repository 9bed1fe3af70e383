/*
 * Binds the dialog_interests layout, whose root must be a ConstraintLayout, to a holder for its
 * close image, list and title. inflate builds the tree, optionally attaches it and calls bind.
 * bind finds four children in order and throws naming the first missing one. The fourth child,
 * subtitle_text, must be present for bind to succeed, but the holder does not keep it.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding exposing the close icon, list and title of a ConstraintLayout dialog.
 */
public final class DialogInterestsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final RecyclerView interestRecycler;
    @NonNull
    public final TextView titleText;

    /**
     * Same RecyclerView as interestRecycler, assigned from the same argument, so setting an
     * adapter through either name affects one list.
     */
    @NonNull
    public final RecyclerView interestList;

    /**
     * subtitleText is required but not stored, so it is only reachable by looking it up from the
     * root.
     */
    public DialogInterestsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView closeImage,
                                  @NonNull RecyclerView interestRecycler,
                                  @NonNull TextView titleText,
                                  @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.interestRecycler = interestRecycler;
        this.titleText = titleText;
        this.interestList = interestRecycler;
    }

    @NonNull
    public static DialogInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind casts to
        // ConstraintLayout. A given parent only contributes layout params.
        View root = inflater.inflate(R.layout.dialog_interests, parent, false);
        // With the flag set, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInterestsBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The order is close_image, interest_recycler, title_text, subtitle_text. A missing close
        // image is reported even if later ids are also absent.
        missingId: {
            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.interest_recycler;
            RecyclerView interestRecycler = ViewBindings.findChildViewById(rootView, id);
            if (interestRecycler == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Checked even though its value is not stored, so a layout without subtitle_text makes
            // bind throw.
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast fails with ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new DialogInterestsBinding((ConstraintLayout) rootView, closeImage, interestRecycler, titleText, subtitleText);
        }
        // Resolves the failing id to its resource name so the exception message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
