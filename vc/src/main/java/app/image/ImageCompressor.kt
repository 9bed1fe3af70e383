/*
 * Reads only the image bounds first, picks a power-of-two sample size from the long side, then
 * decodes at that size and writes JPEG at quality 80.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

/**
 * Shrinks a photo before upload: decodes it at the largest power-of-two reduction that keeps its
 * long side at MAX_SIDE px or more, and writes it as JPEG to destPath (which may be srcPath).
 * A file that does not decode as an image is left untouched.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    @JvmStatic fun compressImage(srcPath: String, destPath: String) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        // Bounds decoding leaves outWidth and outHeight at -1 for a non-image, which ends here.
        if (longSide <= 0) return
        var sample = 1
        // Example: 4000 x 3000 gives sample 2 (4000/4 = 1000 < 1280), decoding 2000 x 1500; any
        // long side under 2560 keeps sample 1.
        while (longSide / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        // The source is fully decoded before this stream truncates destPath, which is why destPath
        // may equal srcPath.
        FileOutputStream(destPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
    }
}
