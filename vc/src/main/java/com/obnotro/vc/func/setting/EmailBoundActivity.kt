/*
 * Shows the email passed in under "KEY_EMAIL" and hands button clicks and LiveData reactions to
 * separate listener objects that each receive this activity. The view model is fetched in preInit,
 * and its isLoading and verifyResult streams are observed with the activity as lifecycle owner.
 * binding is assigned when the content view is inflated. An EmailBoundEvent on the event bus
 * closes the screen.
 */
package com.obnotro.vc.func.setting

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.event.EmailBoundEvent
import app.image.WindowUtils
import app.setting.listeners.EmailBoundResultObserver
import app.setting.listeners.EmailBoundSendClickListener
import app.setting.listeners.EmailBoundSendObserver
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityEmailBoundBinding
import org.greenrobot.eventbus.Subscribe

class EmailBoundActivity : BaseActivity() {
    lateinit var binding: ActivityEmailBoundBinding
    lateinit var viewModel: EmailVerifyViewModel

    @JvmField var canSend = true
    @JvmField var email = ""

    /**
     * Any EmailBoundEvent finishes this screen, whatever the event carries.
     */
    @Subscribe
    fun emailBoundFinish(event: EmailBoundEvent) {
        finish()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // A missing extra becomes an empty string, so email is never null.
        email = intent.getStringExtra("KEY_EMAIL") ?: ""
        binding.firstTextView.text = email
    }

    /**
     * binding is lateinit and assigned only here, so touching it before inflation throws.
     */
    override fun createContentView(): View =
        ActivityEmailBoundBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        ).also { binding = it }
            .root

    override fun initView() {
        // keep the action bar below the status bar
        binding.customActionBar.updatePadding(top = WindowUtils.getStatusBarHeight())

        binding.customActionBar.leftClickListener = { finish() }

        binding.relativeLayout.setOnClickListener(EmailBoundSendClickListener(this))
    }

    override fun preInit() {
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(EmailVerifyViewModel::class.java)
        viewModel.isLoading.observe(this, EmailBoundSendObserver(this))
        viewModel.verifyResult.observe(this, EmailBoundResultObserver(this))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
