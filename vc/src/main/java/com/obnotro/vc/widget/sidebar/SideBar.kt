/*
 * Draws a vertical column of index letters and turns touches on it into lookups in a string list.
 * Construction reads colours and text size from styled attributes into one shared TextPaint.
 * onMeasure sizes wrap_content from the tallest and widest glyph, and onSizeChanged splits the
 * height into equal rows that onDraw and onTouchEvent both use. On down or move, the touched row's
 * letter is matched against dataList and reported to listener; on up or cancel, the selection is
 * cleared, the idle background restored and listener.reset called.
 */
package com.obnotro.vc.widget.sidebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.attrs.ThemeAttrs
import app.gesture.GestureCallback
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import java.util.Locale

class SideBar(context: Context, set: AttributeSet?) : View(context, set, 0) {
    var listener: GestureCallback? = null
    /**
     * Searched on touch after uppercasing each entry with the default locale; it must be set
     * before a touch lands on a new row, since the lookup dereferences it with !!.
     */
    var dataList: List<String>? = null

    /**
     * 字母表
     */
    var indexArray = arrayOf(
        "Å",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    /**
     * 控件宽度
     */
    private var viewWidth = 0

    /**
     * 单个字母高度
     */
    private var itemHeight = 0f
    /**
     * Gap above the first row, set in onSizeChanged; onDraw adds it and onTouchEvent subtracts it
     * to map between y and row.
     */
    private var topOffset = 0f

    /**
     * 字母画笔
     */
    private var paint: TextPaint
    private var maxTextHeight = 0
    private var maxTextWidth = 0

    /**
     * 选中字母的下标
     */
    private var currentIndex = -1
    private val noColor = -1
    private var normalColor = Color.parseColor("#1A1A1A")
    private var selectedColor = Color.WHITE
    private var backgroundColor: Int = Color.WHITE
    private var textSize = 0f

    /**
     * 计算字母的最大宽度和高度
     */
    private val maxTextSize: Unit
        /**
         * Reading this property is what runs the measurement: each entry's advance width and
         * bounds height are compared against the stored maxima, which only ever grow.
         */
        private get() {
            for (index in indexArray) {
                var bounds = Rect()
                maxTextWidth =
                    Math.max(maxTextWidth, paint.measureText(index).toInt()
                )
                paint.getTextBounds(index, 0, index.length, bounds)
                maxTextHeight = Math.max(
                    maxTextHeight,
                    bounds.height()
                )
            }
        }

    /**
     * Only replaces the array; row height is derived from its size in onSizeChanged, so a change
     * in length takes effect after the next size change.
     */
    fun setIndexsArray(indexArray: Array<String>) {
        this.indexArray = indexArray
    }

    /**
     * 绘制字母
     *
     * @param canvas 画布
     */
    @SuppressLint("CanvasSize")
    protected override fun onDraw(canvas: Canvas) {
        val len = indexArray.size
        for (i in 0 until len) {
            val index = indexArray[i]
            var bounds = Rect()
            // Centres each entry by its advance width; y is the baseline, placed so the glyph
            // bounds sit centred in the row, e.g. itemHeight 20, bounds height 10, row 2 gives 40
            // + 15 = 55.
            val x = (viewWidth - paint.measureText(index).toInt()) / 2.0f
            paint.getTextBounds(index, 0, index.length, bounds)
            val y = (topOffset + i * itemHeight + (itemHeight + bounds.height()) / 2)
            canvas.drawText(index, x, y, paint)
        }
    }

    /**
     * 测量view的宽高,处理wrap_content布局大小适配，高度平均分配
     *
     * @param widthMeasureSpec 测量宽
     * @param heightMeasureSpec 测量高
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only wrap_content (AT_MOST) sizes are replaced, e.g. 27 entries with tallest glyph 12
        // give height (12 + 15) * 27 = 729, and widest glyph 30 gives width 40.
        if (heightMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.AT_MOST) {
            maxTextSize
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = (maxTextHeight + 15) * indexArray.size
            }
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = maxTextWidth + 10
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * view大小改变时调用，获取view的尺寸
     *
     * @param w view当前宽度
     * @param h view当前高度
     * @param oldw 原始宽度
     * @param oldh 原始高度
     */
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        // Equal rows across the full height, e.g. 540 px and 27 entries give 20 px per row.
        itemHeight = h * 1.0f / indexArray.size
        topOffset = (h - itemHeight * indexArray.size) / 2
    }

    /**
     * 重写onTouchEvent方法，处理手势事件
     *
     * @param event 手势事件
     * @return 是否处理成功
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // Row under the finger; with 20 px rows and topOffset 0, y = 45 gives index 2, the
                // third entry.
                val index = ((event.y - topOffset) / itemHeight).toInt() //获取选中下标
                // Repeat moves within the same row and touches outside the rows are consumed
                // without notifying the listener.
                if (index == currentIndex) {
                    return true
                }
                if (index < 0 || index >= indexArray.size) {
                    return true
                }
                currentIndex = index
                if (selectedColor != noColor) {
                    setBackgroundColor(selectedColor)
                }
                run {
                    var i = 0
                    // Reports the first dataList position whose uppercased text equals the letter;
                    // if the loop reaches the last entry without a match it reports -1, and an
                    // empty list reports nothing.
                    while (dataList!!.size > i) {
                        if (indexArray[index] == dataList!![i].uppercase(Locale.getDefault())) {
                            listener?.onGesture(
                                indexArray[index],
                                i,
                                index, event.x, event.y
                            )
                            return true
                        }
                        if (i == dataList!!.size - 1) {
                            listener?.onGesture(indexArray[index], -1, index, event.x, event.y)
                        }
                        i++
                    }
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                currentIndex = -1
                if (backgroundColor != noColor) {
                    setBackgroundColor(backgroundColor)
                }
                listener?.reset()
                return true
            }
        }
        return true
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param set 属性集合
     */
    init {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            resources.displayMetrics
        ) //默认14sp

        // Attribute order in ThemeAttrs.tabAttrs decides meaning: 0 text colour, 1 text size, 2
        // background while touched, 3 idle background; absent ones keep the defaults set above.
        val a = context.obtainStyledAttributes(set, ThemeAttrs.tabAttrs, 0, 0)
        for (i in 0 until a.indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                0 -> normalColor = a.getColor(attr, normalColor)
                1 -> textSize =
                    a.getDimensionPixelSize(attr, textSize.toInt()).toFloat()
                2 -> selectedColor = a.getColor(attr, selectedColor)
                3 -> backgroundColor = a.getColor(attr, backgroundColor)
            }
        }
        a.recycle()
        // Must exist before measuring or drawing, since maxTextSize and onDraw both read it.
        paint = TextPaint()
        paint.color = normalColor
        paint.textSize = textSize
        val typeface: Typeface? = ResourcesCompat.getFont(BaseApplication.getApplication(), R.font.mulish_bold)
        paint.isAntiAlias = true
        paint.typeface = typeface
        if (backgroundColor != noColor) {
            setBackgroundColor(backgroundColor)
        }
    }
}
