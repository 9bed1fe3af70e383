/*
 * Shows a reward dialog for a subscription product, titled with the diamond amount that SubsMgr
 * reports for productId. The width is fixed at three quarters of the screen, and taps on the
 * reward text go to SubsRewardClickListener.
 */
package com.obnotro.subs.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogSubsRewardBinding
import app.image.getFormattedString
import app.subs.SubsMgr
import app.subs.reward.SubsRewardClickListener

class SubsRewardDialog(context: Context) : BaseDialog(context) {

    lateinit var binding: DialogSubsRewardBinding
    /**
     * Read only in onCreate, so it must be set before the dialog is first shown; otherwise the
     * empty default is passed to getDiamondBySku.
     */
    var productId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubsRewardBinding.inflate(layoutInflater)
        val contentView = binding.root

        // Uses the real display metrics, which include system bars, so on a 1080 px wide screen
        // the content is (1080 * 0.75) = 810 px wide with wrapped height.
        val wm = BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        contentView.layoutParams = ViewGroup.LayoutParams((dm.widthPixels * 0.75f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val diamond = SubsMgr.getInstance().getDiamondBySku(productId)
        binding.titleText.text = com.video.andr.R.string.xv.getFormattedString(diamond)
        binding.rewardText.setOnClickListener(SubsRewardClickListener(this))
        // The layout params set above travel with the root view into setContentView.
        setContentView(contentView)
    }
}
