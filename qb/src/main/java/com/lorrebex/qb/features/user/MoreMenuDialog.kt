/*
 * Builds a menu dialog at the bottom of the screen with close, block and report actions.
 */
package com.lorrebex.qb.features.user

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lorrebex.qb.databinding.DialogUserMoreBinding

/** The "more" menu on another user: block runs [onBlock], report runs [onReport]; each closes the menu first. */
class MoreMenuDialog(context: Context, onBlock: () -> Unit, onReport: () -> Unit) : Dialog(context) {
    private val binding = DialogUserMoreBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // Full width at the bottom, with the height following the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvBlock.setOnClickListener {
            // Dismissing first means the menu is gone before the action runs, whatever the action
            // opens.
            dismiss()
            onBlock()
        }
        binding.tvReport.setOnClickListener {
            dismiss()
            onReport()
        }
    }
}
