/*
 * Shows the about screen with the app version. The toolbar's left button closes it, the version
 * row runs the update check, and three rows open the terms of use, privacy policy and child safety
 * pages in H5Activity. Each page gets its title and URL from string resources. The activity is its
 * own click listener, so a tap reaches onClick only for rows registered in initView.
 */
package com.lorrebex.qb.features.settings

import android.os.Bundle
import android.view.View
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityAboutUsBinding
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.LoginManager

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarAboutUs.fitStatusBar()
        binding.toolbarAboutUs.setLeftBtn { v ->
            finish()
        }
        binding.sblVersionUpdate.setOnClickListener(this)
        binding.sblAboutUsTermsOfUse.setOnClickListener(this)
        binding.sblAboutUsPrivacyPolicy.setOnClickListener(this)
        binding.sblAboutUsChildSafety.setOnClickListener(this)
        binding.tvAboutUsVersionName.text = ScreenUtils.getVersionName()

        // The red dot reflects LoginManager's new-version flag only when the view is built. It is
        // not refreshed while this screen stays open.
        binding.sblVersionUpdate.showRedDot(LoginManager.hasNewVersion())
    }

    override fun provideViewModel(): BaseViewModel? {
        // No presenter; this screen only opens links and runs the update check.
        return null
    }


    override fun onClick(v: View?) {
        // Taps are routed by comparing the view with the bound rows, so a new row needs both a
        // setOnClickListener call in initView and a branch here. Any other view is ignored.
        if (v == binding.sblVersionUpdate) {
            //版本更新
            binding.sblVersionUpdate.showRedDot(false)
            // The red dot is cleared before the check runs, whatever the check finds. initView
            // sets it again from LoginManager the next time the view is built.
            ScreenUtils.checkUpdate(this)
        } else if (v == binding.sblAboutUsTermsOfUse) {
            //服务条款
            H5Activity.launcher.start(this, getResString(R.string.terms_of_use), getResString(R.string.terms_of_use_url))
        } else if (v == binding.sblAboutUsPrivacyPolicy) {
            //隐私政策
            H5Activity.launcher.start(this, getResString(R.string.privacy_policy), getResString(R.string.privacy_policy_url))
        } else if (v == binding.sblAboutUsChildSafety) {
            //儿童安全
            H5Activity.launcher.start(this, getResString(R.string.child_safety), getResString(R.string.child_safety_url))
        }
    }

}
