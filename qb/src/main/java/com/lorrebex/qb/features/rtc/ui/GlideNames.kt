package com.lorrebex.qb.features.rtc.ui

import com.bumptech.glide.RequestBuilder

// Loads a Glide request into an AvatarView's picture.
internal fun <T> RequestBuilder<T>.into(view: com.lorrebex.qb.widget.AvatarView) = into(view.avatar)
