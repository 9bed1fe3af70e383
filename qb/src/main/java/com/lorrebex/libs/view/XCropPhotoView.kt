/*
 * Shows an image under a dimmed mask with a clear 9:16 crop box, lets touch gestures move and
 * scale the image, and returns the boxed region as a bitmap. The image is drawn through
 * baseMatrix, which scales it to cover the crop box and is rebuilt on frame changes and layout
 * passes. suppMatrix is applied after it and holds gesture and animation changes. The Runnable
 * animators step suppMatrix every 16 ms and write the combined matrix to imageMatrix.
 * ScaleAnimator ends by calling fixBounds, which slides the image back over the box.
 */
package com.lorrebex.libs.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.lorrebex.lib.R
import util.MathUtil
import gesture.CropGestureListener
import gesture.CropTouchListener
import kotlin.math.pow
import kotlin.math.sqrt

class XCropPhotoView(context: Context,set: AttributeSet?,defStyle:Int)
    :AppCompatImageView(context,set,defStyle),ViewTreeObserver.OnGlobalLayoutListener{

    constructor(context: Context,set: AttributeSet?):this(context,set,0)

    var animating :Boolean = false
    val logTag = "CropPhotoView"
    val cropRect:RectF = RectF()

    private val drawMatrix :Matrix = Matrix()
    val suppMatrix :Matrix = Matrix()
    val baseMatrix:Matrix = Matrix()
    private val displayRect :RectF= RectF()

    val clearPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    val maskPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ResourcesCompat.getColor(resources,R.color.cropMask,null)
    }

    private val touchListener = CropTouchListener(this)
    private val gestureDetector = GestureDetector(context,CropGestureListener(this))
    val scaleDetector = ScaleGestureDetector(context,XCropScaleListener(this))

    init {
        // The MATRIX scale type makes the ImageView draw with imageMatrix, which every matrix
        // update here writes.
        scaleType = ScaleType.MATRIX
        setOnTouchListener(touchListener)
    }

    private fun getBoundMatrix(): Matrix {
        val m = Matrix()
        m.setRectToRect(getDisplayRect(),cropRect,Matrix.ScaleToFit.FILL)
        return m
    }

    /**
     * Maps the drawable's intrinsic rectangle through base then supp, giving where the image sits
     * on screen. The shared displayRect is returned, so the next call overwrites it.
     */
    private fun getDisplayRect(): RectF? {
        val d = drawable?:return null
        val m = getDrawMatrix()
        displayRect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        m.mapRect(displayRect)
        return displayRect
    }

    /**
     * Rebuilt from both matrices on each call, so a caller's change to the returned shared
     * instance lasts only until the next call.
     */
    private fun getDrawMatrix():Matrix{
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    /**
     * Takes the supp scale as the length of the matrix's first column, which stays correct under
     * rotation. A pure 2x scale gives sqrt(4 + 0) = 2.
     */
    private fun getScale(): Float {
        val x = getMatrixValue(suppMatrix, Matrix.MSCALE_X)
        val y = getMatrixValue(suppMatrix, Matrix.MSKEW_Y)
        return sqrt(x.pow(2) + y.pow(2))
    }

    val cropBitmap:Bitmap?
        get() {
            val d = drawable?:return null
            // Only a BitmapDrawable source can be cropped; any other drawable gives null.
            if (d is BitmapDrawable){
                val bmp = Bitmap.createBitmap(cropRect.width().toInt(), cropRect.height().toInt(),Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                val s = d.bitmap
                val m = getDrawMatrix()
                // Shifts the image so the crop box's top-left corner becomes the bitmap origin.
                // This changes the shared drawMatrix, which getDrawMatrix rebuilds on its next
                // call.
                m.postTranslate(-cropRect.left, -cropRect.top)
                canvas.drawBitmap(s, m, null)
                return bmp
            }
            return null
        }

    /**
     * The crop box is 9/10 of r wide at 9:16 and centred; e.g. r = 1000 gives w = 900, h = 1600,
     * left = 50, and top uses the new frame height.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        //裁剪框宽度为右边界的9/10，宽高比9:16，居中
        val w = r.toFloat()/ 10.0f * 9.0f
        val h = 16.0f / 9.0f * w
        val left = (r.toFloat() - w)/ 2.0f
        val top = (((b - t).toFloat() - h) /2.0f)
        cropRect.set(left, top, left + w, top + h)
        // The crop box is set before super so resetBaseMatrix fits to the new box; the base matrix
        // is refitted only when the frame actually changed.
        val changed = super.setFrame(l, t, r, b)

        if (changed)
            resetBaseMatrix()
        return changed
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refits the image on every layout pass while the view is attached. The listener is
        // removed again on detach.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer keeps CLEAR inside the mask: it erases the mask over the crop box,
        // and the layer is composited over the image, which shows through there. Drawing straight
        // onto the canvas would clear the image pixels too.
        val count = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(cropRect, clearPaint)
        canvas.restoreToCount(count)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
    }

    override fun onGlobalLayout() {
        resetBaseMatrix()
    }

    fun fixBounds(){
        animateToBounds()
    }

    /**
     * Per axis, computes the shift that closes a gap between an image edge and the crop box edge,
     * then animates it. An axis where the image is smaller than the box is left unchanged. Returns
     * false when there is no drawable. E.g. crop top 100 and image top 130 with a taller image
     * gives deltaY = -30.
     */
    fun animateToBounds():Boolean{
        val displayRect = getDisplayRect()
        if (displayRect == null)
            return false
        val cropWidth = MathUtil.round(cropRect.width())
        val cropHeight = MathUtil.round(cropRect.height())
        val displayWidth = MathUtil.round(displayRect.width())
        val displayHeight = MathUtil.round(displayRect.height())
        var deltaX = 0f
        var deltaY = 0f
        if (displayHeight >= cropHeight) {
            if (displayRect.top > cropRect.top) {
                deltaY = cropRect.top - displayRect.top
            } else if (displayRect.bottom < cropRect.bottom) {
                deltaY = cropRect.bottom - displayRect.bottom
            }
        }

        if (displayWidth >= cropWidth) {
            if (displayRect.left > cropRect.left) {
                deltaX = cropRect.left - displayRect.left
            } else if (displayRect.right < cropRect.right) {
                deltaX = cropRect.right - displayRect.right
            }
        }
        Log.d(logTag,"left:${displayRect.left} ${cropRect.left} ${displayWidth} height:${displayRect.top} ${cropRect.top} ${displayHeight} deltaX:${deltaX} deltaY:${deltaY}")
        // Start and end are absolute edge positions; the animator uses only their difference.
        val t = TranslateAnimator(displayRect.left,displayRect.left + deltaX,displayRect.top, displayRect.top + deltaY)
        post(t)
        return true
    }

    /**
     * Moves the supp scale linearly from startScale to endScale over 200 ms around the pivot, then
     * calls fixBounds.
     */
    inner class ScaleAnimator(private val startScale:Float,
                              private val endScale:Float,
                              private val xPivot:Float,
                              private val yPivot:Float):Runnable{
        val duration = 200f
        val start = System.currentTimeMillis()

        override fun run() {
            val t = minOf(1f, (System.currentTimeMillis() - start) / duration.toFloat())
            // postScale multiplies, so the target absolute scale is divided by the current one.
            // E.g. start 1 and end 2 give a halfway target of 1.5; with a current scale of 1.2 it
            // posts 1.25.
            val scale = (startScale +(endScale - startScale)*t)/ getScale()
            suppMatrix.postScale(scale,scale,xPivot,yPivot)
            imageMatrix = getDrawMatrix()

            if (t < 1f){
                // Runs again about every 16 ms until t is clamped to 1.
                postDelayed(this,16)
            }else{
                fixBounds()
            }

        }

    }

    /**
     * Slides the image by the end-minus-start offsets over 200 ms, without calling fixBounds at
     * the end.
     */
    inner class TranslateAnimator(private val startX:Float,
                                  private val endX:Float,
                                  private val startY:Float,
                                  private val endY:Float): Runnable {

        private val start = System.currentTimeMillis()
        private val duration = 200f

        var dx = startX
        var dy = startY

        override fun run() {
            val t = minOf(1f, (System.currentTimeMillis() - start) / duration.toFloat())
            val newDx = startX + (endX - startX) * t
            val newDy = startY + (endY - startY) * t
            // postTranslate accumulates, so only the movement since the previous frame is applied.
            // E.g. moving the top from 130 to 100 applies -15 at halfway and another -15 on the
            // last frame.
            val moveX = newDx - dx
            val moveY = newDy - dy
            dx = newDx
            dy = newDy

            suppMatrix.postTranslate(moveX,moveY)
            imageMatrix = getDrawMatrix()

            if(t < 1f)
                postDelayed(this,16)

        }

    }


    /**
     * Reads one of the nine matrix entries through the reused scratch array.
     */
    fun getMatrixValue(matrix: Matrix, index:Int):Float{
        matrix.getValues(matrixValues)
        return matrixValues[index]
    }
    private val matrixValues = FloatArray(9)

    /**
     * Rebuilds baseMatrix so the image covers the crop box at one uniform scale. With no drawable
     * it stays identity and imageMatrix is not updated.
     */
    fun resetBaseMatrix(){
        baseMatrix.reset()
        val drawable = drawable?:return

        val cropWidth: Float = cropRect.width()
        val vHeight: Float = cropRect.height()

        val vWidth = cropWidth

        val dW: Int = drawable.intrinsicWidth
        val dH: Int = drawable.intrinsicHeight

        // 需要缩放的比例、位移的坐标
        val widthScale = vWidth / dW.toFloat()
        val heightScale = vHeight / dH.toFloat()
        var dx: Float
        var dy: Float
        val ratio = dW.toFloat() / dH.toFloat()

        // 垂直填充
        if (ratio > 1.0f || vWidth / vHeight < ratio) {
            baseMatrix.postScale(heightScale, heightScale)
            dx = (width - dW * heightScale) / 2.0f
            dy = cropRect.top
            baseMatrix.postTranslate(dx, dy)
        } else {
            baseMatrix.postScale(widthScale, widthScale)
            dx = cropRect.left
            dy = (getHeight() - dH * widthScale) / 2.0f
            baseMatrix.postTranslate(dx, dy)
        }

        // suppMatrix is not reset, so earlier gestures stay applied on top of the new fit.
        setImageMatrix(getDrawMatrix())

    }

}
