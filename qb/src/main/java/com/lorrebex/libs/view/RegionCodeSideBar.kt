/*
 * Vertical index bar that splits its height into one equal row per entry in indexLetters. It draws
 * each letter centered in its row and marks currentIndex with a red filled circle and white text.
 * A touch or drag maps its y to a row and reports it through onSideBarTouch with the position of
 * the first matching tag, or -1; lifting or cancelling calls onSideBarTouchEnd. setTags must be
 * called before touches report anything, and setCurrentIndex moves the highlight from a tag
 * position. Row sizes come from onSizeChanged.
 */
package com.lorrebex.libs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.lib.R

class RegionCodeSideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Built after the attributes are read, so it starts with their size and color; assigning
     * textSize later does not reach this paint, while textColor is reread in onDraw.
     */
    private var textPaint: TextPaint
    private var circlePaint: Paint

    var textColor = Color.BLACK
    var textSize = ScreenUtils.spToPx(11).toFloat()

    private var viewWidth = 0
    private var itemHeight = 0f
    private var topOffset = 0f
    /**
     * This is -1 while no finger is down; otherwise it holds the row last handled, and is used to
     * skip repeat callbacks while a drag stays in one row.
     */
    private var touchedIndex = -1

    var indexLetters: List<String> = listOf("Å","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z")
    var onSideBarTouch: ((indexLetter: String, index: Int, touchedIndex: Int, x: Float, y: Float) -> Unit)? = null
    var onSideBarTouchEnd: (() -> Unit)? = null
    private var tags: List<String>? = null

    /**
     * Only ever grow, and are filled only when measured with AT_MOST.
     */
    var maxIndexTextWidth = 0
    var maxIndexTextHeight = 0

    private var currentIndex = 0

    init {
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.RegionCodeSideBar, 0, 0)
        for (index in 0 until attrsArray.indexCount) {
            when (attrsArray.getIndex(index)) {
                R.styleable.RegionCodeSideBar_textSize -> textSize =
                    attrsArray.getDimensionPixelSize(R.styleable.RegionCodeSideBar_textSize, textSize.toInt())
                        .toFloat()
                R.styleable.RegionCodeSideBar_textColor -> textColor =
                    attrsArray.getColor(R.styleable.RegionCodeSideBar_textColor, textColor)
            }
        }
        attrsArray.recycle()

        textPaint = TextPaint().apply {
            color = textColor
            textSize = this@RegionCodeSideBar.textSize
            isAntiAlias = true
        }

        circlePaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.FILL
        }
    }

    private fun getMaxIndexTextSize() {
        for (str in indexLetters) {
            maxIndexTextWidth = maxIndexTextWidth.coerceAtLeast(measureTextWidth(str))
            maxIndexTextHeight = maxIndexTextHeight.coerceAtLeast(measureTextHeight(str))
        }
    }

    fun measureTextHeight(text: String): Int {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    fun measureTextWidth(text: String): Int {
        return textPaint.measureText(text).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        indexLetters.forEachIndexed { index, letter ->
            val x: Float = (viewWidth - measureTextWidth(letter)) / 2f
            // The baseline centers the text bounds' height in the row: with itemHeight 40 and a 12
            // px tall letter, row 2 draws at 80 + 26 = 106.
            val y = itemHeight * index + (itemHeight + measureTextHeight(letter)) / 2f
            if (index == currentIndex) {
                textPaint.color = Color.WHITE
                canvas.drawCircle(
                    viewWidth / 2f,
                    itemHeight * index + itemHeight / 2,
                    ScreenUtils.dpToPx(8).toFloat(),
                    circlePaint
                )
            } else {
                textPaint.color = textColor
            }
            canvas.drawText(letter, x, y, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height =
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                // For wrap_content, each row gets the tallest letter's height plus 6 dp; for
                // example, 27 letters of 12 px, with 6 dp as 18 px, give 27 × 30 = 810.
                MeasureSpec.AT_MOST -> {
                    getMaxIndexTextSize()
                    indexLetters.size * (maxIndexTextHeight + ScreenUtils.dpToPx(6))
                }
                else -> {
                    MeasureSpec.getSize(heightMeasureSpec)
                }
            }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        itemHeight = h * 1f / indexLetters.size
        // itemHeight divides h evenly, so topOffset comes out as 0 up to float rounding.
        topOffset = (h - itemHeight * indexLetters.size) / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // toInt truncates toward zero, so a touch just above the top (say y = -5 with
                // itemHeight 40) still maps to row 0.
                val touchedIndex = ((event.y - topOffset) / itemHeight).toInt()
                if (touchedIndex == this.touchedIndex) {
                    return true
                }
                if (touchedIndex < 0 || touchedIndex >= indexLetters.size) {
                    return true
                }

                this.touchedIndex = touchedIndex
                // With null or empty tags, the row is remembered but nothing is reported. The
                // return inside forEachIndexed leaves onTouchEvent at the first tag whose
                // uppercase equals the letter; -1 is reported only after the last tag fails to
                // match.
                tags?.forEachIndexed { index, str ->
                    if (indexLetters[touchedIndex] == str.uppercase()) {
                        onSideBarTouch?.invoke(
                            indexLetters[touchedIndex],
                            index,
                            touchedIndex,
                            event.x,
                            event.y
                        )
                        return true
                    } else if (index == tags!!.size - 1) {
                        onSideBarTouch?.invoke(indexLetters[touchedIndex], -1, touchedIndex, event.x, event.y)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resetting lets the next touch on the same row report again.
                touchedIndex = -1
                onSideBarTouchEnd?.invoke()
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true
    }

    fun setCurrentIndex(index: Int) {
        // index must be within tags; the tag is matched exactly, without the uppercasing used for
        // touches, and no match gives indexOf(null) = -1, so no row is highlighted.
        val letter = indexLetters.firstOrNull { it == (tags?.get(index) ?: "") }
        if (currentIndex != indexLetters.indexOf(letter)) {
            currentIndex = indexLetters.indexOf(letter)
            invalidate()
        }
    }

    fun setTags(tags: List<String>) {
        this.tags = tags
    }
}
