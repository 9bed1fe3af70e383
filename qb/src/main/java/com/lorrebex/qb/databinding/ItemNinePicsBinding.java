/*
 * Wraps the item_nine_pics layout, a CardView holding one image view, in a binding that exposes
 * that image. inflate creates the view and passes it to bind, which finds the image by ID and
 * throws, naming the resource, when it is absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;

public final class ItemNinePicsBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivPicture;

    private ItemNinePicsBinding(
        @NonNull CardView rootView,
        @NonNull ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNinePicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNinePicsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Passing parent gives the inflated root that parent's layout parameters without attaching
        // it. When attachToParent is true the view is added afterwards, so parent must not be null
        // in that case.
        View root = inflater.inflate(R.layout.item_nine_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNinePicsBinding bind(@NonNull View rootView) {
        

        int id;
        missingId: {
            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            // A missing image breaks out of the labeled block, so the shared error path below
            // reports iv_picture by name.
            if (ivPicture == null) {
                break missingId;
            }

            // Succeeds only if the layout's root is a CardView; any other root type throws
            // ClassCastException.
            return new ItemNinePicsBinding((CardView) rootView, ivPicture);
        }

            // getResourceName turns the numeric ID into its full resource name for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
