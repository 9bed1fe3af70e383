/*
 * Shows the daily check-in grid in a dialog that cannot be cancelled, sized to 86 percent of the
 * real screen width. signInfo has to be set before the dialog is created; without it, onCreate
 * returns before any content or binding is set up. The grid is a four-column
 * StaggeredGridLayoutManager filled by DailyCheckAdapter. The close icon and the title button each
 * hand the dialog to their own listener.
 */
package com.obnotro.vc.func.task

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.statistics.StatisticsReporter
import app.task.DailyCheckCloseListener
import app.task.DailyCheckSubmitListener
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.SignInfoResponse
import com.obnotro.vc.databinding.DialogDailyCheckBinding

class DailyCheckDlg(val activity: BaseActivity) : BaseDialog(activity) {

    lateinit var binding: DialogDailyCheckBinding

    companion object {
        @JvmField
        val initialValue: Int = 0
    }

    var signInfo: SignInfoResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (signInfo == null) {
            return
        }

        // Neither the back key nor touches outside the window dismiss the dialog.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        //对象埋点
        StatisticsReporter.reportWithDefaults("f000_checkin_show")

        val view = layoutInflater.inflate(R.layout.c_, null, false)
        binding = DialogDailyCheckBinding.bind(view)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        val adapter = DailyCheckAdapter().apply {
            setSignInfo(this@DailyCheckDlg.signInfo!!)
        }
        binding.recyclerView.adapter = adapter
        binding.iconImage.setOnClickListener(DailyCheckCloseListener(this))
        // The title button is disabled once the streak has reached exactly seven days.
        binding.titleText.isEnabled = signInfo!!.consecutiveDays != 7
        binding.titleText.setOnClickListener(DailyCheckSubmitListener(this))
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val wm = BaseApplication.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics().apply {
                wm.defaultDisplay.getRealMetrics(this)
            }
            // Example: a 1080 px wide display gives 928 px, since 928.8 is truncated, and the
            // height wraps the content.
            setLayout((displayMetrics.widthPixels * 0.86).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

}
