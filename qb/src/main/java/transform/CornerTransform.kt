/*
 * A Glide transformation that rounds corners at a fixed radius. The radius is part of the cache
 * key, equality and hash, so images rounded at 8 px and at 12 px are cached apart.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the image's corners with the given radius in pixels. */
class CornerTransform(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    /**
     * Radius 12 writes the id followed by "12".
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update("$ID$radius".toByteArray())

    override fun equals(other: Any?): Boolean = other is CornerTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.CornerTransform"
    }
}
