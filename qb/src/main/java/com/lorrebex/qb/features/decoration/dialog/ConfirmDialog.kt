/*
 * Shows a preview with two actions. Wear calls onConfirm but does not dismiss, so closing after
 * wearing is left to onConfirm. Not now only dismisses.
 */
package com.lorrebex.qb.features.decoration.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogWearConfirmBinding

/** After a purchase: the decoration's preview and "wear it now?"; Wear runs [onConfirm], Not now closes. */
class ConfirmDialog(ctx: Context, private val previewImage: String, private val onConfirm: () -> Unit) : Dialog(ctx) {
    val binding = DialogWearConfirmBinding.inflate(LayoutInflater.from(ctx))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The same ph_dialog background as the other decoration dialogs; it is set after
        // setContentView so the window already exists.
        window?.setBackgroundDrawableResource(R.drawable.ph_dialog)
        binding.svWearConfirmPreview.setSrc(previewImage)
        binding.tBtnWearConfirm.setOnClickListener { onConfirm() }
        binding.tvWearNotNow.setOnClickListener { dismiss() }
    }
}
