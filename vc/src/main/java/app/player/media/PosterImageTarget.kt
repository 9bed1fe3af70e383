/*
 * A Glide target that shows a loaded poster drawable in the ExoPlayerView's thumbView, choosing
 * its scale type from the image's shape, and empties thumbView when Glide clears the load.
 */
package app.player.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.obnotro.vc.player.ExoPlayerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PosterImageTarget(private val view: ExoPlayerView) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        view.thumbView.setImageDrawable(null)
    }


    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // Portrait images, taller than wide such as 720x1280, are cropped to fill the view;
        // landscape or square ones such as 1280x720 are fitted whole inside it.
        if (resource.intrinsicWidth < resource.intrinsicHeight) {
            view.thumbView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            view.thumbView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        view.thumbView.setImageDrawable(resource)
    }
}
