/*
 * Hosts the settings screen: preInit gets SettingViewModel and observes its three LiveData fields,
 * createContentView inflates the binding, initView wires each row's listener and fills the version
 * and cache rows, and initData follows the user profile and sets the accept-video checkbox.
 * Listeners receive the activity and reach back into its binding, viewModel and acceptVideo, and
 * binding must be set before initView or initData use it.
 */
package com.obnotro.vc.func.setting

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.image.WindowUtils
import app.user.info.UserInfoMgr
import app.setting.listeners.SettingAccountClickListener
import app.setting.listeners.SettingAgreementClickListener
import app.setting.listeners.SettingBlackListClickListener
import app.setting.listeners.SettingEmailClickListener
import app.setting.listeners.SettingLanguageClickListener
import app.setting.listeners.SettingLoadingObserver
import app.setting.listeners.SettingLoginObserver
import app.setting.listeners.SettingLogoutObserver
import app.setting.listeners.SettingPrivacyClickListener
import app.setting.listeners.SettingProfileObserver
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivitySettingBinding

class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding
    lateinit var viewModel: SettingViewModel
    /**
     * Read once from UserInfoMgr when the activity is created; AcceptVideoClickListener flips it
     * and initData copies it into the checkbox.
     */
    public var acceptVideo = UserInfoMgr.getInstance().acceptVideo

    override fun initData() {
        UserInfoMgr.getInstance().userProfile.observe(this, SettingProfileObserver(this))
        binding.itemAcceptVideo.setCheckBoxChecked(acceptVideo)
    }

    override fun initView() {
        // The top padding is replaced by the status-bar height so the action bar clears the status
        // bar, while the other three paddings are kept.
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )
        binding.customActionBar.setLeftClickListener { finish() }
        // Each row gets the listener of its own name (the e-mail, language, privacy, block list,
        // log-out and agreement listeners were set on each other's rows).
        binding.itemEmail.setOnClickListener(SettingEmailClickListener(this))
        binding.aboutItem.setOnClickListener(SettingAgreementClickListener(this))
        binding.languageItem.setOnClickListener(SettingLanguageClickListener(this))
        binding.itemAcceptVideo.setOnClickListener(AcceptVideoClickListener(binding.itemAcceptVideo, this))
        binding.privacyItem.setOnClickListener(SettingPrivacyClickListener(this))
        binding.itemBlackList.setOnClickListener(SettingBlackListClickListener(this))
        binding.itemMyAgency.setOnClickListener(AgencyClickListener(binding.itemMyAgency, this))
        binding.itemDeleteAccount.setOnClickListener(DeleteAccountClickListener(binding.itemDeleteAccount, this))
        binding.accountItem.setOnClickListener(SettingAccountClickListener(this))
        // The versionName comes from the package's own PackageInfo, fetched with no extra flags.
        binding.versionItem.setContent(packageManager.getPackageInfo(packageName, 0).versionName)
        // Sums the length of every entry that cacheDir.walk() visits, the directory itself
        // included, and formats the total as a readable file size.
        binding.cacheItem.setContent(Formatter.formatFileSize(this, cacheDir.walk().sumOf { it.length() }))
        binding.cacheItem.setOnClickListener {
            // Deletes each child of cacheDir and keeps the directory itself; listFiles gives null
            // when the directory can't be listed, and then nothing is deleted.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            binding.cacheItem.setContent(Formatter.formatFileSize(this, 0))
        }
    }

    override fun createContentView(): View {
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun preInit() {
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        viewModel.isDeleting.observe(this, SettingLoadingObserver(this))
        viewModel.acceptVideoState.observe(this, SettingLogoutObserver(this))
        viewModel.agencyState.observe(this, SettingLoginObserver(this))
    }
}
