/*
 * A subclass of Glide's RequestOptions whose builder methods return AppRequestOptions. Option
 * chains built with it keep the subtype, so AppRequestManager.setRequestOptions can store them and
 * applyOptions can merge them. Each method delegates to RequestOptions and casts the result. The
 * cast works because the base methods return this object, or a clone of it once autoClone is on.
 */
package app.beauty.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends
        RequestOptions implements Cloneable {
    /**
     * Copies the options; the cast holds because clone keeps the runtime class.
     */
    @Override
    @CheckResult
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Merges other into this object and copies only the fields set in other, so an options object
     * that sets only the format changes the decode format and leaves transformations as they were.
     */
    @NonNull
    @CheckResult
    public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (AppRequestOptions) super.apply(other);
    }


    /**
     * A true flag keeps the result out of the memory cache for requests that use these options.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions skipMemoryCache(boolean isTransformationRequired) {
        return (AppRequestOptions) super.skipMemoryCache(isTransformationRequired);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    final public AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * A true flag makes loads fail instead of fetching when nothing is in a cache.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions onlyRetrieveFromCache(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(isTransformationAllowed);
    }

    /**
     * Sets the preferred bitmap config, such as the PREFER_RGB_565 used by
     * FaceAppUtils.rgb565Options.
     */
    @Override
    @NonNull
    @CheckResult
       public AppRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Stores the time in microseconds as the VideoDecoder.TARGET_FRAME option through this class's
     * set, so video models decode the frame at that time; the annotation expects a value of 0 or
     * more.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (AppRequestOptions) set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority key) {
        return (AppRequestOptions) super.priority(key);
    }


    /**
     * Fixes the target size in pixels instead of measuring the view.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }


    /**
     * Adds the key to the cache key, so a changed signature skips results cached under the old
     * one.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions signature(@NonNull Key strategy) {
        return (AppRequestOptions) super.signature(strategy);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }


    @Override
    @NonNull
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }


    /**
     * After this call each modifying method works on a clone of the locked options instead of
     * throwing, so the original stays unchanged.
     */
    @Override
    @NonNull
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }
}
