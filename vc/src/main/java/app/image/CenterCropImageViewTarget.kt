/*
 * A Glide target that forces CENTER_CROP whenever the image is set.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

/** Glide target that shows the loaded image in the view scaled with CENTER_CROP. */
class CenterCropImageViewTarget(view: ImageView) : ImageViewTarget<Drawable>(view) {
    override fun setResource(resource: Drawable?) {
        // Set on every load, so a scale type set on the view elsewhere is overridden.
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.setImageDrawable(resource)
    }
}
