/*
 * Shows a dialog that closes only when its message text is tapped, because touching outside it is
 * disabled.
 */
package com.obnotro.vc.func.agora.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgoraViolationBinding

class AgoraViolationDialog(context: Context): BaseDialog(context), View.OnClickListener {

  private var binding: DialogAgoraViolationBinding? = null

  override fun onClick(v: View) {
    if (v == binding?.messageText) {
      dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogAgoraViolationBinding.inflate(layoutInflater).apply {
      messageText.setOnClickListener(this@AgoraViolationDialog)
    }
    // binding was assigned on the line above, so the !! cannot fail.
    setContentView(binding!!.root)
    binding!!.root.setBackgroundResource(R.drawable.jn)
    setCanceledOnTouchOutside(false)
  }
}
