// Stand-in for uCrop's CropImageView: the image is shown centre-cropped to the crop frame (no pan, zoom
// or rotate gestures here), and cropAndSaveImage cuts that centred region of the target aspect ratio out
// of the loaded bitmap, scales it to the max result size and writes it to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    private final RectF cropRect = new RectF();
    private float targetAspectRatio;
    private float maxScaleMultiplier = 10f;
    private long imageToWrapCropBoundsAnimDuration = 500;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;

    public CropImageView(Context context) {
        this(context, null, 0);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        if (rect.height() > 0) targetAspectRatio = rect.width() / rect.height();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        imageToWrapCropBoundsAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    /** No wrap or zoom animations run in this stand-in. */
    public void cancelAllAnimations() {
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        final Bitmap source = bitmap;
        if (source == null || imageOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("No image is loaded"));
            return;
        }
        final float ratio = targetAspectRatio > 0 ? targetAspectRatio : source.getWidth() / (float) source.getHeight();
        new Thread(() -> {
            try {
                int w = source.getWidth(), h = source.getHeight();
                if (w / (float) h > ratio) w = Math.max(1, Math.round(h * ratio));
                else h = Math.max(1, Math.round(w / ratio));
                int x = (source.getWidth() - w) / 2, y = (source.getHeight() - h) / 2;
                Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
                float scale = 1f;
                if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
                    scale = Math.min(1f, Math.min(maxResultImageSizeX / (float) w, maxResultImageSizeY / (float) h));
                }
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
                }
                try (OutputStream out = getContext().getContentResolver().openOutputStream(imageOutputUri)) {
                    if (out == null || !cropped.compress(format, quality, out)) throw new java.io.IOException("Could not write " + imageOutputUri);
                }
                final int cw = cropped.getWidth(), ch = cropped.getHeight();
                mainHandler.post(() -> callback.onBitmapCropped(imageOutputUri, x, y, cw, ch));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onCropFailure(e));
            }
        }, "ucrop-crop").start();
    }
}
