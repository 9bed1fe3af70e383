/*
 * Holds the views of a group row: a LinearLayout root with a text view and an image view. bind
 * checks the text ID before the image ID, so when both are absent the exception names the text
 * view. The binding is built only after both are found.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

public final class ItemInterestsGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    public ItemInterestsGroupBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView textView,
            @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemInterestsGroupBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // A break from this block skips the return and falls to the throw with id left at the ID
        // just tried; for example, R.id.image_view when only the image is absent.
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Arguments follow the constructor order of text, then image, which is the reverse of
            // the ItemInterestsBinding constructor.
            return new ItemInterestsGroupBinding((LinearLayout) rootView, textView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
