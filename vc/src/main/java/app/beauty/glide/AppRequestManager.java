/*
 * Makes Glide hand out AppRequestBuilder instances. as() is overridden to build one, and the base
 * asBitmap and asDrawable go through as(), which is why their results can be cast.
 * setRequestOptions keeps the stored default options of type AppRequestOptions.
 */
package app.beauty.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                      @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }
    /**
     * Builds the same request as asDrawable and returns it under a second name.
     */
    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> t() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Every typed builder is created here, so any builder from this manager is an
     * AppRequestBuilder bound to this manager and its context.
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }


    /**
     * Shortcut for asDrawable().load(url), the same as loadDrawableFromString below.
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable String url) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(url);
    }


    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<Drawable> loadDrawableFromString(@Nullable String s) {
        return (AppRequestBuilder<Drawable>) asDrawable().load(s);
    }


    /**
     * Options that are not already AppRequestOptions are copied into a new AppRequestOptions
     * through applyOptions, so the stored defaults always have that type; an AppRequestOptions is
     * passed through as it is.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
        }
    }
}
