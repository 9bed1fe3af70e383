/*
 * Wraps a row whose root is a LinearLayout holding an image view and a text view. The static bind
 * looks each child up by ID, image first and text second, and builds the binding only when both
 * are found; otherwise it throws, naming the first ID it could not find. The constructor only
 * stores the three views.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

public final class ItemInterestsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ItemInterestsBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemInterestsBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The labeled block lets a null lookup break out past the return while id still holds the
        // ID last assigned; for example, an image that is found with a missing text view leaves id
        // at R.id.text_view.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ItemInterestsBinding((LinearLayout) rootView, imageView, textView);
        }
        // getResourceName turns the int ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
