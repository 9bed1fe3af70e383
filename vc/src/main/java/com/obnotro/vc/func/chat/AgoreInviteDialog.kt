/*
 * Builds an invite dialog that is three quarters of the real screen width and fills its texts from
 * the profile nickname. Set isVideoInvite and userProfile after construction but before the dialog
 * is first shown. onCreate reads them once to pick the title string and its highlight color. Both
 * buttons dismiss the dialog, and only the confirm button then calls confirmCallback.
 */
package com.obnotro.vc.func.chat

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.image.ViewUtils
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.DialogAgoreInviteBinding

class AgoreInviteDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    val binding: DialogAgoreInviteBinding =
        DialogAgoreInviteBinding.bind(layoutInflater.inflate(R.layout.c3, null, false))
    var isVideoInvite = false
    var userProfile: UserProfile? = null
    var confirmCallback: (() -> Unit)? = null

    init {
        setContentView(binding.rootLayout)
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            // getRealMetrics counts the full display, including system bars; for a display 1080 px
            // wide the dialog becomes 810 px wide.
            val wm = BaseApplication.getApplication()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            layoutParams.width = (metrics.widthPixels * 0.75f).toInt()
        }
        // The attributes are assigned back so the window applies the new width.
        window?.attributes = layoutParams
    }

    override fun onClick(v: View?) {
        // The dialog is dismissed before the callback runs, for either button.
        dismiss()
        if (v == binding.confirmButton) {
            confirmCallback?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        // A missing profile or nickname is formatted in as an empty string.
        val nickname = userProfile?.nickname ?: ""
        var title: String
        val color: Int
        if (isVideoInvite) {
            title = ViewUtils.getFormattedString(R.string.ah, nickname)
            color = context.resources.getColor(R.color.cn)
        } else {
            title = ViewUtils.getFormattedString(R.string.ai, nickname)
            color = context.resources.getColor(R.color.c3)
        }
        val spannable = SpannableString(title)
        // The color covers the title from its start up to, but not including, its first period; if
        // that period is at index 12, characters 0 to 11 are colored.
        ViewUtils.setSpanSafe(spannable, ForegroundColorSpan(color), 0, title.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannable
        // The nickname is passed twice so that it fills two placeholders in the format string.
        binding.messageText.text = ViewUtils.getFormattedString(R.string.af, nickname, nickname)
        binding.subMessageText.text = ViewUtils.getFormattedString(R.string.ag, nickname, nickname)
    }
}
