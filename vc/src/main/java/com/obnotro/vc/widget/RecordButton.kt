/*
 * Implements a hold-to-record button whose press swaps the 80dp icon for a BreatheView showing the
 * same image over a pulsing circle; release restores the icon. Touches go to a TouchListener,
 * which can block the whole gesture through canStart. It is told on each move whether the finger
 * is outside the measured bounds and, on release, gets onCancel if the last move was outside or
 * onComplete otherwise. The animator made on press lives in BreatheView.anim until release cancels
 * it.
 */
package com.obnotro.vc.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.chat.input.RecordAnimatorUpdateListener
import com.video.andr.R

class RecordButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val icon: ImageView = ImageView(context)
    /**
     * Local bounds from 0,0 to width,height, matching MotionEvent x and y, which are relative to
     * this view.
     */
    var viewRect = Rect()
    private var outside = false
    var listen = null as TouchListener?
    private val breatheView: BreatheView

    init {
        icon.setImageResource(R.drawable.ty)
        var imageParams = LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                context.resources.displayMetrics
            ).toInt()
        )
        imageParams.gravity = Gravity.CENTER
        addView(icon, imageParams)

        breatheView = BreatheView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        breatheView.visibility = View.GONE
        addView(breatheView, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        viewRect.set(0, 0, width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While canStart is false every event is consumed and nothing else happens, so no press,
        // move or release reaches the listener.
        if (listen != null && !listen!!.canStart()) return true
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            // Each new press starts as inside, clearing the flag left by the previous gesture.
            outside = false
            listen?.onPressStart()
            // 呼吸圈半径（dp）在 40 到 55 之间循环变化
            val animator = ValueAnimator.ofInt(40, 55)
            breatheView.anim = animator?.apply {
                duration = 500
                // It repeats until release, which is why it is kept in breatheView.anim.
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener(RecordAnimatorUpdateListener(breatheView))
                start()
            }
            breatheView.visibility = View.VISIBLE
            icon.visibility = View.GONE
            return true
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Reported on every move, not only when the side changes; true means the finger is
            // outside the button.
            if (viewRect.contains(event!!.x.toInt(), event.y.toInt())) {
                outside = false
                listen?.onInsideChanged(false)
            } else {
                outside = true
                listen?.onInsideChanged(true)
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL is handled like ACTION_UP, so the result depends only on the last
            // outside flag.
            if (outside)
                listen?.onCancel()
            else
                listen?.onComplete()
            breatheView.anim?.cancel()
            breatheView.anim = null

            breatheView.visibility = View.GONE
            icon.visibility = View.VISIBLE
            return true
        }
        return super.onTouchEvent(event)
    }

    interface TouchListener {
        fun onPressStart()
        fun onInsideChanged(outSide: Boolean)
        fun canStart(): Boolean
        fun onCancel()
        fun onComplete()
    }

    /**
     * Draws the pressed state: a 55dp circle in BC, a circle of radius dp in breatheC, then the
     * icon bitmap on top. All are centred 55dp from the top-left corner, whatever the view size.
     */
    class BreatheView(c: Context) : View(c) {
        /**
         * Bitmap destination from 15dp to 95dp on both axes, an 80dp square centred at 55dp like
         * the circles and as large as the icon.
         */
        val r = Rect(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15f,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 95f,
                context.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 95f,
                context.resources.displayMetrics
            ).toInt()
        )
        val paint: Paint = Paint()
        var bm: Bitmap?
        var bmWidth = 0
        var bmHeight = 0
        val bmR: Rect
        val BC = 0x19D0EFE4
        /**
         * This literal exceeds Int.MAX_VALUE, so Kotlin types it as Long, and onDraw converts it
         * with toInt() before giving it to the paint.
         */
        val breatheC = 0x80D0EFE4
        /**
         * Breathing circle radius in dp; it starts at 45 and is read on each draw.
         */
        var radius = 45
        var anim: ValueAnimator? = null

        init {
            bm = BitmapFactory.decodeResource(resources, R.drawable.ty)
            bm?.let {
                bmWidth = it.width
                bmHeight = it.height
            }
            // Source rect covering the whole bitmap; if decoding fails it is empty, and onDraw
            // skips the bitmap because bm is null.
            bmR = Rect(0, 0, bmWidth, bmHeight)
            paint.isAntiAlias = true
        }

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)

            paint.isAntiAlias = true

            paint.color = BC
            canvas?.drawCircle(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55f,
                    context.resources.displayMetrics
                ).toInt().toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55f,
                    context.resources.displayMetrics
                ).toInt().toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55f,
                    context.resources.displayMetrics
                ).toInt().toFloat(),
                paint
            )

            paint.color = breatheC.toInt()
            canvas?.drawCircle(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55f,
                    context.resources.displayMetrics
                ).toInt().toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    55f,
                    context.resources.displayMetrics
                ).toInt().toFloat(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    radius.toFloat(),
                    context.resources.displayMetrics
                ).toInt().toFloat(), paint
            )

            // Resetting drops the circle colour so the bitmap is drawn with default colour and
            // alpha; filtering and antialiasing are then turned back on.
            paint.reset()
            paint.isFilterBitmap = true
            paint.isAntiAlias = true

            bm?.let {
                canvas?.drawBitmap(it, bmR, r, paint)
            }
        }

        companion object {
            const val DEFAULT_STATE = 0
        }
    }
}
