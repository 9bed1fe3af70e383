/*
 * Shows a screen that hosts a single FollowFragment, choosing the fragment mode, title and
 * reported statistic from the signed-in user's gender. The binding is assigned in
 * createContentView and read in initView, so it must be inflated first.
 */
package com.obnotro.vc.func.setting

import android.view.View
import app.image.WindowUtils
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityFansBinding
import com.obnotro.vc.func.message.FollowFragment

/**
 * 粉丝Activity
 */
class FansActivity : BaseActivity() {

    private lateinit var binding: ActivityFansBinding

    override fun initData() {

    }

    override fun initView(){
        binding.customActionBar.apply {
            setPadding(paddingLeft, WindowUtils.getStatusBarHeight(), paddingRight, paddingBottom)
        }
        binding.customActionBar.setLeftClickListener {
            finish()
        }
        val transation = supportFragmentManager.beginTransaction()
        // Only gender 1 takes this branch; any other value, or a null profile or gender, falls to
        // the else branch with newInstance(false).
        if (UserInfoMgr.getInstance().userProfile.value?.gender == 1) {
            binding.customActionBar.setTitle(getString(R.string.jo))
            val mFragment = FollowFragment.newInstance(true)
            transation.add(binding.frameLayout.id, mFragment)
            StatisticsReporter.reportFollowpageShow("1")
        } else {
            binding.customActionBar.setTitle(getString(R.string.p9))
            val mFragment = FollowFragment.newInstance(false)
            transation.add(binding.frameLayout.id, mFragment)
            StatisticsReporter.reportFanspageShow("0")
        }
        // commitAllowingStateLoss commits even if the activity state was already saved, so this
        // change may be lost on restore.
        transation.commitAllowingStateLoss()
    }

    override fun createContentView(): View {
        binding = ActivityFansBinding.inflate(layoutInflater)
        return binding.root
    }
}
