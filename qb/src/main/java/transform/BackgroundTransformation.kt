/*
 * A Glide transformation that centre-crops to the target size, then lays 50% black (alpha 128 of
 * 255) over the result. Every instance shares one id for the disk key, equality and hash, so Glide
 * treats them all as the same transformation.
 */
package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** A picture made into a page background: cropped to fill, darkened so the text on it stays readable. */
class BackgroundTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // Drawing needs a mutable bitmap, so an immutable crop is copied first.
        val result = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawColor(Color.argb(128, 0, 0, 0))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID)
    }

    override fun equals(other: Any?) = other is BackgroundTransformation

    override fun hashCode() = ID.contentHashCode()

    private companion object {
        val ID = "transform.BackgroundTransformation".toByteArray()
    }
}
