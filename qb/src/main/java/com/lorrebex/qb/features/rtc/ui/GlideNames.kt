package com.lorrebex.qb.features.rtc.ui

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation

// Glide's options under the names the call screens use.
internal fun <T> RequestBuilder<T>.i(): RequestBuilder<T> = centerCrop()
internal fun <T> RequestBuilder<T>.k(): RequestBuilder<T> = circleCrop()
internal fun <T> RequestBuilder<T>.j0(placeholder: Int): RequestBuilder<T> = placeholder(placeholder)
internal fun <T> RequestBuilder<T>.w0(transformation: Transformation<Bitmap>): RequestBuilder<T> = transform(transformation)
internal fun <T> RequestBuilder<T>.into(view: com.lorrebex.qb.widget.AvatarView) = into(view.avatar)
