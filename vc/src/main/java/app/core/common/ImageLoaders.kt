/*
 * Extension functions forward ImageView loads to FaceAppUtils, passing RGB565 decoding on by
 * default and a trailing 0 argument. The file also provides shared placeholder options and a
 * per-view Glide request manager.
 */
package app.core.common

import android.util.Size
import android.view.View
import android.widget.ImageView
import app.beauty.util.FaceAppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.video.andr.R

// Kotlin call forms of FaceAppUtils' Glide loaders, with the defaults their bit masks stand for.

val RGB565: RequestOptions get() = FaceAppUtils.rgb565Options()

/**
 * isCircle picks circle-crop options only when no options are passed; explicit options win and
 * isCircle is then ignored. errorId fills the same argument slot that load fills with its
 * placeholder.
 */
fun ImageView.loadImage(resource: Any?, options: RequestOptions? = null, size: Size? = null, rgb565: Boolean = true, errorId: Int? = null, isCircle: Boolean = false) =
    FaceAppUtils.loadImage(this, resource, options ?: if (isCircle) RequestOptions.circleCropTransform() else null, size, rgb565, errorId, 0)

/** Options that show the placeholder art while an image loads and when it can't be had. */
fun defaultPlaceholder(): RequestOptions = RequestOptions().placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder)

fun <T> ImageView.loadWithPlaceholder(model: T, placeholderResId: Int) = FaceAppUtils.loadWithPlaceholder(this, model, placeholderResId)

/**
 * errorType -1 is passed through as the default, and options stay null here, with no circle-crop
 * choice.
 */
fun ImageView.loadCenterCrop(model: Any?, options: RequestOptions? = null, size: Size? = null, rgb565: Boolean = true, errorType: Int = -1, placeholder: Int? = null) =
    FaceAppUtils.loadCenterCrop(this, model, options, size, rgb565, errorType, placeholder, 0)

fun ImageView.load(model: Any?, options: RequestOptions? = null, size: Size? = null, rgb565: Boolean = true, placeholder: Int? = null) =
    FaceAppUtils.loadImage(this, model, options, size, rgb565, placeholder, 0)

fun ImageView.loadFitCenter(model: Any?, options: RequestOptions? = null, size: Size? = null, rgb565: Boolean = true, placeholder: Int? = null) =
    FaceAppUtils.loadFitCenter(this, model, options, size, rgb565, placeholder, 0)

/**
 * Glide.with(view) ties requests to the lifecycle of the fragment or activity that holds the view.
 */
fun View.requestManagerForView(): RequestManager = Glide.with(this)
