/*
 * Stacks a frame strip under a range seek bar that fills the layout, and keeps the strip inside
 * the bar's sliders and border on every layout pass. The bar's progress and section events go to
 * forwarders built with this layout. The screen sets the listeners and videoDuration from outside.
 */
package com.obnotro.vc.func.story.crop

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.story.crop.ProgressForwarder
import app.story.crop.SectionForwarder
import app.story.crop.VideoRangeSeekBar

class StoryVideoCropLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    @JvmField var coverView: LinearLayout
    lateinit var seekBar: VideoRangeSeekBar
    @JvmField var edgeMargin = 0f

    /**
     * Null until the owner sets it through setOnChangeProgress; readable through
     * getOnChangeProgress.
     */
    private var progressListener: ((Float) -> Unit)? = null

    /**
     * Null until the owner sets it through setOnSectionChange; readable through
     * getOnSectionChange.
     */
    private var sectionListener: ((Float, Float) -> Unit)? = null

    var videoDuration: Long = 0L

    fun getOnChangeProgress() = progressListener

    fun setOnChangeProgress(progress: ((Float) -> Unit)?) {
        progressListener = progress
    }

    fun getOnSectionChange() = sectionListener

    fun setOnSectionChange(section: ((Float, Float) -> Unit)?) {
        sectionListener = section
    }

    init {
        // Nineteen dp rounded down to whole pixels; FrameExtractTask and CoverFrameRunnable space the frames by it.
        edgeMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19f, context.resources.displayMetrics).toInt().toFloat()

        coverView = LinearLayout(context)
        // Added before the seek bar, so the bar draws on top of the frames.
        addView(coverView)

        seekBar = VideoRangeSeekBar(context)
        seekBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        seekBar.onChangeProgress = ProgressForwarder(this)
        seekBar.onSectionChange = SectionForwarder(this)
        addView(seekBar)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keep the frame strip inside the seek bar's sliders and border
        val l: Int = seekBar.slideW.toInt()
        val t: Int = (seekBar.seekBarTop + seekBar.strokeW).toInt()
        // seekBar fills the layout, so its right edge equals the layout width: with width 1000 and
        // slideW 40 the strip runs from 40 to 960.
        val r: Int = (seekBar.right - seekBar.slideW).toInt()
        val b: Int = (seekBar.seekBarTop + seekBar.seekBarHeight - seekBar.strokeW).toInt()
        coverView.layout(l, t, r, b)
    }
}
