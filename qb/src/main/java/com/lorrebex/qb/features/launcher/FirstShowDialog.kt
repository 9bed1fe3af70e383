/*
 * Shows the terms prompt full-width and not cancelable, so the user can leave it only by agreeing
 * or cancelling.
 */
package com.lorrebex.qb.features.launcher

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogLauncherBinding
import com.lorrebex.qb.features.web.H5Activity

/** First-start dialog: the user agrees to the terms (next) or leaves the app (finish). */
class FirstShowDialog(context: Context) : Dialog(context) {
    /**
     * Both start as no-ops, so a click before a listener is set only dismisses the dialog.
     */
    private var onFinish: () -> Unit = {}
    private var onNext: () -> Unit = {}

    fun setOnFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun setOnNextListener(listener: () -> Unit) {
        onNext = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and taps outside do nothing; the user has to choose with a button.
        setCancelable(false)
        binding.tvPrivacy.setOnClickListener { H5Activity.start(context, context.getString(R.string.link_user_policy)) }
        binding.tvAgree.setOnClickListener {
            // Dismissed before the callback, so the callback may show the next screen or finish
            // the activity.
            dismiss()
            onNext()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onFinish()
        }
    }
}
