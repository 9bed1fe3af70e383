/*
 * Shows a bottom-anchored, full-screen dialog that summarizes the guide: a title with the duration
 * recolored, the reward value and a match button. The constructor builds all of it and sends one
 * impression report per construction, carrying entrance and duration. The match button reports a
 * click, invokes onMatch and dismisses. The icon closes through a separate listener.
 */
package com.obnotro.vc.func.main.guide

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.main.guide.ResultCloseClickListener
import app.statistics.StatisticsReporter
import app.image.getString2
import app.image.isFastClick
import app.image.setSpanSafe
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogFemaleNewUserResultBinding

class FemaleNewUserGuideResultDlg(
    context: Context,
    duration: String,
    reward: Float,
    entrance: String,
) : BaseDialog(context, fullScreen = true, gravity = Gravity.BOTTOM)  {

    private val binding: DialogFemaleNewUserResultBinding

    init {
        binding = DialogFemaleNewUserResultBinding.inflate(LayoutInflater.from(context))
        // A transparent background and zero dim leave only the layout's own content visible over
        // the screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0f)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.iconImage.setOnClickListener(ResultCloseClickListener(this))
        binding.llMatch.setOnClickListener(MatchClickListener(binding.llMatch, this))
        val title = getString2(R.string.xz) +" "+ duration
        val spanString = SpannableString(title)
        // The span covers the first occurrence of duration in title. For example, with duration
        // "05:30" it ends 5 characters after its start.
        spanString.setSpanSafe(
            ForegroundColorSpan(Color.parseColor("#3C3C43")),
            title.indexOf(duration),
            title.indexOf(duration) + duration.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = spanString
        // Float.toString prints 2f as "2.0" and 1.5f as "1.5".
        binding.messageText.text = reward.toString()
        StatisticsReporter.reportWithDefaults(
            "f000_yayaguide_end_pop",
            obj = entrance,
            position = duration,
        )
    }

    var onMatch: (() -> Unit)? = null

    private class MatchClickListener(
        private val v: View,
        private val dlg: FemaleNewUserGuideResultDlg,
    ): View.OnClickListener {
        override fun onClick(view: View) {
            // When isFastClick is true, the tap is ignored and nothing is reported.
            if (!v.isFastClick) {
                StatisticsReporter.reportWithDefaults("c000_yayaguide_end_pop_match")
                // onMatch runs before dismiss, while the dialog is still showing.
                dlg.onMatch?.invoke()
                dlg.dismiss()
            }
        }
    }
}
