/*
 * Fills a full-width dialog with the reward's name and amount. OK and close both dismiss and then
 * call onConfirm. Because the dialog is not cancelable, back and outside taps cannot close it, so
 * these two buttons are the only way to close it from the screen.
 */
package com.lorrebex.qb.features.dailysign

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.lorrebex.libs.net.SignReward
import com.lorrebex.qb.databinding.DialogRewardSignInBinding

/** Shows what a sign-in earned; OK or close runs [onConfirm]. */
class DailySignRewardDialog(context: Context, reward: SignReward, onConfirm: () -> Unit) : Dialog(context) {
    val binding = DialogRewardSignInBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null name shows as empty text.
        binding.tvReward.text = reward.name.orEmpty()
        binding.tvRewardNum.text = "x${reward.amount}"
        binding.tvOk.setOnClickListener { dismiss(); onConfirm() }
        binding.ivClose.setOnClickListener { dismiss(); onConfirm() }
        setCancelable(false)
    }
}
