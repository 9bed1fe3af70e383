/*
 * First step of account deletion, where the user may type an optional reason before moving on to
 * the final confirmation screen. Both skip and next open that screen, and the toolbar's left
 * button closes this one.
 */
package com.lorrebex.qb.features.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>(), View.OnClickListener {
    private val viewModel by viewModels<DeleteAccountViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.applyStatusBarPadding(binding.toolbarDelAccount)
        binding.toolbarDelAccount.setLeftBtn {
            finish()
        }
        binding.tvDelAcEditSkip.setOnClickListener(this)
        binding.tvDelAcNextBtn.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if (v == binding.tvDelAcEditSkip) {
            startActivity(Intent(this, DeleteAcFinalActivity::class.java))
        } else if (v == binding.tvDelAcNextBtn) {
            // An empty field is not saved, so next then behaves exactly like skip. The text is not
            // trimmed, so whitespace alone still counts as a reason and is passed to saveReason.
            val reason = binding.etDelAcReason.text.toString()
            if (reason.isNotEmpty()) {
                viewModel.saveReason(reason)
            }
            startActivity(Intent(this, DeleteAcFinalActivity::class.java))

        }
    }
}
