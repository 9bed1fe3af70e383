/*
 * Plays video into a TextureView, with a centred play icon and an optional close button above it,
 * and turns callbacks from player into the integer state passed to a StateListener. The player is
 * built in init and only gets its output Surface once the texture becomes available. The texture
 * stays fully transparent until M receives 3, so until then the black background is what shows.
 * Surface size and video size arrive through separate callbacks, and both feed
 * updateTextureTransform. Destroying the texture releases and nulls the player, and nothing in
 * this class creates another one.
 */
package com.obnotro.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.player.click.HideVideoClickListener
import app.ui.player.click.PlayPauseClickListener
import app.image.ViewUtils
import app.image.WindowUtils
import i.e.a.b.g_2
import i.e.a.b.k2
import i.e.a.b.m1
import i.e.a.b.n2
import i.e.a.b.p1
import i.e.a.b.t3.z

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener, n2.d {

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * 当前状态
     * 0 - 闲置
     * 1 - 缓存
     * 2 - 播放
     * 3 - 开始
     * 4 - 暂停（userPause）
     * 5 - 完成
     * -1 - 异常
     */
    var state: Int = STATE_IDLE
        /**
         * Every assignment notifies the listener, even when the value is unchanged, because the
         * setter does not compare old and new values.
         */
        private set(value) {
            field = value
            stateListener?.onStateChanged(value)
        }

    /**
     * 状态监听
     */
    private var stateListener: StateListener? = null

    /**
     * 纹理视图宽高
     */
    private var surfaceWidth: Int = 0
    private var surfaceHeight: Int = 0

    /**
     * 视频宽高
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    /**
     * 是否全屏
     */
    private var fullScreen: Boolean = false

    /**
     * 纹理视图
     */
    private val textureView: TextureView = TextureView(context)

    /**
     * 播放视图
     */
    private val playView: ImageView = ImageView(context)

    /**
     * 关闭按钮
     */
    private val closeView = ImageView(context)

    /**
     * 播放器
     */
    private var player: p1? = null

    init {
        setBackgroundColor(Color.BLACK)
        // The texture callbacks supply the Surface handed to player and the surface size used for
        // the transform.
        textureView.surfaceTextureListener = this
        textureView.alpha = 0F
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playView.visibility = GONE
        addView(playView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        })
        closeView.visibility = GONE
        addView(
            closeView, (LayoutParams(
                ViewUtils.dpToPxWithContext(40F, context),
                ViewUtils.dpToPxWithContext(40F, context)
            )).also { localLayoutParams ->
                localLayoutParams.topMargin = WindowUtils.getStatusBarHeight() +
                    ViewUtils.dpToPxWithContext(10F, context)
                localLayoutParams.marginStart = ViewUtils.dpToPxWithContext(16F, context)
            })
        // The close button stays GONE until setCloseView, and both click actions are delegated to
        // listeners that receive this view.
        closeView.setOnClickListener(HideVideoClickListener(this))
        setOnClickListener(PlayPauseClickListener(this))
        if (!isInEditMode) {
            // Skipped in the layout preview, so player stays null there and every player?. call in
            // this class does nothing.
            player = p1.b(context, { m1(context) }, g_2(context)).a()
        }
    }

    /**
     * Scales one axis so the frame keeps the video's aspect ratio and stays centred: it fits
     * inside the view normally and fills the view (cropping) when fullScreen is set.
     */
    private fun updateTextureTransform() {
        // Returns until both the surface size and the video size are known, because each arrives
        // through a different callback.
        if (surfaceWidth <= 0 || surfaceHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return
        val surfaceRatio = surfaceWidth.toFloat() / surfaceHeight
        val videoRatio = videoWidth.toFloat() / videoHeight
        var translateX = 0F
        var translateY = 0F
        var scaleX = 1F
        var scaleY = 1F
        // Example with a 1080x1920 surface and 1920x1080 video. Normally the else branch runs:
        // scaleY = 1080*1080/1920/1920 ≈ 0.316 and translateY ≈ 656, which gives a 607px band in
        // the middle. In full screen, scaleX ≈ 3.16 and translateX ≈ -1167, which crops the sides.
        if (if (fullScreen) surfaceRatio <= videoRatio else surfaceRatio > videoRatio) {
            scaleX = (surfaceHeight * videoWidth).toFloat() / videoHeight / surfaceWidth
            translateX = (surfaceWidth - surfaceWidth * scaleX) / 2
        } else {
            scaleY = (surfaceWidth * videoHeight).toFloat() / videoWidth / surfaceHeight
            translateY = (surfaceHeight - surfaceHeight * scaleY) / 2
        }
        val matrix = Matrix()
        matrix.setTranslate(translateX, translateY)
        // preScale makes the scale apply before the translation, so the scaled frame is shifted by
        // the centring offset.
        matrix.preScale(scaleX, scaleY)
        textureView.setTransform(matrix)
    }

    /**
     * 重置
     */
    fun reset() {
        state = STATE_IDLE
        // Hides the texture again so the next playback starts on black until M receives 3.
        textureView.alpha = 0F
        player?.stop()
        player?.p()
    }

    override fun G(error: k2) {
        state = -1
    }

    override fun M(playbackState: Int) {
        // Maps playbackState 2, 3 and 4 to states 1, 2 and 5; other values leave the state
        // unchanged.
        when (playbackState) {
            2 -> {
                state = 1
            }
            3 -> {
                state = 2
                textureView.alpha = 1F
            }
            4 -> {
                state = 5
                // On state 5 the play icon is shown and false is passed to A.
                playView.visibility = View.VISIBLE
                player?.A(false)
            }
        }
    }

    override fun n0(playWhenReady: Boolean) {
        // Once state is 5, further calls change neither the state nor the icon.
        if (state == 5) return
        // An idle view stays idle, but the play icon still follows playWhenReady.
        if (state != STATE_IDLE) {
            state = if (playWhenReady) 3 else 4
        }
        playView.visibility = if (playWhenReady) View.GONE else View.VISIBLE
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        updateTextureTransform()
        // Size is stored first so the transform is set before frames reach the surface.
        player?.j(Surface(surface))
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        state = STATE_IDLE
        surfaceWidth = 0
        surfaceHeight = 0
        videoWidth = 0
        videoHeight = 0
        player?.release()
        player = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        updateTextureTransform()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun t(videoSize: z) {
        // Fields a and b are stored as the video width and height.
        videoWidth = videoSize.a
        videoHeight = videoSize.b
        updateTextureTransform()
    }

    /**
     * 设置关闭按钮
     */
    fun setCloseView(@DrawableRes resId: Int) {
        closeView.visibility = View.VISIBLE
        closeView.setImageResource(resId)
    }

    /**
     * 设置是否全屏
     */
    fun setFull(full: Boolean) {
        // Only stored; it takes effect on the next size callback that calls
        // updateTextureTransform.
        fullScreen = full
    }

    /**
     * 设置播放按钮图标
     */
    fun setPlayView(@DrawableRes resId: Int) {
        playView.setImageResource(resId)
    }

    /**
     * 设置状态切换回调
     */
    fun setStateChangedListener(stateChangedListener: StateListener) {
        this.stateListener = stateChangedListener
    }

    /**
     * 获取当前位置
     */
    val curPosition: Long
        get() {
            // Reads 0 when there is no player, as in the preview or after the surface is
            // destroyed.
            return player?.a0() ?: 0
        }

    /**
     * 获取视频总时间
     */
    val totalPosition: Long
        get() {
            return player?.getDuration() ?: 0
        }

    interface StateListener {
        fun onStateChanged(state: Int)
    }

}
