/*
 * Hold-to-record button: a press starts recording and swaps the static icon for a pulsing overlay,
 * each finger move reports whether the touch has left the view, and release or cancel ends
 * recording. The recording and outside flags carry state between touch events. finishRecording
 * reads outside to choose between onCancel and onFinish. A RecordListener, if set, can refuse
 * gestures through canRecord and receives every callback; with no listener the gesture still runs
 * and only the visuals change.
 */
package com.lorrebex.libs.tools.audiorecordbtn

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R.drawable

class PressRecordButton(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * When null, onTouchEvent lets the press go ahead, because null == false is false.
     */
    var listen: RecordListener? = null

    /**
     * True between ACTION_DOWN and the next finishRecording, so each press ends with at most one
     * callback.
     */
    private var recording = false

    /**
     * Written by every ACTION_MOVE and read at release to pick cancel or finish.
     */
    private var outside = false

    private val touchArea = RectF()

    private val idleImage: ImageView
    private val breatheView: BreatheView

    /**
     * The view's own bounds, refreshed on each measure, used for the inside test on moves.
     */
    var viewRect: Rect

    init {
        idleImage = ImageView(context)
        idleImage.setImageResource(drawable.recordIcon)
        val layoutParams = LayoutParams(ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100))
        layoutParams.gravity = Gravity.CENTER
        addView(idleImage, layoutParams)
        val left: Float = ScreenUtils.dpToPx(25).toFloat()
        val top: Float = ScreenUtils.dpToPx(25).toFloat()
        val right: Float = ScreenUtils.dpToPx(115).toFloat()
        val bottom: Float = ScreenUtils.dpToPx(115).toFloat()
        touchArea.set(left, top, right, bottom)
        breatheView = BreatheView(context)
        addView(
            breatheView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        breatheView.visibility = View.GONE

        viewRect = Rect()
    }

    /**
     * Can be called from outside as well as on UP or CANCEL, and returns early when no press is
     * active.
     */
    fun finishRecording() {
        if (!recording) {
            return
        }

        recording = false
        // A system ACTION_CANCEL also reaches this check, so it reports onFinish unless the last
        // move was outside.
        if (outside) {
            listen?.onCancel()
        } else {
            listen?.onFinish()
        }
        breatheView.stopBreathing()
        breatheView.visibility = View.GONE
        idleImage.visibility = View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewRect.set(
            0, 0,
            measuredWidth,
            measuredHeight
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A refused event is still consumed, and canRecord is asked on every event of the gesture,
        // not only on down.
        if (listen?.canRecord() == false) {
            return true
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                outside = false
                recording = true
                listen?.onStart()
                breatheView.startBreathing()
                breatheView.visibility = View.VISIBLE
                idleImage.visibility = View.GONE
                // Returning true claims the gesture, so the later MOVE and UP events come to this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // onHoverChanged fires on every move, not only when the state flips. For example,
                // in a 300-pixel-wide view a finger at x = 320 or x = -5 reports outside.
                if (event?.let { viewRect.contains(it.x.toInt(), it.y.toInt()) } == true) {
                    outside = false
                    listen?.onHoverChanged(false)
                } else {
                    outside = true
                    listen?.onHoverChanged(true)
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                finishRecording()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Overlay shown while recording: a filled circle with a pulsing radius and the record icon
     * drawn on top.
     */
    inner class BreatheView(context: Context) : View(context) {

        val r: Rect

        val paint: Paint

        var bm: Bitmap?
        var bmWidth = 0
        var bmHeight = 0
        /**
         * Source rectangle covering the whole bitmap; it is zero-sized if decoding returned null.
         */
        val bmR: Rect

        val bC = Color.parseColor("#FFE73A62")
        val breatheC = Color.parseColor("#FFFFD7C3")

        var anim: ValueAnimator? = null

        /**
         * Radius in dp, converted to pixels at draw time; it stays 45 until the animator first
         * updates it.
         */
        var radius = 45

        init {
            r = Rect(
                ScreenUtils.dpToPx(20),
                ScreenUtils.dpToPx(20),
                ScreenUtils.dpToPx(120),
                ScreenUtils.dpToPx(120)
            )
            paint = Paint()
            bm = BitmapFactory.decodeResource(resources, drawable.recordIcon)
            bm?.let {
                bmWidth = it.width
                bmHeight = it.height
            }
            bmR = Rect(0, 0, bmWidth, bmHeight)
            paint.isAntiAlias = true
        }

        fun startBreathing() {
            // The radius runs from 50 to 70 dp in 500 ms and restarts from 50 on each repeat; each
            // value triggers a redraw.
            anim = ValueAnimator.ofInt(50, 70)
                .apply {
                    duration = 500L
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        radius = it.animatedValue as Int
                        postInvalidate()
                    }
                    start()
                }
        }

        fun stopBreathing() {
            anim?.cancel()
            anim = null
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Half the width is used for both centre coordinates.
            val center = width / 2.0f
            paint.isAntiAlias = true
            paint.color = breatheC
            paint.style = Paint.Style.FILL
            canvas.drawCircle(center, center, ScreenUtils.dpToPx(radius).toFloat(), paint)

            // Reset drops the circle's colour and style before the bitmap is drawn.
            paint.reset()
            paint.isFilterBitmap = true
            paint.isAntiAlias = true
            bm?.let {
                // The whole bitmap is scaled into r, a 100 dp square inset 20 dp from the
                // top-left.
                canvas.drawBitmap(it, bmR, r, paint)
            }
        }
    }

    /**
     * 录音视图的接口
     */
    interface RecordListener {

        fun canRecord(): Boolean

        /**
         * 开始录音后的回调
         */
        fun onStart()

        /**
         * 手指移出按钮区域后松开的回调
         */
        fun onCancel()

        fun onFinish()

        /**
         * 手指移动时的回调，hover 表示是否移出了按钮区域
         */
        fun onHoverChanged(hover: Boolean)

    }
}
