package com.lorrebex.svgaplayer

import com.opensource.svgaplayer.SVGAParser
import java.io.InputStream
import java.net.URL

/** Parses SVGA files from streams or URLs (through SVGAPlayer's parser); results arrive on the main thread. */
class SvgaParser private constructor(private val parser: SVGAParser) {

    interface ParseCompletion {
        fun onComplete(videoItem: SvgaVideoEntity)
        fun onFailed()
    }

    private fun adapt(callback: ParseCompletion) = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SvgaVideoEntity) = callback.onComplete(videoItem)
        override fun onError() = callback.onFailed()
    }

    fun decodeFromInputStream(
        inputStream: InputStream, cacheKey: String, callback: ParseCompletion, closeInputStream: Boolean,
        playCallback: SVGAParser.PlayCallback?, alias: String?,
    ) = parser.decodeFromInputStream(inputStream, cacheKey, adapt(callback), closeInputStream, playCallback, alias)

    fun decodeFromUrl(url: URL, callback: ParseCompletion, playCallback: SVGAParser.PlayCallback?) =
        parser.decodeFromURL(url, adapt(callback), playCallback)

    companion object {
        private val shared = SvgaParser(SVGAParser.shareParser())
        fun shared(): SvgaParser = shared
    }
}
