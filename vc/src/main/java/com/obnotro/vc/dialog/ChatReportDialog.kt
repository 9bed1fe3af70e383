/*
 * Shows a bottom dialog about one UserProfile. onCreate inflates layout ad into a view binding,
 * fills in the nickname and avatar, and wires six views to onClick, which maps each to dismissal,
 * one of four optional callbacks, or both. The binding is assigned only in onCreate, and the
 * listeners are attached there too, so onClick can only run after it is set. getDialogHeight
 * supplies a height tied to the screen instead of to the content.
 */
package com.obnotro.vc.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.core.view.isVisible

import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityChatReportBinding

import app.statistics.StatisticsReporter
import app.image.setClickListener
import app.core.common.loadImage

class ChatReportDialog(
    context: Context,
    val userProfile: UserProfile
) : BaseBottomDialog(context), View.OnClickListener {

    lateinit var binding: ActivityChatReportBinding

    var cancelCallback: (() -> Unit)? = null
    var reportCallback: (() -> Unit)? = null
    var blockCallback: (() -> Unit)? = null
    var removeCallback: (() -> Unit)? = null

    override fun getDialogHeight(): Int {
        // 85% of the real display height
        val wm =
            BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        // For a display 2400 pixels tall, 2400 * 0.85 = 2040.0, which toInt truncates to 2040.
        return (dm.heightPixels * 0.85).toInt()
    }

    override fun onClick(v: View?) {
        // Views are compared by identity with the binding's views, so the nickname and the avatar
        // trigger the same action.
        if (v == binding.tvNickname || v == binding.ivAvatar) {
            dismiss()
            cancelCallback?.invoke()
        } else if (v == binding.tvRemoveFollow) {
            dismiss()
            StatisticsReporter.reportTapUnfollow("5", userProfile.id.toString())
            reportCallback?.invoke()
        } else if (v == binding.tvBlock) {
            dismiss()
            blockCallback?.invoke()
        } else if (v == binding.tvRemove) {
            // Unlike the other branches this one does not dismiss, so the dialog stays open while
            // removeCallback runs.
            removeCallback?.invoke()
        } else if (v == binding.ivClose) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taps outside the sheet are ignored, so the dialog closes through its own views.
        setCanceledOnTouchOutside(false)
        binding = ActivityChatReportBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.ad, null, false)
        )
        setContentView(binding.root)

        binding.tvNickname.text = userProfile.nickname
        binding.tvNickname.setOnClickListener(this@ChatReportDialog)
        binding.ivAvatar.loadImage(userProfile.avatar)
        binding.ivAvatar.setOnClickListener(this@ChatReportDialog)
        binding.ivClose.setOnClickListener(this@ChatReportDialog)
        // setClickListener (the tap guard) is used here instead of setOnClickListener; it still routes to this dialog's
        // onClick.
        binding.tvRemoveFollow.setClickListener(this@ChatReportDialog)
        binding.tvBlock.setOnClickListener(this@ChatReportDialog)
        binding.tvRemove.setOnClickListener(this@ChatReportDialog)

        // Visible only when follow is exactly true; false or null hides tvRemoveFollow.
        binding.tvRemoveFollow.isVisible = userProfile.follow == true
    }

}
