/*
 * Contract for a beauty processor tied to one engine: initialize with a config, then enable,
 * attach a preview, set facing, release.
 */
package com.lorrebex.beauty.api

import android.view.View

/** A beauty processor bound to one RTC engine [T]: frames pass through the FaceUnity renderer once initialized. */
interface BeautyApi<T> {
    fun initialize(config: BeautyConfig<T>): Int
    fun enable(enable: Boolean): Int
    fun setupLocalVideo(view: View): Int
    fun setFrontCamera(isFront: Boolean)
    fun release(): Int
}
