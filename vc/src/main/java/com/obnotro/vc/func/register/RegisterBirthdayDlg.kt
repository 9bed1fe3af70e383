/*
 * A bottom-anchored dialog for picking a birthday with the DateTimePicker. The constructor seeds
 * the picker's wheels from a "yyyy-MM-dd" string, then attaches a listener that copies every
 * reported date into selectedDate. Save pulls the current wheel values once more, hands any
 * non-empty date to onBirthdaySelected and dismisses. Close only dismisses.
 */
package com.obnotro.vc.func.register

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogRegisterBirthdayBinding
import com.obnotro.vc.func.register.picker.DateTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar

class RegisterBirthdayDlg(context: Context, private val birthday: String) : BaseDialog(context, 0, Gravity.BOTTOM, false) {

    /**
     * Stays empty until the picker reports a date. Save forwards nothing while it is empty.
     */
    private var selectedDate: String = ""
    @JvmField var onBirthdaySelected: ((String) -> Unit)? = null

    private val binding = DialogRegisterBirthdayBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            // The wheels as they stand are reported first, so the save keeps the date shown.
            binding.datePicker.confirmSelection()
            if(selectedDate.isNotEmpty()){
                onBirthdaySelected?.invoke(selectedDate)
            }
            dismiss()
        }

        // 日期变化监听
        val dateListener = object : DateTimePicker.OnDateSelectedListener {
            override fun onDateSelected(date: String) {
                selectedDate = date
            }
        }

        // With an empty birthday the picker keeps the date it started with.
        if (birthday.isNotEmpty()) {
            // 用传入的生日初始化日期选择器
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Example: "1995-07-14" puts 1995 on the year wheel, 7 on the month wheel
            // (Calendar.MONTH is zero-based, so 6 plus one) and 14 on the day wheel.
            val initialDate = sdf.parse(birthday)
            initialDate?.let { date ->
                // 设置 DateTimePicker 的初始日期
                binding.datePicker.selectedDate.time = date // 更新 selectedDate
                binding.datePicker.binding.yearPicker.value = binding.datePicker.selectedDate.get(Calendar.YEAR)
                // updateRanges runs after the year and again after the month. Each later wheel is
                // then set against ranges built from the values just written.
                binding.datePicker.updateRanges()
                binding.datePicker.binding.monthPicker.value = binding.datePicker.selectedDate.get(Calendar.MONTH) + 1
                binding.datePicker.updateRanges()
                binding.datePicker.binding.dayPicker.value = binding.datePicker.selectedDate.get(Calendar.DAY_OF_MONTH)
            }
        }

        // The listener is attached only after the wheels are seeded. The confirmSelection that
        // follows then reports the seeded date, not the wheels' earlier values.
        binding.datePicker.onDateSelectedListener = dateListener
        // 手动触发一次，确保 selectedDate 更新
        binding.datePicker.confirmSelection()
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
