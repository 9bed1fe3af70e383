/*
 * Plays SVGA animations decoded by the shared SVGAParser from assets, files, raw resources or
 * URLs, and hands any other source string to Glide as a plain image. Every load path first goes
 * through loadSource, which records the source in _src and decides whether parsing goes ahead. A
 * ParseCallback tied to that same source then installs the video, resizes the view from the video
 * size and plays or holds it according to autoplay. Player events reach the nullable lambda fields
 * through the callback set in init.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.lorrebex.libs.utils.ScreenUtils
import com.opensource.svgaplayer.SVGACallback as SvgaCallback
import com.opensource.svgaplayer.SVGAImageView as SvgaImageView
import com.opensource.svgaplayer.SVGAParser as SvgaParser
import com.opensource.svgaplayer.SVGAVideoEntity as SvgaVideoEntity
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.net.URL

class SvgaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SvgaImageView(context, attrs, defStyleAttr) {

    /**
     * Set when a decode starts; cleared by an error, or by a completion that still matches the
     * current source.
     */
    var isParsing: Boolean = false

    var onParse: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onProgress: ((Float) -> Unit)? = null
    var onError: (() -> Unit)? = null
    var onRepeat: (() -> Unit)? = null

    @JvmName("listenParse")
    fun setOnParse(block: () -> Unit) { onParse = block }

    @JvmName("listenFinish")
    fun setOnFinish(block: () -> Unit) { onFinish = block }

    @JvmName("listenError")
    fun setOnError(block: () -> Unit) { onError = block }

    @JvmName("autoplayOn")
    fun setAutoplay(play: Boolean) { autoplay = play }

    fun isPlaying(): Boolean = isAnimating

    /** Plays the SVGA animation [name] from the app's assets. */
    fun playAsset(name: String) {
        // Strips and re-adds the extension, so "gift" and "gift.svga" both load the asset
        // "gift.svga".
        if (!loadSource(name.removeSuffix(".svga") + ".svga")) return
        isParsing = true
        SvgaParser.shareParser().decodeFromAssets(_src, ParseCallback(WeakReference(this), _src), null)
    }

    /** Stops and lets go of the animation. */
    fun release() = clearSource()

    fun play(file: File) = loadFile(file)

    fun play(asset: String) = playAsset(asset)

    fun playFile(file: File) = loadFile(file)

    fun stopPlay() = stopAnimation()

    /** Plays the SVGA animation in the raw resource [resId]. */
    fun playResource(resId: Int) = loadRaw(resId)

    private var aspectFit: Boolean = false
    /**
     * Height as a multiple of the measured width; 0 turns the onMeasure override off.
     */
    var aspectRatio: Float = 0f
    var sizeAble: Boolean = true
    /**
     * Passed to stepToFrame after parsing, so false shows frame 0 without starting playback.
     */
    var autoplay = true

    /**
     * Source of the load in progress. ParseCallback compares against it to drop results of
     * superseded loads, and an empty value means nothing is loaded.
     */
    private var _src = ""

    /**
     * A string ending in .svga is treated as a network address and must parse as java.net.URL;
     * anything else clears the animation and goes to Glide.
     */
    fun setSrc(src: String) {
        if (src.isEmpty()) return
        if (src.endsWith(".svga")) {
            loadUrl(src)
            return
        }
        clearSource()
        Glide.with(context).load(src).into(this)
    }

    init {
        loops = -1
        clearsAfterDetached = false
        fillMode = SvgaImageView.FillMode.Clear
        // Forwards to the lambda fields, which are read at call time, so they can be swapped
        // without re-registering the callback.
        callback = object : SvgaCallback {
            override fun onPause() {}
            override fun onRepeat() {
                onRepeat?.invoke()
            }

            override fun onStep(frame: Int, percentage: Double) {
                onProgress?.invoke(percentage.toFloat())
            }

            override fun onFinished() {
                onFinish?.invoke()
            }
        }
    }

    /**
     * Returns true only when SVGA parsing should start. An empty url fires onFinish instead. A url
     * that is neither digits-only (a raw resource id) nor ending in .svga is loaded by Glide.
     * Otherwise any earlier animation is cleared before _src takes the new value.
     */
    private fun loadSource(url: String): Boolean {
        if (url.isEmpty()) {
            _src = url
            onFinish?.invoke()
            return false
        }
        if (TextUtils.isDigitsOnly(url) || url.endsWith(".svga")) {
            // do nothing
        } else {
            // 添加非svga文件支持
            _src = url
            Glide.with(this).load(url).into(this)
            return false
        }

        if (!TextUtils.equals(_src, "")) {
            clearSource()
        }
        _src = url
        return true
    }

    fun clearSource() {
        // Emptying _src first makes any pending ParseCallback stale, so a late result is ignored.
        _src = ""
        stopAnimation(true)
        setImageDrawable(null)
    }

    fun loadFile(file: File) {
        if (!loadSource(file.absolutePath)) return
        val inputStream = FileInputStream(file)
        isParsing = true
        SvgaParser.shareParser().decodeFromInputStream(inputStream, _src, ParseCallback(WeakReference(this), _src), true, null, _src)
    }

    fun loadUrl(url: String) {
        if (!loadSource(url)) return
        isParsing = true
        SvgaParser.shareParser().decodeFromURL(URL(url), ParseCallback(WeakReference(this), _src), null)
    }

    fun loadRaw(resId: Int) {
        // A positive id in decimal passes the digits-only check in loadSource, so it is parsed
        // rather than sent to Glide.
        if (!loadSource(resId.toString())) return
        val inputStream = context.resources.openRawResource(resId)
        isParsing = true
        SvgaParser.shareParser().decodeFromInputStream(inputStream, _src, ParseCallback(WeakReference(this), _src), true, null, _src)
    }

    fun enableAspectFit() {
        aspectFit = true
    }

    /**
     * A view with no size yet takes the video's pixel size. Otherwise the known side is kept and
     * the other is scaled: width 300 with a 750x1334 video gives height 300*1334/750 = 533 after
     * integer division. aspectFit then overrides both to screen width and screen width divided by
     * the video's width/height ratio.
     */
    private fun updateLayoutSize(width: Int, height: Int) {
        if (!sizeAble) {
            return
        }
        if (this.width == 0 && this.height == 0) {
            layoutParams = layoutParams.apply {
                this.width = width
                this.height = height
            }
        } else if (this.width != 0 && width != 0) {
            layoutParams = layoutParams.apply {
                this.width = this@SvgaView.width
                this.height = this@SvgaView.width * height / width
            }
        } else if (this.height != 0 && height != 0) {
            layoutParams = layoutParams.apply {
                this.width = this@SvgaView.height * width / height
                this.height = this@SvgaView.height
            }
        }

        if (aspectFit) {
            val ratio = width / height.toFloat()
            layoutParams = layoutParams.apply {
                this.width = ScreenUtils.screenWidth()
                this.height = (ScreenUtils.screenWidth() / ratio).toInt()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measured width 400 with aspectRatio 0.5 gives height 200.
        if (aspectRatio == 0f) {
            return
        }

        val w = measuredWidth
        val h = (measuredWidth * aspectRatio).toInt()
        setMeasuredDimension(w, h)
    }

    /**
     * Holds the view weakly so a slow parse does not keep it alive, and remembers which source the
     * parse was started for.
     */
    class ParseCallback(
        private val svgaViewRef: WeakReference<SvgaView>,
        private val svga: String
    ) : SvgaParser.ParseCompletion {

        override fun onComplete(videoItem: SvgaVideoEntity) {
            svgaViewRef.get()?.apply {
                // A newer load replaced this one; drop the result.
                if (svga != _src) return
                isParsing = false
                this.post {
                    updateLayoutSize(videoItem.videoSize.width.toInt(), videoItem.videoSize.height.toInt())
                }
                setVideoItem(videoItem)
                stepToFrame(0, autoplay)
                onParse?.invoke()
            }
        }

        /**
         * Unlike onComplete, this does not check the source, so a failure of a superseded load
         * still reaches onError.
         */
        override fun onError() {
            svgaViewRef.get()?.apply {
                isParsing = false
                onError?.invoke()
            }
        }
    }
}
