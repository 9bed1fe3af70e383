package com.lorrebex.svgaplayer

import com.opensource.svgaplayer.SVGACallback

/** Playback events of a [SvgaImageView]; the player's onRepeat arrives as [onRepeated]. */
interface SvgaCallback : SVGACallback {
    fun onRepeated()

    override fun onRepeat() = onRepeated()
}
