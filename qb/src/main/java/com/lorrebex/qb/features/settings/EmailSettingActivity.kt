/*
 * Collects an email address, asks the view model to send a verification code to it, then hands
 * over to the code-entry screen. The type extra (1 from launch, 3 from launchChangeEmail) and the
 * optional change key are read from the launching intent in initView. Both go into every resend
 * call and on to the next screen. A text watcher drives the error label, the clear button and the
 * send button's state, and the results arrive as a triple that decides between moving on, an
 * inline error or a toast.
 */
package com.lorrebex.qb.features.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityEmailSettingBinding

class EmailSettingActivity : BaseActivity<ActivityEmailSettingBinding>() {
    private val viewModel: ResendViewModel by viewModels()
    /**
     * Stays -1 when the intent carries no type extra, and that value is then passed to resend
     * unchanged.
     */
    private var type = -1
    private var changeEmailKey: String? = null

    private fun onBackClicked(it: View) {
        finish()
    }

    private fun onSendCodeClicked(it: View) {
        val email = binding.etSettingEmail.text.toString()
        // Only an address that passes ScreenUtils.isEmail reaches the view model; otherwise the
        // inline error is shown and nothing is sent.
        if (ScreenUtils.isEmail(email)) {
            viewModel.resend(type, email, changeEmailKey)
        } else {
            ViewUtils.setVisible(binding.tvEmailErr, true)
        }

    }

    private fun onClearEmailClicked(it: View) {
        binding.etSettingEmail.setText("")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.applyStatusBarPadding(binding.toolbarEmail)
        type = intent.getIntExtra("type", -1)
        changeEmailKey = intent.getStringExtra("change_email_key")
        binding.toolbarEmail.setLeftBtn {
            onBackClicked(it)
        }
        // Starts unclickable because the field starts empty; afterTextChanged makes it clickable
        // again once any text is typed.
        binding.tvSendEmailCode.isClickable = false
        binding.tvSendEmailCode.setOnClickListener {
            onSendCodeClicked(it)
        }
        binding.ivClearEmail.setOnClickListener {
            onClearEmailClicked(it)
        }
        binding.etSettingEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides an earlier error, whether it came from the format check or from a
                // 2035 result.
                ViewUtils.setVisible(binding.tvEmailErr, false)

                val visible = s?.isNotEmpty() ?: false

                //设置x是否展示
                ViewUtils.setVisible(binding.ivClearEmail, visible)
                //设置按钮的enable 看邮箱有没有输入
                binding.tvSendEmailCode.isSelected = visible
                binding.tvSendEmailCode.isClickable = visible
            }
        })

        viewModel.resultLiveData().observe(this) {
            // On success, the current field text, type and key go to the code screen. Otherwise
            // third picks the reaction: 2035 reuses the inline error, 2017 shows the returned
            // message in second, 2020 and 2021 show a fixed rejection toast, and any other value
            // shows a generic failure.
            if (it.first) {
                EmailVCodeActivity.start4(this, type, binding.etSettingEmail.text.toString(),
                    changeEmailKey)
            } else if (it.third == 2035) {
                ViewUtils.setVisible(binding.tvEmailErr, true)
            } else if (it.third == 2017) {
                ToastUtils.show(this, it.second)
            } else if (it.third == 2020 || it.third == 2021) {
                ToastUtils.show(this, getResString(R.string.emailRejected))
            } else {
                showErrorToast(R.string.requestFailed)
            }
        }

        // Event 14 from EventBus closes this screen, whatever value it carries.
        EventBus.liveEvent(14).observe(this) {
            finish()
        }

    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        // the names its callers use: settings opens it to bind an address, the code screen to enter the new one
        fun start(context: Context) = launch(context)
        /**
         * A null key becomes an empty string, because launchChangeEmail takes a non-null String;
         * the change_email_key extra is therefore always put.
         */
        fun start1(activity: Activity, changeEmailKey: String?) = launchChangeEmail(activity, changeEmailKey ?: "")

        fun launch(context: Context) {
            val intent = Intent(context, EmailSettingActivity::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }

        fun launchChangeEmail(activity: Activity, changeEmailKey: String) {
            val intent = Intent(activity, EmailSettingActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("change_email_key", changeEmailKey)
            activity.startActivity(intent)
        }
    }
}
