/*
 * Full-screen screen shown after a matched video call, built from the profile and duration extras
 * that show2 puts on the launching intent. initView finishes at once if the profile is missing.
 * Otherwise it wires the dismiss, report, next-match and chat buttons and loads the avatar with a
 * placeholder chosen by gender. It also fills in the name, the title and the call length as mm:ss,
 * with only the time part coloured. The next-match button acts only when ViewUtils.isFastClick
 * returns false; it then reports a statistics event, finishes this screen and opens
 * MatchingActivity.
 */
package com.obnotro.vc.func.match

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.beauty.util.FaceAppUtils as ImageLoader
import app.image.ViewUtils
import app.image.WindowUtils
import app.match.callbacks.CallEndChatClickListener
import app.match.callbacks.CallEndDismissClickListener
import app.match.callbacks.ReportUserClickListener
import app.match.callbacks.ReportUserDialogClickListener
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.DialogMatchCallEndBinding

/**
 * 视频通话结束
 */
class MatchCallEndDialog : BaseActivity() {
    lateinit var binding: DialogMatchCallEndBinding

    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.cr, null, false)
        this.binding = DialogMatchCallEndBinding.bind(contentView)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        // Pushes the content below the status bar; the cast throws unless the root's layout params
        // are FrameLayout.LayoutParams.
        layoutParams.topMargin = WindowUtils.getStatusBarHeight()
        binding.root.layoutParams = layoutParams

        val profile = intent.getParcelableExtra<UserProfile?>("profile")
        if (profile == null) {
            finish()
            return
        }
        // Treated below as seconds, since it is split with division and remainder by 60; -1 when
        // the extra is absent.
        val duration = intent.getIntExtra("duration", -1)

        // Each view is looked up by id and used through null-checked calls, so a view missing from
        // the layout is skipped.
        val dismissIv = findViewById<ImageView>(R.id.o4)
        dismissIv?.setOnClickListener(CallEndDismissClickListener(this))

        val dialogReportIv = findViewById<ImageView>(R.id.qh)
        dialogReportIv?.setOnClickListener(ReportUserDialogClickListener(profile))

        val reportIv = findViewById<ImageView>(R.id.a9o)
        reportIv?.setOnClickListener(ReportUserClickListener(profile))

        val avatarIv = findViewById<ImageView>(R.id.nd)
        // Gender 0 gets one placeholder and any other value the other; the image is sized to 120
        // dp and circle-cropped.
        ImageLoader.requestManagerForActivity(this).load(profile.avatar)
                .placeholder(if (profile.gender == 0) R.drawable.sx else R.drawable.sw)
                .override(ViewUtils.dpToPx(120.0f).toInt())
                .apply(ImageLoader.circleCropOptions())
                .into(avatarIv)

        val nameTv = findViewById<TextView?>(R.id.a82)
        nameTv?.text = profile.nickname

        // 处理时长
        var timeStr = ""
        // Both parts are padded to two digits, so 125 gives 02:05 and 605 gives 10:05; minutes
        // above 99 print in full.
        val min = duration / 60
        val sec = duration % 60
        if (min > 9) {
            timeStr += min
        } else {
            timeStr += "0" + min
        }
        timeStr += ":"
        if (sec > 9) {
            timeStr += sec
        } else {
            timeStr += "0" + sec
        }

        val lastTimeTv = findViewById<TextView?>(R.id.a_v)
        val subStr: String = ViewUtils.getString2(R.string.xz) + " " + timeStr
        lastTimeTv?.let {
            val spannable = SpannableString(subStr)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF3C3C43"))
            // start and end both hold the first index of the time text, and the span covers it
            // plus the time's length, so only the time takes the colour.
            val start = subStr.indexOf(timeStr)
            val end = subStr.indexOf(timeStr)
            ViewUtils.setSpanSafe(spannable, colorSpan,
                start, end + timeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            lastTimeTv.text = spannable
        }

        val nextMatchRl = findViewById<LinearLayout>(R.id.tf)
        nextMatchRl?.setOnClickListener {
            // Taps that ViewUtils.isFastClick counts as too quick are ignored.
            if (!ViewUtils.isFastClick(nextMatchRl)) {
                StatisticsReporter.reportWithDefaults("c000_call_end_pop_match")
                finish()
                // finish does not destroy the screen right away, so this can still serve as the
                // context for the start.
                MatchingActivity.start(this, 4)
            }
        }

        val openChatRl = findViewById<LinearLayout?>(R.id.sn)
        openChatRl?.setOnClickListener(CallEndChatClickListener(profile, this))

        // 提示
        val titleTv = findViewById<TextView?>(R.id.a4a)
        // The title is a formatted string filled with the nickname.
        titleTv?.text = ViewUtils.getFormattedString(R.string.fb,
                profile.nickname)
    }

    companion object {
        /**
         * The extra keys "profile" and "duration" must match the ones initView reads.
         */
        fun show2(activity: Activity, userProfile: UserProfile, duration: Int) {
            val intent = Intent(activity, MatchCallEndDialog::class.java).apply {
                putExtra("profile", userProfile)
                putExtra("duration", duration)
            }
            activity.startActivity(intent)
        }
    }
}
