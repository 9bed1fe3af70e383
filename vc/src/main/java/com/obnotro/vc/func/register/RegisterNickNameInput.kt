/*
 * A nickname entry panel that inflates its layout into itself. The clear icon empties the field,
 * and the confirm button passes the field's current text to onOkClick. A text watcher keeps the
 * confirm button's selected state and a length counter matched to the text. setupKeyboardHeight
 * only stores the value in keyboardHeight.
 */
package com.obnotro.vc.func.register

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.room.controller.NewlineFilter
import com.obnotro.vc.databinding.LayoutRegisterInputNicknameBinding

class RegisterNickNameInput(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
     val binding: LayoutRegisterInputNicknameBinding = LayoutRegisterInputNicknameBinding.inflate(LayoutInflater.from(context), this, true)

    var keyboardHeight = 0

    var onOkClick: ((String)->Unit)? = null
    var onCloseClick: (()->Unit)? = null

    init {
        binding.clearIcon.setOnClickListener {
            binding.etNickname.setText("")
        }

        binding.confirmButton.setOnClickListener {
            onOkClick?.invoke(binding.etNickname.text.toString())
        }

        // The existing filters are copied and NewlineFilter is appended, so filters set in the
        // layout stay in force.
        binding.etNickname.filters = binding.etNickname.filters.toList().toMutableList().apply {
            add(NewlineFilter())
        }.toTypedArray()

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only text with a non-whitespace character selects the button; three spaces leave
                // it unselected. The click listener passes the text either way.
                binding.confirmButton.isSelected = !s.toString().isBlank()
                // The counter counts every character, spaces included: "Ann Lee" shows "7/20".
                binding.countText.text =  "${s?.toString()?.length}/20"
            }
        })

    }

    fun setupKeyboardHeight(height: Int){
        keyboardHeight = height
    }


}
