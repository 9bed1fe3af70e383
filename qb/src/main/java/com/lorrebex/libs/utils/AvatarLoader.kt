/*
 * Hands avatar loading straight to ImageLoader, passing the url as given, null included.
 */
package com.lorrebex.libs.utils

import com.lorrebex.qb.widget.AvatarView

/** Loads an avatar image into an avatar view. */
object AvatarLoader {
    fun load(view: AvatarView, url: String?) = ImageLoader.load(view, url)
}
