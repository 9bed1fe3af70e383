/*
 * A bottom sheet with a number picker over the configured call prices. The toolbar's left button
 * cancels; the right one dismisses and hands the caller the call type and the chosen price. Call
 * setType before show so the title matches, and call setOnConfirm to get the result.
 */
package dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogCallPriceSelectBinding
import com.lorrebex.qb.manager.ChatConfigManager

/** Picks a call price of [ChatConfigManager.callPrices] for the voice (type 0) or video call; the toolbar's right button confirms. */
class PriceSelectDialog(activity: BaseActivity<*>) : Dialog(activity) {
    private val binding = DialogCallPriceSelectBinding.inflate(layoutInflater)
    private var type = 0
    private var onConfirm: ((Int, Int) -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Read once, when the dialog is built; the picker's index points into this list.
        val prices = ChatConfigManager.callPrices
        binding.npkCallPrice.minValue = 0
        binding.npkCallPrice.maxValue = prices.size - 1
        binding.npkCallPrice.displayedValues = prices.map { it.toString() }.toTypedArray()
        binding.toolbarCallPriceSelect.setLeftBtn { dismiss() }
        binding.toolbarCallPriceSelect.setRightBtn {
            dismiss()
            // Example: with prices 10, 20, 30, the picker at 1 and type 1, this calls onConfirm(1,
            // 20).
            onConfirm?.invoke(type, prices[binding.npkCallPrice.value])
        }
    }

    fun setType(type: Int) {
        this.type = type
        binding.toolbarCallPriceSelect.setTitle(context.getString(if (type == 0) R.string.voice_call_price else R.string.video_call_price))
    }

    fun setOnConfirm(listener: (Int, Int) -> Unit) { onConfirm = listener }
}
