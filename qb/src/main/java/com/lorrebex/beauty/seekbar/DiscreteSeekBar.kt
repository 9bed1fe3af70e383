/*
 * Fixes the range at 0..100 and forwards only moves made by the user. Code that sets progress, as
 * the beauty panel does when switching tabs, never triggers onValueChange and never writes back to
 * the settings.
 */
package com.lorrebex.beauty.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/** A 0..100 slider; [onValueChange] gets the value the user moves it to. */
class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
    var onValueChange: ((Int) -> Unit)? = null

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onValueChange?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
