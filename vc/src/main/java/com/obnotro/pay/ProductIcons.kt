package com.obnotro.pay

import com.video.andr.R

/**
 * The bundled icons of the six known diamond packages, as the package list shows them.
 */
object ProductIcons {
    /** -1 for any other sku, whose icon is loaded from the product's icon address. */
    fun getIconRes(sku: String): Int = when (sku) {
        "com.video.andr.one" -> R.drawable.w4
        "com.video.andr.two" -> R.drawable.w5
        "com.video.andr.three" -> R.drawable.w6
        "com.video.andr.four" -> R.drawable.w7
        "com.video.andr.five" -> R.drawable.w8
        "com.video.andr.six" -> R.drawable.w9
        else -> -1
    }
}
