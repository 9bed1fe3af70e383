/*
 * Keystrokes go only to the hidden input field. After each change, showText redraws all six boxes
 * from the whole text and the listener receives that text, so the boxes hold no state of their
 * own.
 */
package com.lorrebex.qb.features.login.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.lorrebex.qb.databinding.LayoutSmsVCodesBinding

/**
 * The 6-digit code entry: an invisible edit field over the boxes takes the input, one [SmsVCodeItemView] per digit
 * shows it, and the cursor blinks in the next empty box. The listener gets the whole input on every change.
 */
class SmsVCodeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = LayoutSmsVCodesBinding.inflate(LayoutInflater.from(context), this, true)
    private val items = listOf(binding.sivCode1, binding.sivCode2, binding.sivCode3, binding.sivCode4, binding.sivCode5, binding.sivCode6)
    private val input = binding.etSmsCodeInput
    private var listener: ((String) -> Unit)? = null

    init {
        // Caps the input at CODE_LENGTH characters, so showText never gets more characters than
        // there are boxes and longer pasted text is cut.
        input.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                showText(text)
                listener?.invoke(text)
            }
        })
        // Draws the empty state at once, so the first box shows the cursor before any typing.
        showText("")
    }

    private fun showText(text: String) {
        items.forEachIndexed { i, item ->
            item.setEnterText(text.getOrNull(i)?.toString() ?: "")
            // The cursor goes in the box at index text.length. With "12", boxes 0 and 1 show the
            // digits and box 2 blinks; with all six entered, no box gets the cursor.
            item.setTvFocus(i == text.length)
        }
    }

    fun setInputListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setAllTextColor(color: Int) = items.forEach { it.setEnterTextColor(color) }

    /**
     * Focuses the hidden field first and then asks for the soft keyboard on it, since the boxes
     * themselves take no input.
     */
    fun requestInputFocus() {
        input.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
