/*
 * Swaps the send and more-features buttons as the input changes between empty and non-empty text.
 * Only afterTextChanged does anything.
 */
package app.chat

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.obnotro.vc.func.chat.ChatActivity

class InputTextWatcher(
    private val activity: ChatActivity
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text, which shows more-features.
        val text = s?.toString() ?: ""
        if (text.isNotEmpty()) {
            activity.binding.ivSend.isVisible = true
            // Invisible rather than gone keeps each button's space, so the input row does not
            // shift when they swap.
            activity.binding.ivMoreFeature.isInvisible = true
        } else {
            activity.binding.ivSend.isInvisible = true
            activity.binding.ivMoreFeature.isVisible = true
        }
    }
}
