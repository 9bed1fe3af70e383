/*
 * A dialog anchored to the bottom of the screen that offers Facebook and Google sign-in. The init
 * block inflates the layout, sets it as the content view, shows the Facebook row only when the
 * config's hasFacebookLive value is exactly true (null counts as hidden), and attaches a click
 * listener to each control, passing this dialog. primaryAction and secondaryAction dismiss the
 * dialog first and then run the caller's callback, so a callback still null at tap time only
 * closes the dialog.
 */
package com.obnotro.vc.func.login

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import app.login.OtherLoginCallbackClickListener
import app.login.OtherLoginDismissClickListener
import app.login.OtherLoginPrimaryClickListener
import app.login.OtherLoginSecondaryClickListener
import app.image.setVisible
import app.im.user.config.VcConfig
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogOtherLoginBinding

class OtherLoginMethodDlg(context : Context) : BaseDialog(context, gravity = Gravity.BOTTOM) {

    /**
     * Inflated without a parent, so binding.root becomes the dialog's whole content view in init.
     */
    private val binding = DialogOtherLoginBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Read when the action runs, not at construction, so the caller can assign it any time before
     * the user taps.
     */
    @JvmField var onFbLoginClick : (() -> Unit )? = null
    @JvmField var onGoogleLoginClick : (() -> Unit )? = null
    @JvmField var onOtherClick : (() -> Unit )? = null

    /** Run by OtherLoginPrimaryClickListener (Facebook) and OtherLoginSecondaryClickListener (Google). */
    val primaryAction: () -> Unit = { dismiss(); onFbLoginClick?.invoke() }
    /**
     * Same order as primaryAction: the dialog closes before the Google callback runs.
     */
    val secondaryAction: () -> Unit = { dismiss(); onGoogleLoginClick?.invoke() }

    init {
        setContentView(binding.root)

        // 根据配置决定是否显示Facebook登录
        binding.clFbLogin.setVisible(VcConfig.getInstance().hasFacebookLive.value == true)
        // Each listener receives this dialog, which is how primaryAction and secondaryAction are
        // reached.
        binding.iconImage.setOnClickListener(OtherLoginDismissClickListener(this))
        binding.clFbLogin.setOnClickListener(OtherLoginPrimaryClickListener(binding.clFbLogin, this))
        binding.clGoogleLogin.setOnClickListener(OtherLoginSecondaryClickListener(binding.clGoogleLogin, this))
        binding.titleText.setOnClickListener(OtherLoginCallbackClickListener(this))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
