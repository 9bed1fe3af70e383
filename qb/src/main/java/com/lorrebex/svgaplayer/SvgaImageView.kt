package com.lorrebex.svgaplayer

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView

/** The app's SVGA view: SVGAPlayer's SVGAImageView under the app's own name. */
open class SvgaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SVGAImageView(context, attrs, defStyleAttr) {

    /** The player's fill modes (what stays on screen when playback stops). */
    object FillMode {
        val Backward = SVGAImageView.FillMode.Backward
        val Forward = SVGAImageView.FillMode.Forward
        val Clear = SVGAImageView.FillMode.Clear
    }
}
