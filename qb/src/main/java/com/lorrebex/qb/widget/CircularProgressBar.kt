/*
 * A FrameLayout that paints a CircleProgressDrawable ring in resource colors with a 4 dp stroke.
 * The ring is stretched to the view's full size and redrawn whenever setProgress forwards a new
 * value.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lorrebex.libs.tools.audiorecordbtn.CircleProgressDrawable
import com.lorrebex.libs.utils.ScreenUtils
import androidx.core.content.res.ResourcesCompat
import com.lorrebex.qb.R.color as ColorIds

class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var progressDrawable: CircleProgressDrawable

    init {
        // 第二个参数使用默认值
        progressDrawable = CircleProgressDrawable(
            ResourcesCompat.getColor(resources, ColorIds.ringColor, null) ,
            progressColor = ResourcesCompat.getColor(resources, ColorIds.progressColor, null),
            strokeWidth = ScreenUtils.dpToPx(4)
        ).apply {
            setProgress(0)
            setMax(100)
        }
        // ViewGroups skip onDraw by default; without this line the ring would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds are reset on every draw so the ring follows size changes.
        progressDrawable.
        setBounds(0, 0, width, height)
        progressDrawable.draw(canvas)
    }

    fun setProgress(progress: Int) {
        progressDrawable.setProgress(progress)
        invalidate()
    }
}
