/*
 * Birth-date picker made of three NumberPickers for year, month and day, bounded from the start of
 * 1900 to today minus 18 years. Any picker change runs refreshRanges, which copies the picker
 * values into selectedDate and tightens the month and day bounds. The listener given to
 * setBirthday then receives the result. The pickers hold the chosen values, so syncFromPickers
 * must run before selectedDate is read.
 */
package com.lorrebex.libs.tools.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker
import com.lorrebex.lib.databinding.LayoutDateTimePickerBinding
import com.lorrebex.libs.utils.ClockUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimePicker(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private val binding = LayoutDateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Starts at the current time and matches the pickers only after syncFromPickers runs.
   */
  private val selectedDate = Calendar.getInstance()
  private val minDate = Calendar.getInstance()
  private val maxDate = Calendar.getInstance()

  private var onDateChanged: ((date: Date) -> Unit)? = null

  private val pickerListener = NumberPicker.OnValueChangeListener { _, _, _ ->
    refreshRanges()
    notifyDateChanged()
  }

  init {
    selectedDate.timeInMillis = ClockUtil.now()
    minDate.set(Calendar.YEAR, 1900)
    minDate.set(Calendar.MONTH, 0)
    minDate.set(Calendar.DAY_OF_MONTH, 1)
    // The latest allowed date is today minus 18 years; the time of day stays as it was at
    // construction.
    maxDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) - 18)
    maxDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH))
    maxDate.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH))

    binding.npDatetimeYear.apply {
      maxValue = maxDate.get(Calendar.YEAR)
      minValue = minDate.get(Calendar.YEAR)
      value = selectedDate.get(Calendar.YEAR)
      isFocusable = true
      isFocusableInTouchMode = true
      setOnValueChangedListener(pickerListener)
    }

    binding.npDatetimeMonth.apply {
      maxValue = maxDate.get(Calendar.MONTH) + 1
      minValue = minDate.get(Calendar.MONTH) + 1
      value = selectedDate.get(Calendar.MONTH) + 1
      isFocusable = true
      isFocusableInTouchMode = true
      setOnValueChangedListener(pickerListener)
    }

    binding.npDatetimeDay.apply {
      maxValue = maxDate.get(Calendar.DAY_OF_MONTH)
      minValue = minDate.get(Calendar.DAY_OF_MONTH)
      value = selectedDate.get(Calendar.DAY_OF_MONTH)
      isFocusable = true
      isFocusableInTouchMode = true
      setOnValueChangedListener(pickerListener)
    }
  }

  fun setBirthday(birthday: String, listener: ((date: Date) -> Unit)?) {
    if (birthday.isNotEmpty()) {
      val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
      // parse throws ParseException when the text cannot be read as yyyy-MM-dd; an empty string
      // skips this block and keeps the current selection.
      val date: Date? = fmt.parse(birthday)
      date?.let {
        selectedDate.time = date
        // Widening the ranges first keeps the new values from being limited by the old, narrower
        // ranges; refreshRanges narrows them again.
        binding.npDatetimeMonth.minValue = 1
        binding.npDatetimeMonth.maxValue = 12
        binding.npDatetimeDay.minValue = 1
        binding.npDatetimeDay.maxValue = 31
        binding.npDatetimeYear.value = selectedDate.get(Calendar.YEAR)
        binding.npDatetimeMonth.value = selectedDate.get(Calendar.MONTH) + 1
        binding.npDatetimeDay.value = selectedDate.get(Calendar.DAY_OF_MONTH)
        refreshRanges()
      }
    }
    // The listener is replaced even when birthday is empty, and it is called at once with the
    // current selection.
    this.onDateChanged = listener
    this.notifyDateChanged()
  }

  private fun daysInMonth(year: Int?, month: Int?): Int {
    // The month is 0-based. A null or non-positive year, a negative month or any Calendar
    // exception gives 0.
    return if (year == null || month == null || year <= 0 || month < 0) {
      0
    } else try {
      val cal = Calendar.getInstance()
      // After clear the day is 1, so the current day cannot roll a shorter month forward. For
      // example, year 2024 with month 1 gives 29.
      cal.clear()
      cal.set(Calendar.YEAR, year)
      cal.set(Calendar.MONTH, month)
      maxDayOfMonth(cal)
    } catch (e: Exception) {
      0
    }
  }

  private fun maxDayOfMonth(calendar: Calendar): Int {
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
  }

  private fun isSameMonth(cal1: Calendar, cal2: Calendar): Boolean {
    return isSameYear(cal1, cal2) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
  }

  private fun isSameYear(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
  }

  /**
   * Update the month and day pickers with the allowed date range.
   */
  private fun refreshRanges() {
    // Reading the pickers first lets isSameYear see the year just chosen.
    syncFromPickers()
    val year = binding.npDatetimeYear.value
    val month = binding.npDatetimeMonth.value
    val maxDay = daysInMonth(year, month - 1)

    binding.npDatetimeMonth.apply {
      // For example, if maxDate's month is 5, choosing maxDate's year caps the months at 5 and
      // moves a shown 9 down to 5.
      minValue = if (isSameYear(selectedDate, minDate)) {
        minDate.get(Calendar.MONTH) + 1
      } else {
        1
      }
      maxValue = if (isSameYear(selectedDate, maxDate)) {
        maxDate.get(Calendar.MONTH) + 1
      } else {
        12
      }

      if (value < minValue) {
        value = minValue
      }

      if (value > maxValue) {
        value = maxValue
      }
    }

    // Syncing again lets isSameMonth see a month that was clamped above.
    syncFromPickers()

    binding.npDatetimeDay.apply {
      minValue = if (isSameMonth(selectedDate, minDate)) {
        minDate.get(Calendar.DAY_OF_MONTH)
      } else {
        1
      }
      maxValue = if (isSameMonth(selectedDate, maxDate)) {
        maxDate.get(Calendar.DAY_OF_MONTH)
      } else {
        maxDay
      }

      if (value < minValue) {
        value = minValue
      }

      if (value > maxValue) {
        value = maxValue
      }
    }

    syncFromPickers()

    // When the day is at or past the month length, it is set to the picker's upper bound and the
    // listener is notified. This can reach the listener twice for one picker change, here and in
    // pickerListener.
    if (binding.npDatetimeDay.value >= maxDay) {
      binding.npDatetimeDay.value =
        when (binding.npDatetimeDay.maxValue) {
          maxDay -> {
            maxDay
          }
          else -> {
            binding.npDatetimeDay.maxValue
          }
        }

      notifyDateChanged()
    }
  }

  private fun notifyDateChanged() {
    // The callback gets the current picker values, and each call builds a new Date.
    this.syncFromPickers()
    onDateChanged?.let { callback ->
      callback(selectedDate.time)
    }
  }

  private fun syncFromPickers() {
    selectedDate.set(Calendar.YEAR, binding.npDatetimeYear.value)
    // The picker shows months 1 to 12 while Calendar counts them 0 to 11.
    selectedDate.set(Calendar.MONTH, binding.npDatetimeMonth.value - 1)
    selectedDate.set(Calendar.DAY_OF_MONTH, binding.npDatetimeDay.value)
  }
}
