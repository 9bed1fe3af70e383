/*
 * Shows SVGA animations from a URL or a raw resource through the shared parser, and sends plain
 * image paths to Glide instead. prepareSource decides whether a parse is needed, and `source`
 * holds the request currently wanted. Each parse completion is tied to the key it started with and
 * drops results whose key no longer matches `source`. A late result from an earlier load therefore
 * cannot replace a newer one. On success the view can resize its layout params to the animation's
 * aspect ratio, then starts from frame 0.
 */
package com.obnotro.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

open class SVGAView :
    SVGAImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    //解析回调
    var onParse: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onError: (() -> Unit)? = null
    var onRepeat: (() -> Unit)? = null

    //资源id
    var source: String = ""
        private set

    //大小是否可变
    //适应视频资源的大小
    var sizeAble: Boolean = true

    //是否自动播放
    var autoplay: Boolean = true

    //解析中
    var parsing: Boolean = false

    init {
        // One loop, and the view clears when detached or finished.
        loops = 1
        clearsAfterDetached = true
        fillMode = SVGAImageView.FillMode.Clear
        // Only finish and repeat reach the public lambdas; pause and step are ignored.
        callback = object : SVGACallback {
            override fun onFinished() {
                onFinish?.invoke()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
                onRepeat?.invoke()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    /**
     * Returns true only when the caller still has to parse a new source. An empty input fires
     * onFinish. A non-numeric input without the ".svga" suffix is handed to the image request
     * builder instead. The same source again calls stepToFrame(0, true) without reparsing.
     */
    fun prepareSource(inputSource: String): Boolean {
        if (inputSource.isEmpty()) {
            source = inputSource
            onFinish?.invoke()
            return false
        }
        // A raw resource id arrives as a digits-only string from loadRawResource, so anything
        // neither digits-only nor ending in .svga is loaded as an ordinary image.
        if (!TextUtils.isDigitsOnly(inputSource) && !inputSource.endsWith(".svga")) {
            source = inputSource
            Glide.with(this).load(inputSource).into(this)
            return false
        }
        // A repeated source skips parsing and restarts playback from frame 0.
        if (TextUtils.equals(source, inputSource)) {
            stepToFrame(0, true)
            return false
        }
        // The previous animation is stopped and cleared before the new key is stored.
        if (!TextUtils.equals(source, "")) {
            clearSource()
        }
        source = inputSource
        return true
    }

    fun clearSource() {
        source = ""
        stopAnimation(true)
        setImageDrawable(null)
    }

    fun loadUrl(urlSource: String) {
        if (!prepareSource(urlSource)) return
        // parsing stays true until a completion for this same source arrives.
        parsing = true
        SVGAParser.shareParser().decodeFromURL(URL(urlSource), parseCompletion(source), null)
    }

    fun loadRawResource(@RawRes resourceID: Int) {
        if (!prepareSource("$resourceID")) return
        val stream = context.resources.openRawResource(resourceID)
        parsing = true
        // The source string is passed as the key, so the completion's guard matches it.
        SVGAParser.shareParser().decodeFromInputStream(stream, source, parseCompletion(source), true, null, source)
    }

    /** The same parse completion for svga, for callers that decode the stream themselves (GiftUtil). */
    inner class Callback(svga: String) : SVGAParser.ParseCompletion by parseCompletion(svga)

    private fun parseCompletion(svga: String): SVGAParser.ParseCompletion {
        return object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (svga != source) return
                parsing = false
                onParse?.invoke()

                //SVGA资源尺寸改变
                val width = videoItem.videoSize.width.toInt()
                val height = videoItem.videoSize.height.toInt()
                if (sizeAble) {
                    when {
                        // With no laid-out size yet, the animation's own pixel size is used.
                        this@SVGAView.width == 0 && this@SVGAView.height == 0 -> {
                            val params = layoutParams
                            params.width = width
                            params.height = height
                            layoutParams = params
                        }
                        // A known width wins. For example, width 300 with a 750x1334 animation
                        // gives height 300*1334/750 = 533.
                        this@SVGAView.width != 0 && width != 0 -> {
                            val params = layoutParams
                            params.width = this@SVGAView.width
                            params.height = this@SVGAView.width * height / width
                            layoutParams = params
                        }
                        this@SVGAView.height != 0 && height != 0 -> {
                            val params = layoutParams
                            params.width = this@SVGAView.height * width / height
                            params.height = this@SVGAView.height
                            layoutParams = params
                        }
                    }
                }
                setVideoItem(videoItem)
                stepToFrame(0, autoplay)
            }

            override fun onError() {
                // Only a failure for the current source clears it; onError fires in every case.
                if (svga == source) {
                    source = ""
                    parsing = false
                }
                onError?.invoke()
            }
        }
    }
}
