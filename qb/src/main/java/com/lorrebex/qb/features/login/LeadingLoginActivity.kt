/*
 * Runs the landing login screen, which offers Google and phone sign-in, a language picker, a
 * contact link and a privacy notice with tappable links. initView wires everything once. It
 * observes LoginManager's result event, AppConfig's phone-login flag, EventBus event 13 and the
 * view model's loginEvent, and it sets the last-login badges from a stored value. Taps reach
 * onClick, Google activity results are passed to GoogleLoginHelper, and choosing a language
 * relaunches this activity.
 */
package com.lorrebex.qb.features.login

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.gp.login.GoogleLoginHelper
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.applySpan
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.libs.utils.underline
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityLeadingLoginBinding
import com.lorrebex.qb.features.feedback.FeedbackActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.register.RegisterActivity
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.features.login.dialog.LanguageDialog
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AppConfig
import com.lorrebex.qb.manager.LoginManager
import span.LinkTouchMovementMethod

/**
 * Serves as the click listener for the four views registered in initView; lanDialog is lateinit,
 * so it must be built in initView before tvOpenLanSelect can be tapped.
 */
class LeadingLoginActivity : BaseActivity<ActivityLeadingLoginBinding>(), View.OnClickListener {

    // 语言切换对话框
    private lateinit var lanDialog: LanguageDialog


    // 上次登录方式：1 Google，2 手机
    val lastLogin: Int by PrefBoolean.create("a2V5X2xhc3RfbG9naW4", 0)



    override fun showBackButton(): Boolean {
        return false
    }


