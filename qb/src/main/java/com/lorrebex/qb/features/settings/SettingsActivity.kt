/*
 * Shows the account settings screen: each row reflects a value read from LoginUserManager, and
 * tapping a row either flips that value, opens a dialog, or starts another screen. initView
 * registers this activity as the single click listener for almost every row, and onClick routes
 * each tap by comparing the clicked view against the binding's views. initData fills the rows,
 * creates the height/weight and language dialogs, and observes view-model and EventBus events.
 * Several paths (the view-model event, EventBus event 16) end in navigateHome, which clears the
 * session before returning to HomeActivity. Leaving the screen by toolbar or back key always goes
 * through closeSettings.
 */
package com.lorrebex.qb.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivitySettingsBinding
import com.lorrebex.qb.features.feedback.FeedbackActivity
import com.lorrebex.qb.features.feedback.FeedbackManager
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.login.dialog.LanguageDialog
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.SessionCleaner
import kotlinx.coroutines.launch
import dialog.DeleteAccountDialog
import dialog.HeightWeightDialog

class SettingsActivity : BaseActivity<ActivitySettingsBinding>(), View.OnClickListener {

	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, SettingsActivity::class.java))
		}
	}

	/**
	 * The same instance is returned from provideViewModel so the base activity and this screen
	 * share one view model.
	 */
	private val mViewModel: SettingsViewModel by viewModels()

	override fun initView(savedInstanceState: Bundle?) {
		ViewUtils.applyStatusBarPadding(binding.toolbarSetting)
		binding.toolbarSetting.setLeftBtn { closeSettings() }
		// Shows or hides the new-reply marker on the feedback row whenever FeedbackManager emits.
		FeedbackManager.newReply().observe(this) { newReply ->
			binding.sblFeedback.setNewIconVisible(newReply)
		}

		binding.sblEmail.setOnClickListener(this)
		binding.sblHeightWeight.setOnClickListener(this)
		binding.sblNotification.setOnClickListener(this)
		binding.sblPushNotification.setOnClickListener(this)
		binding.sblInAppNotification.setOnClickListener(this)
		binding.sblAcceptVoiceCalls.setOnClickListener(this)
		binding.sblAcceptVideoCalls.setOnClickListener(this)
		binding.sblSameGenderMessages.setOnClickListener(this)
		binding.sblCupidMessaging.setOnClickListener(this)
		// The video effects row is wrapped so taps that ViewUtils.isFastClick reports as too quick
		// are dropped before reaching onClick.
		binding.sblVideoEffects.setOnClickListener(OnMultiClickListener(this, binding.sblVideoEffects))
		binding.sblTermsOfUse.setOnClickListener(this)
		binding.sblPrivacyPolicy.setOnClickListener(this)
		binding.sblChildSafety.setOnClickListener(this)
		binding.sblHelp.setOnClickListener(this)
		binding.sblAboutUs.setOnClickListener(this)
		binding.sblBlacklist.setOnClickListener(this)
		binding.sblLanguage.setOnClickListener(this)
		binding.sblFeedback.setOnClickListener(this)
		binding.sblCleanCache.setOnClickListener(this)
		binding.sblShare.setOnClickListener(this)
		binding.tvDeleteAccount.setOnClickListener(this)
		binding.tvSettingsLogout.setOnClickListener(this)

		initData()
	}

	override fun provideViewModel(): BaseViewModel = mViewModel

	private fun initData() {
		// lifecycleScope dispatches on Dispatchers.Main.immediate and this block never suspends,
		// so on the main thread it finishes before launch returns; whDialog and lanDialog are
		// therefore set before the listener calls below use them.
		lifecycleScope.launch {
			whDialog = HeightWeightDialog(this@SettingsActivity)
			lanDialog = LanguageDialog(this@SettingsActivity)
			binding.sblPhone.setDetail(LoginUserManager.getPhone2())
			binding.sblEmail.setContent(LoginUserManager.email)
			binding.sblHeightWeight.setContent(LoginUserManager.getWhunit2())
			binding.sblNotification.setSwitchSelected(LoginUserManager.getPushEnable2())
			binding.sblInAppNotification.setSwitchSelected(LoginUserManager.getInAppPush2())
			binding.sblAcceptVoiceCalls.setSwitchSelected(LoginUserManager.getVoiceCallOpen2())
			binding.sblAcceptVideoCalls.setSwitchSelected(LoginUserManager.getVideoCallOpen2())
			binding.sblSameGenderMessages.setSwitchSelected(LoginUserManager.getSameGenderChat2())
			binding.sblCupidMessaging.setSwitchSelected(LoginUserManager.getCupidSwitch2())
			binding.sblAboutUs.setNewIconVisible(LoginManager.shouldShowAboutUsBadge())
		}
		mViewModel.navigateHomeEvent().observe(this) { navigateHome() }
		// A height/weight picked in the dialog is saved to LoginUserManager first, then shown in
		// the row.
		whDialog.setOnHeightWeightChangedListener { heightWeight ->
			LoginUserManager.whunit = heightWeight
			binding.sblHeightWeight.setContent(heightWeight)
		}
		// Choosing a language restarts HomeActivity in a cleared task, so every screen in the
		// stack is rebuilt, including this one.
		lanDialog.setOnSelected { lan ->
			val intent = Intent(this@SettingsActivity, HomeActivity::class.java)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			startActivity(intent)
		}
		// Event 14 refreshes the email row, event 16 returns to the home page
		EventBus.getLiveData(14).observe(this) {
			binding.sblEmail.setContent(LoginUserManager.email)
		}
		EventBus.getLiveData(16).observe(this) { navigateHome() }
	}

	/**
	 * The session is cleared before HomeActivity starts, so the home screen opens without the old
	 * login state.
	 */
	private fun navigateHome() {
		SessionCleaner.clear()
		val bundle = Bundle().apply { putInt("page", 18) }
		HomeActivity.startWithData(this, bundle)
	}

	override fun onClick(v: View?) {
		when (v) {
			binding.sblEmail -> {
				// With no stored email the user is sent to add one; otherwise the verified-email
				// screen opens.
				if (TextUtils.isEmpty(LoginUserManager.email)) {
					EmailSettingActivity.start(this)
				} else {
					EmailVerifiedActivity.start(this)
				}
			}

			binding.sblHeightWeight -> {
				whDialog.show()
			}

			binding.sblNotification -> {
				// The value returned by toggleSwitch is written straight to LoginUserManager, so
				// the stored preference follows the row's switch.
				LoginUserManager.pushEnable = binding.sblNotification.toggleSwitch()
			}

			binding.sblPushNotification -> {
				startActivity(Intent(this@SettingsActivity, PushNotificationsActivity::class.java))
			}

			binding.sblInAppNotification -> {
				LoginUserManager.inAppPush = binding.sblInAppNotification.toggleSwitch()
			}

			binding.sblAcceptVoiceCalls -> {
				LoginUserManager.voiceCallOpen = binding.sblAcceptVoiceCalls.toggleSwitch()
				// The stored value is read back and passed on, so saveCallSettings takes the "on"
				// branch when this switch is now on.
				saveCallSettings(LoginUserManager.getVoiceCallOpen2())
			}

			binding.sblAcceptVideoCalls -> {
				LoginUserManager.videoCallOpen = binding.sblAcceptVideoCalls.toggleSwitch()
				saveCallSettings(LoginUserManager.getVideoCallOpen2())
			}

			binding.sblSameGenderMessages -> {
				LoginUserManager.sameGenderChat = binding.sblSameGenderMessages.toggleSwitch()
			}

			binding.sblCupidMessaging -> {
				LoginUserManager.cupidSwitch = binding.sblCupidMessaging.toggleSwitch()
			}

			binding.sblVideoEffects -> {
				BeautyActivity.start(this)
			}

			binding.sblTermsOfUse -> {
				H5Activity.start(
					this@SettingsActivity,
					getResString(R.string.terms_of_use_url),
					getResString(R.string.terms_of_use)
				)
			}

			binding.sblPrivacyPolicy -> {
				H5Activity.start(
					this@SettingsActivity,
					getResString(R.string.privacy_policy_url),
					getResString(R.string.privacy_policy)
				)
			}

			binding.sblChildSafety -> {
				H5Activity.start(
					this@SettingsActivity,
					getResString(R.string.child_safety_url),
					getResString(R.string.child_safety)
				)
			}

			binding.sblHelp -> {
				H5Activity.start(
					this@SettingsActivity,
					ConfigManager.getUrl("help_url"),
					resources.getString(R.string.help)
				)
			}

			binding.sblAboutUs -> {
				// The about-us badge is hidden in the row when it is tapped; initData sets it
				// again from LoginManager the next time the screen is built.
				binding.sblAboutUs.setNewIconVisible(false)
				startActivity(Intent(this@SettingsActivity, AboutUsActivity::class.java))
			}

			binding.sblBlacklist -> {
				BlackListActivity.start(this)
			}

			binding.sblLanguage -> {
				lanDialog.show()
			}

			binding.sblFeedback -> {
				FeedbackActivity.start(this, 0)
			}

			binding.sblCleanCache -> {
				startActivity(Intent(this@SettingsActivity, CleanCacheActivity::class.java))
			}

			binding.sblShare -> {
				// The shared text is the configured share link with the user's invite code
				// appended directly, with no separator.
				ScreenUtils.shareText(
					this@SettingsActivity,
					ConfigManager.getUrl("share_link") + LoginUserManager.getInviteCode2()
				)
			}

			binding.tvDeleteAccount -> {
				DeleteAccountDialog(this).show()
			}

			binding.tvSettingsLogout -> {
				mViewModel.logout()
			}
		}
	}

	/**
	 * Back is consumed here so the view model is told through closeSettings before the activity
	 * finishes.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeSettings()
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	/**
	 * onCloseSettings runs before finish, for both the toolbar button and the back key.
	 */
	private fun closeSettings() {
		mViewModel.onCloseSettings()
		finish()
	}

	private class OnMultiClickListener(
		private val listener: View.OnClickListener,
		private val target: View
	) : View.OnClickListener {
		/**
		 * The wrapped view is forwarded instead of v so the when in the outer onClick matches the
		 * right branch.
		 */
		override fun onClick(v: View?) {
			if (!ViewUtils.isFastClick()) {
				listener.onClick(target)
			}
		}
	}

	// Reports the call setting change with a code derived from the current voice/video switches
	private fun saveCallSettings(status: Boolean) {
		// status is the new state of the switch that was just toggled, so at least that switch is
		// on here. Tracing it: voice switched on while video is on gives "3"; voice on alone gives
		// "1"; video switched on while voice is off gives "2".
		if (status) {
			val staName = if (LoginUserManager.getVideoCallOpen2() && LoginUserManager.getVoiceCallOpen2()) {
				"3"
			} else if (LoginUserManager.getVoiceCallOpen2()) {
				"1"
			} else if (!LoginUserManager.getVideoCallOpen2()) {
				"3"
			} else {
				"2"
			}
			AnalyticsManager.reportCallSettingOn(staName)
		} else {
			// Here the toggled switch is off, so both being on does not occur. Turning voice off
			// while video stays on gives "1"; turning video off while voice stays on gives "2";
			// with both off the code is "3".
			val staName = if (LoginUserManager.getVideoCallOpen2() && LoginUserManager.getVoiceCallOpen2()) {
				"3"
			} else if (LoginUserManager.getVideoCallOpen2()) {
				"1"
			} else if (LoginUserManager.getVoiceCallOpen2()) {
				"2"
			} else {
				"3"
			}
			AnalyticsManager.reportCallSettingOff(staName)
		}
	}

	/**
	 * Both are assigned in initData and must not be read before it runs.
	 */
	private lateinit var whDialog: HeightWeightDialog
	private lateinit var lanDialog: LanguageDialog
}
