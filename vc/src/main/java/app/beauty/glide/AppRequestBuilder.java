/*
 * Narrows Glide's RequestBuilder so every chained call returns AppRequestBuilder instead of the
 * base type. This lets callers keep using the added helpers, such as overrideSquareSize or
 * applyOptions, in the middle of a chain. Each method hands all work to the RequestBuilder or
 * BaseRequestOptions method it shadows and casts the result back. The casts hold because those
 * base methods return this builder or a clone of it, and a clone keeps the runtime class. Builders
 * come from AppRequestManager.as, which the manager's asDrawable and asBitmap go through. A
 * builder is configured step by step until into starts the load.
 */
package app.beauty.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
    /**
     * Passes everything straight to RequestBuilder; transcodeClass fixes TranscodeType, for
     * example Drawable.class for requests made through asDrawable.
     */
    public AppRequestBuilder(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    /**
     * Copies the builder together with its options and model; the cast holds because Object.clone
     * keeps the runtime class, so a copy of an AppRequestBuilder is an AppRequestBuilder.
     */
    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }


    /**
     * Resolves to the load(String) overload of this class, so the string, even null, is passed on
     * without any check here.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> loadFromString(@Nullable String str) {
        return ((AppRequestBuilder<TranscodeType>) load(str));
    }


    /**
     * Replaces any listeners already set with this one, unlike addListener, which appends; passing
     * null clears them.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return ((AppRequestBuilder<TranscodeType>) super.listener(requestListener));
    }

    /**
     * Appends to the listener list kept by RequestBuilder, so several listeners can observe the
     * same load.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return ((AppRequestBuilder<TranscodeType>) super.addListener(requestListener));
    }
    /**
     * Does the same as apply under a name that overrides nothing; FaceAppUtils uses it to merge
     * caller options and then the RGB_565 options, and a later merge replaces the fields an
     * earlier one set.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Requests a square target: size 256 becomes override(256, 256) through this class's override,
     * so the result stays an AppRequestBuilder.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> overrideSquareSize(int size) {
        return (AppRequestBuilder<TranscodeType>) override(size, size);
    }


    /**
     * Same effect as override, but it calls the base implementation directly; FaceAppUtils passes
     * it the width and height of a Size.
     */
    @NonNull
        @CheckResult
        @SuppressWarnings("unchecked")
        public AppRequestBuilder<TranscodeType> overrideSize(int width, int height) {
            return (AppRequestBuilder<TranscodeType>) super.override(width, height);

        }


    /**
     * Shows the given drawable resource while the load is in progress; the id is not checked here.
     */
    @Override
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return ((AppRequestBuilder<TranscodeType>) super.placeholder(resourceId));
    }
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> dontAnimate() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }


    /**
     * With flag true the result is neither read from nor written to the memory cache; disk caching
     * is governed separately by diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }


    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority key) {
        return (AppRequestBuilder<TranscodeType>) super.priority(key);
    }


    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }


    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }


    /**
     * Both load overloads record the model on this builder, and a later load call replaces the
     * earlier model.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return ((AppRequestBuilder<TranscodeType>) super.load(model));
    }


    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> load(@Nullable String model) {
        return ((AppRequestBuilder<TranscodeType>) super.load(model));
    }


    /**
     * The key becomes part of the cache key, so changing it forces a fresh load even for the same
     * model.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return ((AppRequestBuilder<TranscodeType>) super.signature(key));
    }
    /**
     * With flag true the request fails instead of fetching from the source when the resource is
     * not in a cache.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return ((AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag));
    }

    @Override
    @NonNull
    public AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Generic setter for any Glide Option; AppRequestOptions.frame uses the matching override on
     * the options class.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }
}
