/*
 * Shows a dialog that cannot be cancelled by back or outside touch. The close image calls
 * onDismiss and dismisses it. The message text opens the purchase screen and leaves the dialog
 * open.
 */
package com.obnotro.vc.func.agora.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.databinding.DialogMatchNoMoneyBinding

/**
 * onDismiss runs only from the close image tap, not from other dismiss paths.
 */
class MatchNoMoneyDialog(context: Context,
                         private val userId: Long?,
                         private val onDismiss: (() -> Unit)): BaseDialog(context),
  View.OnClickListener {

  private var binding: DialogMatchNoMoneyBinding? = null

  override fun onClick(v: View) {
    if (v == binding?.closeImage) {
      onDismiss.invoke()
      dismiss()
    }
    else if (v == binding?.messageText) {
      // The context is expected to be a ContextThemeWrapper around an Activity; any other context
      // throws here. A null userId marks the match flow, which passes "000" as the user id.
      BuyDialogActivity.start((((context) as ContextThemeWrapper).baseContext) as Activity, "17",
        needDiamond = true, useDefaultUserId = userId == null, userId = userId.toString())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogMatchNoMoneyBinding.inflate(layoutInflater).apply {
      closeImage.setOnClickListener(this@MatchNoMoneyDialog)
      messageText.setOnClickListener(this@MatchNoMoneyDialog)
    }
    setContentView(binding!!.root)
    binding!!.root.setBackgroundResource(R.drawable.jn)
    // Together with the line above, this leaves the close image as the only control here that
    // closes the dialog.
    setCanceledOnTouchOutside(false)
    setCancelable(false)
  }
}
