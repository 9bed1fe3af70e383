/*
 * Decides where the app goes when launched. onCreate notes a launcher start on top of an existing
 * task, and initView finishes in that case unless the intent carries extras. Otherwise initView
 * shows a first-run dialog once or goes straight to nextStep. nextStep runs first-launch setup,
 * sends logged-out users to login, and for logged-in users requests a splash ad and opens home
 * when the result arrives on the event bus.
 */
package com.lorrebex.qb.features.launcher

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.databinding.ActivityLoginBinding
import com.lorrebex.qb.features.ad.AdManager
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.LeadingLoginActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.SessionCleaner
import logging.AppLogger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LauncherActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * True only when this activity is not the task root and was started by a launcher MAIN intent;
     * checkIntentExtras reads it.
     */
    private var fromLauncherIntent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger2.log(this,"LauncherActivity_onCreate", "start1")

        // This resets the process-wide start time on every creation, overwriting the value set
        // when the companion was first loaded.
        startTime = ClockUtil.now()

        // Opened from the launcher while the task already has a root activity
        if (!isTaskRoot) {
            val intent: Intent? = getIntent()
            if (intent != null) {
                val action = intent.action

                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    this.fromLauncherIntent = true
                }
            }
        }

        AppLogger2.log(this,"LauncherActivity_onCreate", "start2")

        // The flag is set before super.onCreate, so it is ready whenever initView reads it through
        // checkIntentExtras.
        super.onCreate(savedInstanceState)
        AppLogger2.log(this,"LauncherActivity_onCreate", "start3")

    }

    private fun checkIntentExtras() {
        val extras = intent.getStringExtra("extra")
        val event = intent.getStringExtra("event")
        if (this.fromLauncherIntent) {
            // Finishing drops this extra entry and leaves the task's existing activities in front;
            // an intent carrying "extra" or "event" keeps the activity running.
            if (extras.isNullOrEmpty() && event.isNullOrEmpty())
                finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        checkIntentExtras()
        // finish() only marks the activity as finishing, so this return is what stops the dialog
        // and navigation from running anyway.
        if (isFinishing) return

        if (isFirstShowDialog){
            val dlg = FirstShowDialog(this)
            // Closing without continuing leaves isFirstShowDialog true, so the dialog appears
            // again on the next launch.
            dlg.setOnFinishListener {
                finish()
            }
            dlg.setOnNextListener {
                nextStep()
            }
            dlg.show()
        } else {
            nextStep()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the splash-ad observer that loadSplashAd registered for this activity.
        EventBus.event<Any>(32).removeObservers(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the launcher outright instead of taking the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return launcherViewModel
    }

    val launcherViewModel by viewModels<LauncherViewModel>()

    private fun nextStep() {
        AnalyticsManager.onLaunch()
        launcherViewModel.viewModelScope.launch {
            if (isFirstShowDialog) {
                // This waits on IO for first-launch setup to finish, and only then clears the
                // flag.
                withContext(Dispatchers.IO) {
                    SessionCleaner.initFirstLaunch()
                }
                isFirstShowDialog = false
            }
            if (!LoginUserManager.isLoggedIn) {
                openLoginScreen()
                return@launch
            }
            // adShown starts false in every process, so the first pass after process start skips
            // this; only later passes in the same process run initAfterLogin.
            if (isAdShown()) {
                AppLogger2.log(this,"initAfterLogin0 Start:"+this::class.simpleName)
                // Launched on the app-wide scope without waiting, so the ad load proceeds in
                // parallel and this work is not cancelled with the ViewModel's scope.
                AppDispatchers.scope().launch(Dispatchers.IO) {
                    AppLogger2.log(this,"initAfterLogin1 Start:"+this::class.simpleName)
                    SessionCleaner.initAfterLogin(LoginUserManager.userId)
                }
            }
            setAdShown(true)
            loadSplashAd()
        }

    }

    fun loadSplashAd() {
        // Opens the home screen once the splash ad result of type 4 arrives
        EventBus.event<Pair<Int, List<BannerBean>>>(32).observe(this) {event ->
            val (type, bodyList) = event
            if (type == 4) {
                // An empty list still opens home, just without a banner; from a non-empty list
                // only the first entry is forwarded.
                if (bodyList.isEmpty()) {
                    openHomeScreen(null)
                } else {
                    val banner = bodyList[0]
                    openHomeScreen(banner)
                }
            }
        }
        // The load is requested only after the observer is in place.
        AdManager.loadAd(4)
    }


    fun openLoginScreen() {
        val intent = Intent(this, LeadingLoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openHomeScreen(banner: BannerBean?) {
        val intent = Intent(this, HomeActivity::class.java)
        if (banner != null) {
            // The banner is passed under the key "data"; with no banner, no extra is added.
            intent.putExtra("data", banner)
        }
        startActivity(intent)
        finish()
    }

    /**
     * A persisted boolean that defaults to true and is cleared once nextStep finishes first-launch
     * setup.
     */
    private var isFirstShowDialog by PrefBoolean.create("iRc1HDUFUnSPex0B", true);

    companion object {
        /**
         * Held in the companion, so it lasts for the whole process and is shared by every
         * LauncherActivity instance.
         */
        private var adShown = false
        fun isAdShown(): Boolean {
            return adShown
        }
        fun setAdShown(adShown: Boolean) {
            this.adShown = adShown
        }

        private var startTime = ClockUtil.now()
        public fun getStartTime(): Long {
            return startTime
        }

    }
}
