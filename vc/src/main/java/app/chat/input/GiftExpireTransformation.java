/*
 * Glide bitmap transformation that redraws an image with almost no color and at reduced opacity
 * onto a pooled bitmap of the same size. Its cache key, equality and hash are all fixed, so
 * Glide's caching treats every instance as the same transformation.
 */
package app.chat.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class GiftExpireTransformation extends BitmapTransformation {
    public GiftExpireTransformation() {
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // These bytes form the disk cache key, so changing the string means earlier cached results
        // of this transformation no longer match.
        messageDigest.update("jp.wasabeef.glide.transformations.GiftExpireTransformation.1".getBytes(Key.CHARSET));
    }

    @Override // jp.wasabeef.glide.transformations.BitmapTransformation
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // The output keeps the source's width and height rather than outWidth and outHeight, and
        // falls back to ARGB_8888 when the source reports no config.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0.05 keeps 5% of the color, which is close to grayscale.
        colorMatrix.setSaturation(0.05f);
        Paint paint = new Paint();
        // Alpha 102 out of 255 draws the image at 40% opacity.
        paint.setAlpha(102);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return result;
    }

    @Override // com.bumptech.glide.load.Key
    public boolean equals(Object obj) {
        // All instances are equal and share one constant hash, which keeps equals and hashCode
        // consistent as Glide's Key requires.
        return obj instanceof GiftExpireTransformation;
    }

    @Override // com.bumptech.glide.load.Key
    public int hashCode() {
        return 1667189074;
    }

    @Override
    public String toString() {
        return "GiftExpireTransformation()";
    }
}
