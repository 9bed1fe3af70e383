/*
 * A static end screen closed by either its toolbar back button or the done button; launch adds no
 * flags, so it needs an activity context.
 */
package com.lorrebex.qb.features.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityRealVerifyResultBinding

/** The end of real-person verification: the photo is submitted and under review. */
class RealVerifyResultActivity : BaseActivity<ActivityRealVerifyResultBinding>() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RealVerifyResultActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the toolbar below the status bar.
        ViewUtils.fitStatusBar(binding.toolbarVerifyResult)
        binding.toolbarVerifyResult.setLeftBtn { finish() }
        binding.tvSubmitDone.setOnClickListener { finish() }
    }

    /**
     * Its own toolbar button serves instead.
     */
    override fun showBackButton() = false
}
