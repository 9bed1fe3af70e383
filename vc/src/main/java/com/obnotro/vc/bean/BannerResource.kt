/*
 * Banner media, with a type string, a URL and an optional background.
 */
package com.obnotro.vc.bean

/**
 * 广告图
 */
data class BannerResource(
    val type: String,
    val url: String,
    val background: String?
) {
    companion object {
        const val TYPE_IMAGE = "image"
    }
}
