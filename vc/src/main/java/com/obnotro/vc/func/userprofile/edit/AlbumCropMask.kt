/*
 * A view laid over an image that dims the areas above and below a centered square as wide as the
 * view, and marks the square's four corners with white L-shaped handles. onMeasure computes every
 * rectangle from the measured size, and onDraw only paints them. getCropRectF returns the clear
 * square between the two masks, so it gives a meaningful result only after a measure pass.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class AlbumCropMask(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val maskPaint = Paint().apply {
        isAntiAlias = true
        // The CC alpha leaves the image faintly visible under the mask.
        color = Color.parseColor("#CC1A1A1A")
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    private val topMaskRect = RectF()
    private val bottomMaskRect = RectF()

    private val handleTopLeftH = RectF()
    private val handleTopLeftV = RectF()
    private val handleTopRightH = RectF()
    private val handleTopRightV = RectF()
    private val handleBottomLeftH = RectF()
    private val handleBottomLeftV = RectF()
    private val handleBottomRightH = RectF()
    private val handleBottomRightV = RectF()

    /**
     * dp is converted to px, then truncated toward zero to a whole number of pixels.
     */
    private val cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, context.resources.displayMetrics).toInt().toFloat()
    private val cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt().toFloat()

    /**
     * The result spans the full width, from the top mask's bottom to the bottom mask's top; in a
     * 1080x1920 view this is 0,420 to 1080,1500.
     */
    fun getCropRectF(): RectF {
        return RectF(
            0f,
            topMaskRect.bottom,
            width.toFloat(),
            bottomMaskRect.top
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 上下黑色遮罩
        canvas?.drawRect(topMaskRect, maskPaint)
        canvas?.drawRect(bottomMaskRect, maskPaint)

        canvas?.drawRect(handleTopLeftH, borderPaint)
        canvas?.drawRect(handleTopLeftV, borderPaint)
        canvas?.drawRect(handleTopRightH, borderPaint)
        canvas?.drawRect(handleTopRightV, borderPaint)
        canvas?.drawRect(handleBottomLeftH, borderPaint)
        canvas?.drawRect(handleBottomLeftV, borderPaint)
        canvas?.drawRect(handleBottomRightH, borderPaint)
        canvas?.drawRect(handleBottomRightV, borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These are spec sizes rather than measured dimensions, so they equal the view's size
        // except under UNSPECIFIED mode.
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        topMaskRect.apply {
            left = 0f
            top = 0f
            right = measureWidth
            // In a view wider than it is tall this goes negative; for 1080x800 it is 400-540=-140,
            // and the bottom mask starts at 940, past the view's bottom edge.
            bottom = measureHeight / 2 - measureWidth / 2
        }

        bottomMaskRect.apply {
            left = 0f
            top = measureHeight / 2 + measureWidth / 2
            right = measureWidth
            bottom = measureHeight
        }

        // Each top handle hangs down from the top mask's bottom edge as a horizontal bar of
        // cornerLength by cornerThickness plus a vertical bar with the sizes swapped, the two
        // overlapping at the corner.
        handleTopLeftH.set(
            topMaskRect.left,
            topMaskRect.bottom,
            topMaskRect.left + cornerLength,
            topMaskRect.bottom + cornerThickness
        )
        handleTopLeftV.set(
            topMaskRect.left,
            topMaskRect.bottom,
            topMaskRect.left + cornerThickness,
            topMaskRect.bottom + cornerLength
        )

        handleTopRightH.set(
            topMaskRect.right - cornerLength,
            topMaskRect.bottom,
            topMaskRect.right,
            topMaskRect.bottom + cornerThickness
        )
        handleTopRightV.set(
            topMaskRect.right - cornerThickness,
            topMaskRect.bottom,
            topMaskRect.right,
            topMaskRect.bottom + cornerLength
        )

        // The bottom handles mirror the top ones, rising from the bottom mask's top edge.
        handleBottomLeftH.set(
            bottomMaskRect.left,
            bottomMaskRect.top - cornerThickness,
            bottomMaskRect.left + cornerLength,
            bottomMaskRect.top
        )
        handleBottomLeftV.set(
            bottomMaskRect.left,
            bottomMaskRect.top - cornerLength,
            bottomMaskRect.left + cornerThickness,
            bottomMaskRect.top
        )

        handleBottomRightH.set(
            bottomMaskRect.right - cornerLength,
            bottomMaskRect.top - cornerThickness,
            bottomMaskRect.right,
            bottomMaskRect.top
        )
        handleBottomRightV.set(
            bottomMaskRect.right - cornerThickness,
            bottomMaskRect.top - cornerLength,
            bottomMaskRect.right,
            bottomMaskRect.top
        )
    }
}
