/*
 * Final confirmation step of account deletion: cancel and the back arrow simply finish the screen,
 * while the delete button asks the view model to delete the account, and the screen then reacts to
 * the boolean result the view model publishes.
 */
package com.lorrebex.qb.features.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityDeleteAcFinalBinding

class DeleteAcFinalActivity : BaseActivity<ActivityDeleteAcFinalBinding>(), View.OnClickListener {
    private val viewModel by viewModels<DeleteAccountViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.applyStatusBarPadding(binding.ivDelAcFinalGoBack)
        binding.tvCancelDelAccount.setOnClickListener(this)
        binding.ivDelAcFinalGoBack.setOnClickListener(this)
        binding.tvDoDelAccount.setOnClickListener(this)
        // A true result is broadcast as event 16 carrying true, and this screen does not finish
        // itself at that point; a false result only shows the request-failed toast, so the user
        // stays here and can press delete again.
        viewModel.deleteResult().observe(this) {
            if (it) {
                EventBus.post(16, true)
            } else {
                ToastUtils.show(this, getResString(R.string.requestFailed))
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvCancelDelAccount || v == binding.ivDelAcFinalGoBack) {
            finish()
        } else if (v == binding.tvDoDelAccount) {
            viewModel.deleteAccount()
        }
    }


}
