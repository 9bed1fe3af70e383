package app.player.media

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.obnotro.vc.player.ExoPlayerView
import i.b.a.s.j.c
import i.b.a.s.k.b

class PosterImageTarget(private val view: ExoPlayerView) : c<Drawable>() {
    /**
     * Clears the thumbnail so a stale poster does not remain.
     */
    override fun h(placeholder: Drawable?) {
        view.thumbView.setImageDrawable(null)
    }


    override fun b(
        resource: Drawable,
        transition: b<in Drawable>?
    ) {
        // Portrait images fill and crop the thumbnail, while landscape or square images fit inside
        // it uncropped.
        if (resource.intrinsicWidth < resource.intrinsicHeight) {
            view.thumbView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            view.thumbView.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        view.thumbView.setImageDrawable(resource)
    }
}