    /**
     * The viewModels delegate scopes this instance to the activity, and provideViewModel hands
     * this same instance to the base class.
     */
    private val viewModel by viewModels<LeadingLoginViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }


    override fun initView(savedInstanceState: Bundle?) {

        binding.tvOpenLanSelect.underline()

        // 监听登录结果事件并交给 LoginManager 处理
        LoginManager.loginResultEvent().observe(this) { result ->
            LoginManager.handleLogin(this, result)
        }

        initPrivacyPolicy()

        // 控制手机登录入口显示
        AppConfig.phoneLoginEnabled().observe(this) { enabled ->
            binding.btnLoginPhone.setVisible(enabled)
            // Whenever phone login is disabled, the phone badge is hidden even if lastLogin is 2,
            // so the hint never points at a hidden button.
            if (!enabled) {
                binding.tvLastLoginPhone.setVisible(false)
            }
        }

        binding.tvOpenLanSelect.setOnClickListener(this)
        binding.tvContactUs.setOnClickListener(this)
        binding.btnLoginPhone.setOnClickListener(this)
        binding.btnLoginGoogle.setOnClickListener(this)

        // Any value posted on event 13 closes this screen; the payload is ignored.
        EventBus.event<Boolean>(13).observe(this) { _: Boolean ->
            finish()
        }


        // 语言切换
        lanDialog = LanguageDialog(this)
        // The selected value is not used here; a new instance of this screen is started so its
        // text loads in the new language, and finish drops the current one.
        lanDialog.setOnSelected { _ ->
            // 语言切换后重建界面
            val options = ActivityOptions.makeCustomAnimation(applicationContext, R.anim.activity_enter, R.anim.activity_exit)
            val launchIntent = Intent(this, LeadingLoginActivity::class.java)
            launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(launchIntent, options.toBundle())
            finish()
        }

        binding.tvOpenLanSelect.text = LanguageHelper.currentLanguageName()


        // Loading is dismissed on every event, but a failed login leaves the user here. For
        // example, success with newUser 0 opens HomeActivity, while newUser 1 opens
        // RegisterActivity with "google" and the name and photo, or "" for each when data is null.
        viewModel.loginEvent.observe(this){
            dismissLoading()
            if (it.success){
                // 0 为老用户，其余进入注册
                if (it.newUser == 0){
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    RegisterActivity.start(this, "google", it.data?.name ?: "", avatar = it.data?.photo ?: "")
                }
            }
        }

        // A stored 1 shows only the Google badge and 2 shows only the phone badge; the default 0
        // or any other value hides both.
        when (lastLogin) {
            1 -> {
                binding.tvLastLoginGoogle.setVisible(true)
                binding.tvLastLoginPhone.setVisible(false)
            }
            2 -> {
                binding.tvLastLoginGoogle.setVisible(false)
                binding.tvLastLoginPhone.setVisible(true)
            }
            else -> {
                binding.tvLastLoginGoogle.setVisible(false)
                binding.tvLastLoginPhone.setVisible(false)
            }
        }


    }


    /**
     * 整理隐私协议
     */

    private fun initPrivacyPolicy() {

        val policy = getStringCompat(R.string.login_privacy_policy)
        val userPolicy = getStringCompat(R.string.permission_user_policy)
        val userPermission = getStringCompat(R.string.login_user_permission)
        val promotionRule = getStringCompat(R.string.about_app_promotion_rule)
        // Each link covers the first case-insensitive match of its label in policy. For example,
        // with policy "Read User Policy" and label "user policy", the span runs from 5 to 16. If a
        // label is absent, indexOf gives -1 and the range starts at -1.
        val spannable = SpannableStringBuilder(policy)


        // 用户政策
        spannable.applySpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the user policy link from resources in H5Activity.
                H5Activity.start(this@LeadingLoginActivity, getString(R.string.link_user_policy))
            }

            // Keeps the default span drawing, then forces an underline and the privacy link
            // colour; all three spans draw the same way.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = getColorCompat(R.color.privacy_link)

            }


        }, policy.indexOf(userPolicy, 0, true), policy.indexOf(userPolicy, 0, true) + userPolicy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 用户权限
        spannable.applySpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the user permission link in H5Activity.
                H5Activity.start(this@LeadingLoginActivity, getString(R.string.link_user_permission))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = getColorCompat(R.color.privacy_link)

            }


        }, policy.indexOf(userPermission, 0, true), policy.indexOf(userPermission, 0, true) + userPermission.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //发放规则
        spannable.applySpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the promotion rule link in H5Activity.
                H5Activity.start(this@LeadingLoginActivity, getString(R.string.link_promotion_rule))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = getColorCompat(R.color.privacy_link)

            }


        }, policy.indexOf(promotionRule, 0, true), policy.indexOf(promotionRule, 0, true) + promotionRule.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)



        binding.csTvPrivacyPolicy.text = spannable
        val linkTouchMovement = LinkTouchMovementMethod()
        // The same LinkTouchMovementMethod instance is given to the view's own setter and to
        // movementMethod; ClickableSpan taps in a TextView are handled only through its movement
        // method.
        binding.csTvPrivacyPolicy.setLinkTouchMovementMethod(linkTouchMovement)
        binding.csTvPrivacyPolicy.movementMethod = linkTouchMovement
    }

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is passed to GoogleLoginHelper after the base
        // handling.
        GoogleLoginHelper.handleActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(v: View) {
        // Views are matched against the binding's views; a view that matches none does nothing.
        when (v) {

            binding.tvOpenLanSelect -> {
                lanDialog.show()
            }


            binding.tvContactUs -> {
                FeedbackActivity.start(this, 1)
            }


            binding.btnLoginPhone -> {
                startActivity(Intent(this, PhoneLoginActivity::class.java))
                AnalyticsManager.trackPhoneLoginClick()
            }

            binding.btnLoginGoogle -> {
                // signInWithGoogle runs first, then the view model's Google login, then the click
                // is logged; the view model's result is observed in initView through loginEvent.
                signInWithGoogle()
                viewModel.loginWithGoogle(this)
                AnalyticsManager.trackGoogleLoginClick()
            }

        }
    }

}
