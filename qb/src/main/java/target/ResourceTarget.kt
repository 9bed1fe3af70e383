package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/** Glide's target that a screen fills itself (a page background); [onCleared] when the request is cleared. */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {
    abstract fun onCleared(placeholder: Drawable?)

    override fun onLoadCleared(placeholder: Drawable?) = onCleared(placeholder)
}
