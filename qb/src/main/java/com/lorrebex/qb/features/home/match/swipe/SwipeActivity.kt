/*
 * Shows a SwipeFragment full-screen under a top bar that is padded for the status bar and has a
 * back button that closes the screen. initView uses one fragment transaction to remove any
 * SwipeFragment the fragment manager already holds, such as one it restored, and then add a new
 * one to the container, so only one instance is shown. start() opens this screen from any Context.
 */
package com.lorrebex.qb.features.home.match.swipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivitySwipeBinding

/** 划一划独立页面。 */
class SwipeActivity : BaseActivity<ActivitySwipeBinding>() {

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(blundle: Bundle?) {
        ViewUtils.fitStatusBar(binding.flTop)
        binding.ivBack.setOnClickListener(this::onBackClick)

        // 动态创建 SwipeFragment，先移除已存在的实例
        val ft = supportFragmentManager.beginTransaction()
        // find returns only the first SwipeFragment, so at most one existing instance is removed
        // on each call.
        val existing = supportFragmentManager.fragments.find { it is SwipeFragment }
        if (existing != null) ft.remove(existing)
        ft.add(R.id.container, SwipeFragment())
        ft.commit()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SwipeActivity::class.java))
        }
    }
}
