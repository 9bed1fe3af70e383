/*
 * Builds an overlay with one ad image pinned to the bottom, full width and 120 dp tall, which
 * removes itself when tapped.
 */
package com.lorrebex.qb.features.home

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.features.ad.AdManager

/** The splash ad carried over to the home screen: its image over the page; a tap opens it and closes the banner. */
class HomeBannerView(activity: Activity, banner: BannerBean) : FrameLayout(activity) {
    init {
        val image = ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(120), Gravity.BOTTOM))
        Glide.with(activity).load(banner.imageUrl()).into(image)
        image.setOnClickListener {
            // Hands the banner's link type and URL to AdManager, then removes this view from its
            // parent; if the parent is not a ViewGroup, the banner stays.
            AdManager.onAdClick(activity, banner.linkType(), banner.linkUrl())
            (parent as? android.view.ViewGroup)?.removeView(this)
        }
    }
}
