/*
 * A composite view with year, month and day wheels, limited to dates from 1 January 1900 up to the
 * same calendar day 18 years before today. All three wheels send changes to one
 * DateTimePickerListener that is given this view. updateRanges narrows the month and day wheels to
 * the year and month shown. confirmSelection copies the wheel values into selectedDate and reports
 * the result as a yyyy-MM-dd string.
 */
package com.obnotro.vc.func.register.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.register.picker.listeners.DateTimePickerListener
import com.obnotro.vc.databinding.PickerLayoutDateBinding
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Locale

class DateTimePicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var binding: PickerLayoutDateBinding
    lateinit var selectedDate: Calendar
    private lateinit var minDate: Calendar
    private lateinit var maxDate: Calendar
    /**
     * The one listener instance is attached to all three wheels.
     */
    private val valueChangedListener = DateTimePickerListener(this)
    var onDateSelectedListener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(date: String)
    }

    init {
        binding = PickerLayoutDateBinding.inflate(LayoutInflater.from(context), this, true)


        this.selectedDate = Calendar.getInstance()
        this.minDate = Calendar.getInstance()
        this.maxDate = Calendar.getInstance()
        // Only year, month and day are set, so minDate keeps the current time of day.
        minDate.set(Calendar.YEAR, 1900)
        minDate.set(Calendar.MONTH, 0)
        minDate.set(Calendar.DATE, 1)
        // The latest selectable date lies 18 years before today.
        maxDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
        maxDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
        maxDate.set(Calendar.DATE, selectedDate.get(Calendar.DATE))
        binding.yearPicker.apply {
            maxValue = maxDate.get(Calendar.YEAR)
            minValue = minDate.get(Calendar.YEAR)
            value = selectedDate.get(Calendar.YEAR)
            isFocusable = true
            isFocusableInTouchMode = true
            setOnValueChangedListener(valueChangedListener)
        }
        binding.monthPicker.apply {
            // The wheel shows months as 1 to 12, while Calendar.MONTH counts from 0. For example,
            // June (5) becomes 6.
            maxValue = maxDate.get(Calendar.MONTH) + 1
            minValue = minDate.get(Calendar.MONTH) + 1
            value = selectedDate.get(Calendar.MONTH) + 1
            isFocusable = true
            isFocusableInTouchMode = true
            setOnValueChangedListener(valueChangedListener)
        }
        binding.dayPicker.apply {
            maxValue = maxDate.get(Calendar.DATE)
            minValue = minDate.get(Calendar.DATE)
            value = selectedDate.get(Calendar.DATE)
            isFocusable = true
            isFocusableInTouchMode = true
            setOnValueChangedListener(valueChangedListener)
        }
    }

    fun updateSelectedDateFromPickers() {
        selectedDate.set(Calendar.YEAR, binding.yearPicker.value)
        // This undoes the 1-based month shift before writing back into the Calendar.
        selectedDate.set(Calendar.MONTH, binding.monthPicker.value - 1)
        selectedDate.set(Calendar.DATE, binding.dayPicker.value)
    }

    /**
     * Fits the month and day wheels to the year and month shown: up to December and the month's
     * last day, or up to maxDate in maxDate's own year and month.
     */
    fun updateRanges() {
        val inMaxYear = binding.yearPicker.value == maxDate.get(Calendar.YEAR)
        binding.monthPicker.maxValue = if (inMaxYear) maxDate.get(Calendar.MONTH) + 1 else 12
        // clear() drops the time fields, leaving the first day of the shown month.
        // getActualMaximum then gives its length, for example 29 for February 2000 and 28 for
        // February 1900.
        val month = Calendar.getInstance().apply { clear(); set(binding.yearPicker.value, binding.monthPicker.value - 1, 1) }
        // With maxDate at 2006-06-15 and the year 2006 shown, month 6 allows days up to 15, while
        // month 5 allows days up to 31.
        binding.dayPicker.maxValue = if (inMaxYear && binding.monthPicker.value == binding.monthPicker.maxValue)
            maxDate.get(Calendar.DATE) else month.getActualMaximum(Calendar.DATE)
    }

    fun confirmSelection() {
        updateSelectedDateFromPickers()
        // Locale.US keeps the digits ASCII. MM and dd are zero-padded, for example 2000-02-09.
        onDateSelectedListener?.onDateSelected(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(selectedDate.time))
    }

}
