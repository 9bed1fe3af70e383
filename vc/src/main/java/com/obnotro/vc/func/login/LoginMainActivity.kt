/*
 * Builds the login landing screen, which offers phone, Facebook and Google sign-in buttons and
 * closes itself when any LoginEvent arrives on the event bus. createContentView inflates the
 * layout and assembles the binding by hand; preInit creates the view model and observes its
 * loading and error state; initView wires the buttons and text, and initData observes a config
 * flag. Each login button stores its channel code (phone 1, Facebook 2, Google 4) in
 * lastLoginTypePref, and updateLastLoginLayout reads that value to pin a badge to the matching
 * button. Both lateinit fields must be assigned before initView or any click handler runs.
 */
package com.obnotro.vc.func.login

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.telephony.TelephonyManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import app.event.LoginEvent
import app.statistics.StatisticsReporter
import app.login.FeedbackClickListener
import app.login.LoginLoadingObserver
import app.login.LoginMenuClickListener
import app.login.LoginVisibilityObserver
import app.login.LoginWarmupTask
import app.login.PrivacyPolicySpan
import app.login.RegisterNavigationObserver
import app.login.UserAgreementSpan
import app.chat.room.controller.ClickableLinkMovementMethod
import app.image.LanguageManager
import app.image.ResourceUtils
import app.image.ViewExtensions
import app.image.ViewUtils
import account.login.LoginManager
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityLoginMainBinding
import com.obnotro.vc.widget.CustomClickSpannableTextView
import org.greenrobot.eventbus.Subscribe

class LoginMainActivity : BaseActivity() {
    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Assigned in preInit; the Facebook and Google click handlers use it, so a click before
     * preInit would throw UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: OtherLoginViewModel
    /**
     * Assigned only in createContentView; initView and updateLastLoginLayout read it and would
     * throw if called before it is set.
     */
    lateinit var binding: ActivityLoginMainBinding


    override fun isEventBusEnabled(): Boolean = true

