/*
 * Feeds the scrolling earnings banner: each string in the list becomes one single-line message
 * built from R.string.lz with a masked name, a random day count and a random point value.
 * onCreateHolder builds a plain TextView per holder, and onBindView rebuilds its styled text on
 * every bind, so the numbers change each time an item is rebound. The name and points get colour
 * and style spans, and a gender-dependent icon replaces the first character of the point text.
 */
package com.obnotro.vc.func.invite

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.setSpanSafe
import app.user.info.UserInfoMgr
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.common.base.BaseApplication
import com.youth.banner.adapter.BannerAdapter
import kotlin.random.Random

class InviteEarnAdapter constructor(list: List<String>) :
    BannerAdapter<String, InviteEarnAdapter.BannerViewHolder>(list) {
    class BannerViewHolder : RecyclerView.ViewHolder {
        constructor(view: TextView) : super(view) {
            textView = view
        }

        val textView: TextView

    }

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        // Mask the name, keeping only its first and second-to-last characters
        var userName = "***"
        // For "Alice" c1 is "A" and c2 is "c", giving "A***c"; "Bo" becomes "B***" and an empty
        // string stays "***".
        if (data.length > 2) {
            val c1 = data.substring(0, 1)
            val c2 = data.substring(data.length - 2, data.length - 1)
            userName = "${c1}***${c2}"
        } else if (data.length in 1..2) {
            userName = "${data.substring(0, 1)}***"
        }
        // The upper bound is exclusive, so days range from 1 to 10.
        val randomLastPayDays = Random.nextInt(1, 11)

        // Even positions give 19.5 to 390.0 (for example 20 × 3.9 = 78.0); odd positions give 38.4
        // to 384.0.
        val randomLastEarnPoint =
            if ((position % 2) == 0) {
                (5..100).random().times(3.9)
            } else {
                (10..100).random().times(3.84)
            }
        // The two leading spaces give the icon span a character to replace; 78.0 becomes "
        // 78.00", with the decimal mark taken from the default locale.
        val earnPointText = "  %.2f".format(randomLastEarnPoint)

        val content = holder.textView.context.getString(
            R.string.lz,
            userName,
            randomLastPayDays,
            earnPointText
        )
        val spannableString = SpannableString(content)
        // Spans use the first occurrence of the name, so if the same text appears earlier in the
        // message, that earlier part is coloured instead.
        spannableString.setSpanSafe(
            ForegroundColorSpan(Color.WHITE),
            content.indexOf(userName),
            content.indexOf(userName) + userName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Only the font's style flags go into StyleSpan; if the font cannot be loaded the method
        // returns before setting text, so a recycled view keeps its previous message.
        val userNameStyle = ResourcesCompat.getFont(
            holder.itemView.context,
            R.font.mulish_semi_bold
        )?.style ?: return
        spannableString.setSpanSafe(
            StyleSpan(userNameStyle),
            content.indexOf(userName),
            content.indexOf(userName) + userName.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpanSafe(
            ForegroundColorSpan(Color.WHITE),
            content.indexOf(earnPointText),
            content.indexOf(earnPointText) + earnPointText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val earnPointStyle = ResourcesCompat.getFont(
            holder.itemView.context,
            R.font.mulish_semi_bold
        )?.style ?: return
        spannableString.setSpanSafe(
            StyleSpan(earnPointStyle),
            content.indexOf(earnPointText),
            content.indexOf(earnPointText) + earnPointText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A null profile or any gender other than 0 picks xd; a null drawable leaves imageSpan
        // null and the icon is skipped.
        val imageSpan =
            (
                UserInfoMgr.getInstance().userProfile.value?.gender == 0)
                .let { isFemale ->
                    if (isFemale) {
                        holder.itemView.context.getDrawable(R.drawable.xc)
                    } else {
                        holder.itemView.context.getDrawable(R.drawable.xd)
                    }
                }?.let {
                // ImageSpan draws within the drawable's bounds, so a 17dp square is set here.
                it.setBounds(0, 0, CommonUtils.dp2px(17).toInt(), CommonUtils.dp2px(17).toInt())
                ImageSpan(it)
            }

        if (imageSpan != null) {
            // Covers exactly one character, the first leading space of the point text.
            spannableString.setSpanSafe(
                imageSpan,
                content.indexOf(earnPointText),
                content.indexOf(earnPointText) + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.textView.text = spannableString
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Each item view is a code-built TextView filling the banner, limited to one line with
        // middle ellipsis, with its font loaded through the application context.
        return BannerViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MIDDLE
            setTextColor(Color.parseColor("#99FFFFFF"))
            gravity = Gravity.CENTER
            typeface = ResourcesCompat.getFont(
                BaseApplication.getApplication(), R.font.mulish_medium
            )
        })
    }
}
