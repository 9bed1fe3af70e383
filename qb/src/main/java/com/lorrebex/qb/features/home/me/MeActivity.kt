/*
 * Hosts a MeFragment in the container. initView removes any MeFragment the fragment manager
 * already holds and adds a new one in the same transaction, so only one instance is shown. The
 * screen supplies no view model.
 */
package com.lorrebex.qb.features.home.me

import android.os.Bundle
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMeBinding

/** 动态创建 MeFragment */
class MeActivity : BaseActivity<ActivityMeBinding>() {

    companion object {}

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(blundle: Bundle?) {
        val ft = supportFragmentManager.beginTransaction()
        val existing = supportFragmentManager.fragments.find { it is MeFragment }
        if (existing != null) ft.remove(existing)
        ft.add(R.id.container, MeFragment())
        ft.commit()
    }
}
