package com.obnotro.vc.func.register.picker

import android.content.Context
import android.util.AttributeSet

/** Number wheel of the date picker: the platform NumberPicker with a listener that gets this view. */
class NumberPicker(context: Context, attrs: AttributeSet?) : android.widget.NumberPicker(context, attrs) {
    fun interface OnValueChangedListener {
        fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int)
    }

    fun interface OnStringValueListener {
        fun onStringValueChange(value: String)
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener?) =
        setOnValueChangedListener(listener?.let { OnValueChangeListener { _, oldVal, newVal -> it.onValueChange(this, oldVal, newVal) } })
}
