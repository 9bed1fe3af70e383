/*
 * Draws a translucent track over the whole view and a white bar on top over the share that has
 * played.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A thin bar of how far a video has played (0-100); it shows once a progress is set. */
class VideoCoverProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint().apply { color = Color.parseColor("#66FFFFFF") }
    private val bar = Paint().apply { color = Color.WHITE }

    var progress = 0
        private set

    fun setProgress(progress: Int) {
        // Clamped to 0-100, so 150 draws a full bar and -5 draws none.
        this.progress = progress.coerceIn(0, 100)
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        // Float division: at 40 on a 300-px view the bar ends at 120.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), bar)
    }
}
