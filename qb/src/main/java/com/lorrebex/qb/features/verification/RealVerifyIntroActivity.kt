/*
 * Opens the verification flow only in one auth state. launch checks LoginUserManager.authState2: 0
 * opens this screen, 2 shows a toast, and any other value does nothing. Next opens the guide
 * screen with a plain startActivity, so this screen stays underneath it.
 */
package com.lorrebex.qb.features.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRealVerifyIntroBinding
import com.lorrebex.qb.manager.LoginUserManager

class RealVerifyIntroActivity : BaseActivity<ActivityRealVerifyIntroBinding>() {


    companion object {
        fun launch(context: Context) {
            if (LoginUserManager.authState2 == 0) {
                context.startActivity(Intent(context, RealVerifyIntroActivity::class.java))
            } else if (LoginUserManager.authState2 == 2) {
                ToastUtils.show(context, R.string.gd)
            }
        }
    }

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarVerifyIntro.setLeftBtn {
            finish()
        }
        ViewUtils.fitStatusBar(binding.toolbarVerifyIntro)

        binding.ivVerifyIntroNext.setOnClickListener {
            startActivity(Intent(this@RealVerifyIntroActivity, RealVerifyGuideActivity::class.java))
        }
        // This screen closes only when event 18 arrives, which the photo screen posts on success.
        EventBus.event<Boolean>(18)
            .observe(this) {
                finish()
            }
    }

    override fun showBackButton() = false
}
