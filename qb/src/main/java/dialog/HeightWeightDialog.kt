/*
 * Offers two unit labels, "cm/kg" and "in/lb", and hands the picked label to the listener before
 * closing. The toolbar's left button closes the dialog without a pick.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.lorrebex.qb.databinding.DialogHeightWeightBinding

/** Picks the units heights and weights show in: metric or imperial. */
class HeightWeightDialog(activity: Activity) : Dialog(activity) {
    /**
     * Defaults to doing nothing, so a pick made with no registered listener only closes the
     * dialog.
     */
    private var onChanged: (String) -> Unit = {}

    /**
     * Can be set before or after the dialog is shown, because pick reads the field at click time.
     */
    fun setOnHeightWeightChangedListener(listener: (String) -> Unit) {
        onChanged = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogHeightWeightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.toolbarSetWH.setLeftBtn { dismiss() }
        // The label each option shows is the exact string the listener receives.
        binding.tvWHSel1.text = METRIC
        binding.tvWHSel2.text = IMPERIAL
        binding.tvWHSel1.setOnClickListener { pick(METRIC) }
        binding.tvWHSel2.setOnClickListener { pick(IMPERIAL) }
    }

    private fun pick(unit: String) {
        onChanged(unit)
        dismiss()
    }

    private companion object {
        const val METRIC = "cm/kg"
        const val IMPERIAL = "in/lb"
    }
}
