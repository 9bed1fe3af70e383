/*
 * Shows the daily check-in reward dialog. onCreate inflates the layout and writes the award's
 * price as "+price" into the title, but only when awardInfo is set. It also starts a looping raw
 * animation. onStart then sizes the window to three quarters of the real screen width. Assign
 * awardInfo before the dialog is first shown, because onCreate reads it only once.
 */
package com.obnotro.vc.func.task

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import app.task.DailyCheckRewardCloseListener
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.base.BaseDialog
import com.obnotro.im.common.AwardInfoVo
import com.obnotro.vc.databinding.DialogDailyCheckRewardBinding

class DailyCheckRewardDlg(context: Context) : BaseDialog(context) {

    var awardInfo: AwardInfoVo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogDailyCheckRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        awardInfo?.let {
            binding.titleText.text = "+${it.price}"
        }
        // loop the animation forever
        binding.svgaView.loops = -1
        binding.svgaView.loadRawResource(R.raw.check_in_today)
        // Taps on rewardText go to DailyCheckRewardCloseListener, which receives this dialog.
        binding.rewardText.setOnClickListener(DailyCheckRewardCloseListener(this))
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val windowManager = BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // Real metrics cover the whole display, so on a screen 1080 pixels wide the width
            // becomes 810.
            windowManager.defaultDisplay.getRealMetrics(metrics)
            val width = (metrics.widthPixels * 0.75).toInt()
            it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
