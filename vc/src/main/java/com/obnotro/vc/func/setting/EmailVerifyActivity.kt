/*
 * Email entry screen. As the text changes, it hides the error, records whether anything is typed,
 * selects the send button and shows the clear icon only while input is present. Separate objects,
 * each given this activity, handle clicks on the clear icon and the send button, the delayed focus
 * task run on resume, and the view model's isLoading and verifyResult streams. Like the bound
 * screen, it finishes on any EmailBoundEvent.
 */
package com.obnotro.vc.func.setting

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.event.EmailBoundEvent
import app.image.ViewExtensions
import app.image.WindowUtils
import app.setting.listeners.EmailVerifyClearListener
import app.setting.listeners.EmailVerifyFocusRunnable
import app.setting.listeners.EmailVerifyResultObserver
import app.setting.listeners.EmailVerifySendListener
import app.setting.listeners.EmailVerifySendingObserver
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityEmailVerifyBinding
import org.greenrobot.eventbus.Subscribe

class EmailVerifyActivity : BaseActivity() {

    lateinit var binding: ActivityEmailVerifyBinding
    lateinit var viewModel: EmailVerifyViewModel

    /**
     * Mirrors whether the edit text is non-empty. It is updated on every text change.
     */
    var hasInput = false
    @JvmField var sendEnabled = true

    @Subscribe
    fun emailBoundFinish(event: EmailBoundEvent) {
        finish()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {

    }

    /**
     * Posted 300 ms after each resume, so the focus task runs later on the main thread instead of
     * inside onResume.
     */
    override fun onResume() {
        super.onResume()
        binding.editText.postDelayed(EmailVerifyFocusRunnable(this), 300)
    }


    override fun createContentView(): View = ActivityEmailVerifyBinding
        .inflate(
            LayoutInflater.from(this),
            null,
            false
        ).also {
            binding = it
        }.root

    override fun initView() {
        // keep the action bar below the status bar
        binding.customActionBar.updatePadding(top = WindowUtils.getStatusBarHeight())

        binding.customActionBar.leftClickListener = { finish() }

        binding.imageView.setOnClickListener(EmailVerifyClearListener(this))

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                ViewExtensions.setInvisible(binding.tvError, true)

                // Deleting the last character makes this false, which deselects the button and
                // hides the clear icon in the same pass.
                hasInput = !s.isNullOrEmpty()
                binding.relativeLayout.isSelected = hasInput
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
                binding.imageView.visibility = if (s.isNullOrEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

        })

        binding.relativeLayout.setOnClickListener(EmailVerifySendListener(this))
    }

    override fun preInit() {
        // Uses the same view model class as EmailBoundActivity, but each activity gets its own
        // instance because the provider is scoped to the activity.
        viewModel = ViewModelProvider(this).get(EmailVerifyViewModel::class.java)
        viewModel.isLoading.observe(this, EmailVerifySendingObserver(this))
        viewModel.verifyResult.observe(this, EmailVerifyResultObserver(this))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
