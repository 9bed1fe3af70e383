/*
 * Extension helpers for views and a Glide-backed image loader. The view extensions hand their work
 * to ViewUtils. ImageLoader builds one Glide request per call, tied to the view's lifecycle
 * through Glide.with(view), and loads it into that view, which replaces any earlier request on it.
 * Most overloads narrow to the plain load, and AvatarView calls go to its avatar image view.
 */
package com.lorrebex.libs.utils

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorrebex.libs.view.CommonToolBar

/** Shows (true) or hides (false) the view. */
fun View.visible(show: Boolean) = ViewUtils.setVisible(this, show)

/** A screen's tool bar: kept below the status bar. */
fun CommonToolBar.setupToolbar() = ViewUtils.fitStatusBar(this)

/**
 * Any view, not only a tool bar, can be pushed below the status bar this way.
 */
fun View.setStatusBarHeight() = ViewUtils.fitStatusBar(this)

/** Loads images from urls into image views. */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    // Returns the object itself, for callers that reach the loader through an instance.
    val instance get() = this

    /** Loads [url] into [view] with corners of [radius] px, cross-fading in when asked. */
    fun loadImage(view: ImageView, url: String?, radius: Int = 0, crossFade: Boolean = false) {
        var request = Glide.with(view).load(url)
        // CenterCrop runs before RoundedCorners, so the corners are cut on the image as cropped to
        // the view; a radius of 0 or below leaves the image untransformed.
        if (radius > 0) request = request.transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
        if (crossFade) request = request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    /** A cover image (a locked visitor's photo) at [url]. */
    fun loadCover(url: String?, view: ImageView, radius: Int = 0) = loadImage(view, url, radius)

    fun load(view: com.lorrebex.qb.widget.AvatarView, url: String?) = load(view.avatar, url)

    fun load(view: ImageView, url: String?, showBorder: Boolean) = load(view, url)

    fun loadAvatar(view: com.lorrebex.qb.widget.AvatarView, url: String?) = load(view.avatar, url)

    fun loadImage(view: ImageView, url: String?, placeholder: Boolean = false) = load(view, url)

    fun loadImage(view: com.lorrebex.qb.widget.AvatarView, url: String?, circle: Boolean) = load(view.avatar, url)

    /** Loads [url] with [placeholderRes] shown until it arrives. */
    fun load(view: ImageView, url: String?, placeholderRes: Int) = Glide.with(view).load(url).placeholder(placeholderRes).into(view)

    /** Loads [model] (a url or a drawable) into [view] cut to a circle, with [placeholderRes] until it arrives. */
    fun urlLoadedAsCircle(model: Any?, view: ImageView, placeholderRes: Int = 0, borderWidth: Int = 0, loadType: Int = 0, crossFade: Boolean = false) {
        // circleCrop cuts the loaded bitmap to a circle inside Glide, so the view needs no shape
        // of its own; the placeholder shows while the request runs.
        var request = Glide.with(view).load(model).circleCrop().placeholder(placeholderRes)
        if (crossFade) request = request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    /** Loads [url] and tells [onSize] the image's width and height once it is in. */
    fun loadWithSize(url: String?, view: ImageView, onSize: (Int, Int) -> Unit) {
        Glide.with(view).load(url).listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
            // A failed load never reaches onSize; returning false leaves Glide's own failure
            // handling in place.
            override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>, isFirstResource: Boolean) = false
            // Returning false lets Glide go on and set the drawable into the view; the sizes are
            // the drawable's intrinsic ones, which are -1 when it has none.
            override fun onResourceReady(resource: android.graphics.drawable.Drawable, model: Any, target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                onSize(resource.intrinsicWidth, resource.intrinsicHeight)
                return false
            }
        }).into(view)
    }
}
