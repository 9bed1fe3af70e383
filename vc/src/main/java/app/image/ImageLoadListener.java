/*
 * A Glide RequestListener for bitmap loads, bound to one ImageView and one drawable resource id.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the placeholder image in the view when a load fails; a successful load is left to Glide.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    private final ImageView view;
    @DrawableRes
    private final int placeholderResId;

    public ImageLoadListener(ImageView view, @DrawableRes int placeholderResId) {
        this.view = view;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        view.setImageResource(placeholderResId);
        // true tells Glide the failure is handled, so it does not call the target's onLoadFailed
        // or show its own error drawable.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // false lets Glide hand the bitmap to the target as usual.
        return false;
    }
}