    /**
     * Any LoginEvent posted on the bus closes this screen, for example once a login completes in
     * another activity. This only works because isEventBusEnabled returns true.
     */
    @Subscribe
    fun loginEvent(event: LoginEvent) {
        finish()
    }

    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is handed to both the Google and Facebook handlers, whatever its
        // requestCode.
        LoginManager.onGoogleActivityResult(requestCode, resultCode, data)
        LoginManager.onFacebookActivityResult(requestCode, resultCode, data)

    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, so it stops receiving values once the
        // activity is destroyed.
        VcConfig.getInstance().hasFacebookLive.observe(this, LoginVisibilityObserver(this))

    }

    override fun initView() {
        // Phone login
        binding.ivPhoneLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The fast-click check is keyed on this view, so rapid repeat taps do not open
                // several phone login screens.
                if (!ViewUtils.isFastClick(binding.ivPhoneLogin)) {
                    // Stored before navigating so the next visit shows the last-login badge on
                    // this button; the reported channel string carries the same number.
                    UserInfoMgr.getInstance().lastLoginTypePref = 1
                    StatisticsReporter.reportLoginChannelSelect("1")
                    val intent = Intent(this@LoginMainActivity, LoginPhoneActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        // Facebook login
        binding.clFbLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!ViewUtils.isFastClick(binding.clFbLogin)) {
                    UserInfoMgr.getInstance().lastLoginTypePref = 2
                    StatisticsReporter.reportLoginChannelSelect("2")
                    loginViewModel.loginWithFacebook(this@LoginMainActivity)
                }
            }
        })

        // Google login
        binding.clGoogleLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!ViewUtils.isFastClick(binding.clGoogleLogin)) {
                    UserInfoMgr.getInstance().lastLoginTypePref = 4
                    StatisticsReporter.reportLoginChannelSelect("4")
                    loginViewModel.loginWithGoogle(this@LoginMainActivity)
                }
            }
        })

        binding.tvLanguage.setOnClickListener(LoginMenuClickListener(this))
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns anti-aliasing back on.
        binding.tvFeedback.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvFeedback.paint.isAntiAlias = true
        binding.tvFeedback.setOnClickListener(
            FeedbackClickListener(this)
        )
        // Only the code "es" shows Español; every other language, including unsupported ones,
        // shows English.
        binding.tvLanguage.setText(if (LanguageManager.getCurLanguage2() == "es") "Español" else "English")
        // Phone login is hidden when no SIM card is available
        val telManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telManager.simState
        // The button is made invisible when the SIM state is ABSENT or UNKNOWN; for example
        // SIM_STATE_READY makes the inner test true, so the negation is false and the button stays
        // visible.
        ViewExtensions.setInvisible(
            binding.ivPhoneLogin,
            !(simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN)
        )
        // Runs after the SIM check, so the phone branch in updateLastLoginLayout sees the button's
        // current visibility.
        updateLastLoginLayout()
        // Make the agreement and policy parts of the text clickable
        val fullText = ResourceUtils.getString(R.string.yd)
        val agreementText = ResourceUtils.getString(R.string.yc)
        val policyText = ResourceUtils.getString(R.string.tv)
        val builder = SpannableStringBuilder(fullText)
        // The range starts at the first occurrence found by indexOf; for example with full text
        // "Accept Terms and Privacy" and "Terms", it covers 7 to 12, end exclusive.
        ViewUtils.setSpanSafe(
            builder,
            UserAgreementSpan(this, agreementText),
            fullText.indexOf(agreementText),
            fullText.indexOf(agreementText) + agreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ViewUtils.setSpanSafe(
            builder,
            PrivacyPolicySpan(this, policyText),
            fullText.indexOf(policyText),
            fullText.indexOf(policyText) + policyText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvPolicy.text = builder
        // Clickable spans only receive taps when the TextView has a movement method; the same
        // instance is also passed to the custom text view's own hook.
        val movementMethod = ClickableLinkMovementMethod()
        binding.tvPolicy.setLinkTouchMovementMethod(movementMethod)
        binding.tvPolicy.movementMethod = movementMethod
        // Posting to the decor view runs the warmup task on the UI thread about half a second
        // later instead of inside initView.
        window.decorView.postDelayed(LoginWarmupTask.instance, 500L)
        StatisticsReporter.reportWithDefaults("f000_page_channel")
    }

    override fun isImmersive(): Boolean = false

    override fun createContentView(): View {
        // Inflated without a parent, so the returned root is the view that becomes the activity's
        // content.
        val inflate = LayoutInflater.from(this).inflate(R.layout.ar, null, false)
        // missingId always holds the ID currently being checked, so if, for example, the lookup
        // for pd returns null, the exception names pd's resource and not an earlier view.
        var missingId = R.id.f9
        val clFbLogin = inflate.findViewById<ConstraintLayout>(R.id.f9)
        if (clFbLogin != null) {
            missingId = R.id.ff
            val clGoogleLogin = inflate.findViewById<ConstraintLayout>(R.id.ff)
            if (clGoogleLogin != null) {
                missingId = R.id.pd
                val ivGoogle = inflate.findViewById<ImageView>(R.id.pd)
                if (ivGoogle != null) {
                    missingId = R.id.pw
                    val ivPhoneLogin = inflate.findViewById<ImageView>(R.id.pw)
                    if (ivPhoneLogin != null) {
                        missingId = R.id.td
                        val llLastLogin = inflate.findViewById<LinearLayout>(R.id.td)
                        if (llLastLogin != null) {
                            missingId = R.id.a4p
                            val textView = inflate.findViewById<TextView>(R.id.a4p)
                            if (textView != null) {
                                missingId = R.id.a7f
                                val textView2 = inflate.findViewById<TextView>(R.id.a7f)
                                if (textView2 != null) {
                                    missingId = R.id.a96
                                    val tvPolicy = inflate.findViewById<CustomClickSpannableTextView>(R.id.a96)
                                    if (tvPolicy != null) {
                                        // Reached only when all eight lookups found their views;
                                        // the inflated root itself must be a ConstraintLayout for
                                        // the cast to succeed.
                                        binding = ActivityLoginMainBinding(
                                            inflate as ConstraintLayout,
                                            clFbLogin,
                                            clGoogleLogin,
                                            ivGoogle,
                                            ivPhoneLogin,
                                            llLastLogin,
                                            textView,
                                            textView2,
                                            tvPolicy
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " +
                inflate.getResources().getResourceName(
                    missingId
                )
        )
    }

    override fun preInit() {
        loginViewModel = ViewModelProvider(this).get(
            OtherLoginViewModel::class.java
        )

        // Both observers are bound to this activity's lifecycle and react to the view model's
        // loading and error code values.
        loginViewModel.loading.observe(this, LoginLoadingObserver(this))
        loginViewModel.errorCode.observe(this, RegisterNavigationObserver(this))
    }


    /**
     * Places the last-login badge by changing its constraints; any stored value other than 1, 2 or
     * 4 leaves the badge's visibility unchanged and writes its layout params back as they were.
     */
    fun updateLastLoginLayout() {
        val llLastLogin = binding.llLastLogin
        val layoutParams = llLastLogin.layoutParams as ConstraintLayout.LayoutParams
        val loginMode = UserInfoMgr.getInstance().lastLoginTypePref
        when (loginMode) {
            4 -> {
                ViewExtensions.setVisible(binding.llLastLogin, true)
                // Aligning the right edges and constraining both top and bottom to the button's
                // top centres the badge vertically on that top edge; the 8dp end margin becomes
                // 16px at density 2.0.
                layoutParams.endToEnd = binding.clGoogleLogin.id
                layoutParams.topToTop = binding.clGoogleLogin.id
                layoutParams.bottomToTop = binding.clGoogleLogin.id
                layoutParams.marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    this.resources.displayMetrics
                ).toInt()
            }

            2 -> {
                // Unlike the Google case, the Facebook badge is shown only if its button is
                // currently visible.
                if (binding.clFbLogin.visibility == View.VISIBLE) {
                    ViewExtensions.setVisible(binding.llLastLogin, true)
                    layoutParams.endToEnd = binding.clFbLogin.id
                    layoutParams.topToTop = binding.clFbLogin.id
                    layoutParams.bottomToTop = binding.clFbLogin.id
                    layoutParams.marginEnd = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        this.resources.displayMetrics
                    ).toInt()
                }
            }

            1 -> {
                if (binding.ivPhoneLogin.visibility == View.VISIBLE) {
                    ViewExtensions.setVisible(binding.llLastLogin, true)
                    // Constraining both start and end to the phone icon centres the badge
                    // horizontally over it, and the 3dp bottom margin lifts it slightly, for
                    // example 6px at density 2.0.
                    layoutParams.startToStart = binding.ivPhoneLogin.id
                    layoutParams.endToEnd = binding.ivPhoneLogin.id
                    layoutParams.topToTop = binding.ivPhoneLogin.id
                    layoutParams.bottomToTop = binding.ivPhoneLogin.id
                    layoutParams.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3f,
                        this.resources.displayMetrics
                    ).toInt()
                }
            }
        }
        // Assigning the params again applies the changed constraints and requests a new layout
        // pass.
        llLastLogin.layoutParams = layoutParams
    }
}
