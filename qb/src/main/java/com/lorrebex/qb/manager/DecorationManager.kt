/*
 * Builds a fresh map on each call, turning each store decoration into a Frame of its svga and url.
 */
package com.lorrebex.qb.manager

/** The avatar frames by decoration id, from the decorations the store knows (DressManager). */
object DecorationManager {
    class Frame(val svgaUrl: String?, val url: String?)

    fun getFrameMap(): Map<String?, Frame> = DressManager.dressMap().mapValues { Frame(it.value.svga, it.value.url) }
}
