/*
 * Fits the drawable inside the view when layout first settles, then lets touch moves pan it and a
 * runnable animate it toward a target scale. All changes go into one private matrix that is pushed
 * to the view through imageMatrix after each step; curMatrixRectF maps the drawable bounds through
 * that matrix, and the pan and zoom code both read it to keep the image in bounds. onTouch passes
 * each event to the gesture detector first, then to the scale detector, and only then runs its own
 * drag handling. clampTranslation only acts on axes that the last drag allowed, while centerImage
 * chooses axes from the image size alone.
 */
package com.lorrebex.libs.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import gesture.ZoomScaleListener
import kotlin.math.min
import kotlin.math.sqrt

class ZoomImageView (context: Context, attributeSet: AttributeSet?, defStyle:Int)
    :AppCompatImageView(context,attributeSet,defStyle),View.OnTouchListener,
    ViewTreeObserver.OnGlobalLayoutListener{

    constructor(context: Context, attributeSet: AttributeSet?):this(context,attributeSet,0)

    companion object {
        // A threshold of 0 makes any move, even a zero one, count as a drag.
        const val dragBeyondThreshold = 0f
        // These are the view-space edges that clampTranslation pulls the image's top and left back
        // to.
        const val topDestination = 0f
        const val leftDestination = 0f
    }


    /**
     * In the code shown this flag is only ever cleared, when a ZoomAnimator reaches its target.
     */
    private var zooming = false

    /**
     * 触摸点当前的坐标
     * */
    private var lastTouchX = 0.0f
    /**
     * These hold the average position of all pointers from the previous event, and each move is
     * measured from them.
     */
    private var lastTouchY = 0.0f
    private var dragging = false
    /**
     * These are recomputed on every drag move and then read by clampTranslation, so clamping skips
     * an axis on which the image is smaller than the view.
     */
    private var allowVertical = false
    private var allowHorizontal = false
    /**
     * This is the pointer count from the previous event. When the count changes, the drag baseline
     * is reset, so adding or lifting a finger does not make the image jump by the centroid shift.
     */
    private var pointerCount = 0
    private val matrix = Matrix()
    /**
     * This is a scratch buffer reused by matrixScale, so each read overwrites the previous one.
     */
    private val matrixValues = FloatArray(9)
    private val scaleDetector = ScaleGestureDetector(context,ZoomScaleListener(this))
    private var gestureDetector = GestureDetector(context,ZoomGestureListener(this))
    /**
     * This holds the fit scale chosen in the last onGlobalLayout that reset the matrix.
     */
    var initScale = 1.0f
    private var laidOutDrawable: Drawable? = null
    private var laidOutWidth = 0
    private var laidOutHeight = 0
    init {
        scaleType = ScaleType.MATRIX
        setOnTouchListener(this)

    }

    /**
     * A new rect is built on each read; with no drawable it stays empty at 0,0,0,0.
     */
    private val curMatrixRectF:RectF get() {
        val rectF = RectF()
        drawable?.let { dw ->
            rectF.set(0f, 0f, dw.intrinsicWidth.toFloat(), dw.intrinsicHeight.toFloat())
            matrix.mapRect(rectF)
        }
        return rectF
    }
    /**
     * This reads MSCALE_X only. It equals the zoom factor because this class only posts scales and
     * translations onto the matrix.
     */
    private val matrixScale:Float get() {
        matrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // The matrix is reset only when the view size or the drawable changes, so other layout passes keep the user's zoom and pan.
        if (drawable === laidOutDrawable && width == laidOutWidth && height == laidOutHeight) return
        laidOutDrawable = drawable
        laidOutWidth = width
        laidOutHeight = height
        matrix.reset()
        //获取控件尺寸和图片的尺寸
        val d = drawable ?:return

        val margin = 0
        val vWidth = width - 2*margin
        val vHeight = height - 2*margin
        //原始图片的尺寸
        val w = d.intrinsicWidth
        val h = d.intrinsicHeight
        //非原始图像的缩放尺寸。假如原始图像的宽度大于控件的宽度
        val sc = when {
            w > vWidth && h <= vHeight -> {
                //计算图片宽度或高度缩放大小
                (1.0f * vWidth/w)
            }
            h > vHeight && w <= vWidth-> {
                (1.0f*vHeight/h)
            }
            w > vWidth && h > vHeight->{
                min(1.0f*vWidth/w,1.0f*vHeight/h).toDouble().toFloat()
            }
            else -> 1.0f
        }
        initScale = sc
        //图片居中
        matrix.postTranslate(((vWidth-w)/2).toFloat(),((vHeight-h)/2).toFloat())
        //图片的初始位置按百分比缩放
        matrix.postScale(sc,sc,(width/2).toFloat(),(height/2).toFloat())
        //更新容器
        setImageMatrix(matrix)
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // 1.手势
        if (gestureDetector.onTouchEvent(event))
            // When the gesture detector consumes an event, the scale detector and the drag code
            // below do not see it.
            return true
        // 2.缩放
        scaleDetector.onTouchEvent((event))
        //计算手指中心点
        val pointerCount = event.pointerCount
        // Averaging every pointer lets a pinch also pan, by the movement of the fingers' midpoint.
        var x = 0.0f
        var y = 0.0f
        for (i in 0 until pointerCount){
            x += event.getX(i)
            y += event.getY(i)
        }
        x /=pointerCount.toFloat()
        y /= pointerCount.toFloat()
        //如果改变了触摸点的个数，需要重置
        if (pointerCount != this.pointerCount){
            dragging = false
            this.lastTouchX = x
            this.lastTouchY = y
        }
        this.pointerCount = pointerCount

        val r = curMatrixRectF

        // event.action has no pointer index masked out, so pointer up and down events fall to the
        // default branch.
        return when(event.action){
            MotionEvent.ACTION_DOWN->{
                // 如果图片矩形已经超过ImageView的范围，禁止父容器拦截事件
                if (r.width() > width || r.height() > height) {
                    // Claiming the gesture here stops a scrolling parent from taking the drag
                    // while the image is larger than the view.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP-> {
                // Zeroing the count makes the next touch reset the last position through the
                // mismatch check above.
                this.pointerCount = 0
                true
            }
            MotionEvent.ACTION_MOVE->{
                // 如果图片矩形已经超过ImageView的范围，禁止父容器拦截事件
                if (r.width() > width || r.height() > height) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                var dx = x - this.lastTouchX
                var dy = y - this.lastTouchY
                //拖曳
                if (!dragging){
                    dragging = isBeyondThreshold(dx,dy)
                }
                if (dragging && drawable != null){
                    //这里是选择移动方向
                    allowVertical = true
                    allowHorizontal = true
                    // 如果图片预缩放矩形宽度小于ImageView宽度，禁止横向移动
                    if (r.width() < width) {
                        allowHorizontal = false
                        dx = 0f
                    }

                    // 如果图片预缩放矩形高度小于ImageView高度，禁止纵向移动
                    if (r.height() < height) {
                        allowVertical = false
                        dy = 0f
                    }

                    matrix.postTranslate(dx,dy)
                    // The clamp runs after the move, so an overshoot past an edge is undone within
                    // the same event.
                    clampTranslation()
                    imageMatrix = matrix
                }
                // The baseline is updated even when no drag happened, so the next delta counts
                // only the newest motion.
                this.lastTouchX = x
                this.lastTouchY = y
                true
            }
            else -> true
        }
    }

    /**
     * 将图片的平移限制在控件边界内
     * */
    private fun clampTranslation(){
        //1.求出缩放后图片的宽和高
        val r = curMatrixRectF
        //2.设定移动范围
        val w = width
        val h = height
        var translateX = 0f
        var translateY = 0f
        // The later bottom check overrides the top check when both hold, and likewise right over
        // left.
        if (r.top > topDestination&& allowVertical)
            translateY = topDestination - r.top
        if (r.bottom < h.toFloat() && allowVertical)
            translateY = h.toFloat() - r.bottom
        if (r.left > leftDestination && allowHorizontal)
            translateX = leftDestination - r.left
        if (r.right < w.toFloat() && allowHorizontal){
            translateX = w.toFloat() - r.right
        }
        matrix.postTranslate(translateX,translateY)
    }

    private fun isBeyondThreshold(dx:Float,dy:Float): Boolean {
        return sqrt((dx*dx + dy*dy).toDouble()) >= dragBeyondThreshold
    }

    internal inner class ZoomAnimator(
        private val scale:Float,
        private val x:Float,
        private val y:Float
    ):Runnable{
        override fun run() {
            //1.每次放大过程中的百分比
            val value = if (matrixScale < scale) 1.07f else 0.93f
            matrix.postScale(
                value, value, x, y
            )
            //2.计算
            centerImage()
            imageMatrix = matrix

            //3.继续缩放的控制
            val tempScale = matrixScale
            // Stops once the target is reached or passed in the current direction.
            if (value > 1.0f && tempScale < scale || value < 1.0f && scale < tempScale){
                postDelayed(this,16)
            }else{
                // This final step removes the overshoot: in the example, 2 / 2.105 is about 0.95,
                // which lands on exactly 2.0 about the same pivot.
                matrix.postScale(
                    scale / tempScale, scale / tempScale,x,y
                )
                centerImage()
                imageMatrix = matrix
                zooming = false
            }
        }

    }

    /**
     * This is used after each zoom step. Axes where the image spans the view are pinned to its
     * edges, and the other axes are centred.
     */
    private fun centerImage(){
        //1.求出缩放后图片的宽和高
        val r = curMatrixRectF
        //2.设定移动范围
        val w = width
        val h = height
        var translateX = 0f
        var translateY = 0f
        // Edges are pinned only when the image spans the view on that axis; narrower axes are
        // centred below instead.
        if (r.width() >= w){
            if (r.left > 0)
                translateX = -r.left
            // As in clampTranslation, when both edge checks hold, the right edge wins over the
            // left; the same goes for bottom over top below.
            if (r.right < w){
                translateX = w - r.right
            }
        }

        if (r.height() >= h){
            if (r.top > 0)
                translateY = -r.top
            if (r.bottom < h){
                translateY = h - r.bottom
            }
        }

        //如果宽或者高小于控件的宽或者高，则让其居中
        if (r.width() < w.toFloat()){
            // Moves the image centre onto the view centre; e.g. view 1000, right 700, width 400
            // gives 500-700+200 = 0.
            translateX = w.toFloat()*0.5f-r.right+0.5f*r.width()
        }
        if (r.height() < h.toFloat()){
            translateY = h.toFloat()*0.5f-r.bottom + 0.5f*r.height()
        }
        matrix.postTranslate(translateX,translateY)

    }
}
