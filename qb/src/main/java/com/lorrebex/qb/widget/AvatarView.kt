/*
 * Stacks two full-size image views in a FrameLayout, with the avatar cropped to fill. Callers load
 * the avatar view directly, and setPendant loads the pendant view through Glide.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/** A user's round avatar image with the decoration (pendant) drawn over it. */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val avatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val pendant = ImageView(context)

    init {
        addView(avatar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second, so the pendant draws over the avatar.
        addView(pendant, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the decoration at [url] over the avatar (none when null). */
    fun setPendant(url: String?) {
        if (url == null) pendant.setImageDrawable(null) else com.bumptech.glide.Glide.with(pendant).load(url).into(pendant)
    }

    fun setPendant(info: com.lorrebex.libs.net.PendantInfo) = setPendant(info.url)
}
