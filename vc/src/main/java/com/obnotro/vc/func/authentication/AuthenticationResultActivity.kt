/*
 * Shows the authentication result screen. Both the action bar's back control and the text view
 * close it, the text view through AuthResultCloseListener.
 */
package com.obnotro.vc.func.authentication

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import app.image.WindowUtils
import app.authentication.listener.AuthResultCloseListener
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAuthenticationResultBinding

class AuthenticationResultActivity : BaseActivity() {

    lateinit var binding: ActivityAuthenticationResultBinding

    override fun createContentView(): View {
        binding = ActivityAuthenticationResultBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
    }

    override fun initView() {
        // Adds the status bar height as top padding so the action bar sits below the status bar.
        binding.customActionBar.let { it.updatePadding(top = WindowUtils.getStatusBarHeight()) }
        binding.customActionBar.leftClickListener = { finish() }

        binding.textView.setOnClickListener(AuthResultCloseListener(this))
    }
}
