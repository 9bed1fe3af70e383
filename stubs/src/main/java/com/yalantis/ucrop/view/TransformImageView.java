// Stand-in for uCrop's TransformImageView: an ImageView that loads the input image from a Uri on a
// worker thread (downsampled to the max bitmap size) and reports load complete / failure.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected TransformImageListener transformImageListener;
    protected Bitmap bitmap;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    private int maxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    /** 0 or less means the default: the larger side of the screen. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        if (maxBitmapSize <= 0) {
            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
            maxBitmapSize = Math.max(Math.max(dm.widthPixels, dm.heightPixels), 1);
        }
        return maxBitmapSize;
    }

    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        imageInputUri = imageUri;
        imageOutputUri = outputUri;
        final int max = getMaxBitmapSize();
        final Context context = getContext();
        new Thread(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (bounds.outWidth / options.inSampleSize > max || bounds.outHeight / options.inSampleSize > max) {
                    options.inSampleSize *= 2;
                }
                Bitmap decoded;
                try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                    decoded = BitmapFactory.decodeStream(in, null, options);
                }
                if (decoded == null) throw new IllegalArgumentException("Bitmap could not be decoded from the Uri: " + imageUri);
                mainHandler.post(() -> {
                    bitmap = decoded;
                    setImageBitmap(decoded);
                    if (transformImageListener != null) transformImageListener.onLoadComplete();
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (transformImageListener != null) transformImageListener.onLoadFailure(e);
                });
            }
        }, "ucrop-load").start();
    }
}
