/*
 * Shows the authentication intro screen, opened through start with an entrance tag. initData
 * reports a statistics event carrying that tag, and a listener on the layout handles the next
 * step. The screen closes on an AuthenticationFinishEvent or on the action bar's back control.
 */
package com.obnotro.vc.func.authentication

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import app.image.WindowUtils
import app.authentication.listener.AuthIntroNextListener
import app.core.main.event.AuthenticationFinishEvent
import app.statistics.StatisticsReporter
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityAuthenticationIntroBinding
import org.greenrobot.eventbus.Subscribe

class AuthenticationIntroActivity : BaseActivity() {

    companion object {
        private const val KEY_ENTRANCE = "KEY_ENTRANCE"

        /**
         * The entrance is stored under KEY_ENTRANCE, and initData reads it back from the same key.
         */
        fun start(context: Context, entrance: String) {
            context.startActivity(Intent(context, AuthenticationIntroActivity::class.java).apply {
                putExtra(KEY_ENTRANCE, entrance)
            })
        }
    }

    lateinit var binding: ActivityAuthenticationIntroBinding

    override fun isImmersive() = false
    override fun isEventBusEnabled() = true

    override fun createContentView(): View {
        binding = ActivityAuthenticationIntroBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData() {
        // When the extra is absent, for example when the screen is opened without start, no event
        // is reported.
        intent.getStringExtra(KEY_ENTRANCE)?.let { entrance ->
            StatisticsReporter.reportWithDefaults(
                    event = "f000_realme_verify_guide",
                    entrance = entrance
            )
        }
    }

    @Subscribe
    fun authenticationFinish(event: AuthenticationFinishEvent) {
        finish()
    }

    override fun initView() {
        // Pads the action bar by the status bar height because the screen is not immersive.
        binding.customActionBar.let { it.updatePadding(top = WindowUtils.getStatusBarHeight()) }
        binding.customActionBar.leftClickListener = { finish() }

        binding.linearLayout.setOnClickListener(AuthIntroNextListener(this))
    }
}
