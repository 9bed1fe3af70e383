/*
 * Builds a full-width dialog that explains the invite reward rules, filling its texts once at
 * construction. Rates from the recharge config and the optional earn-points config are rounded to
 * two decimals, shown as whole percentages, and colored green and bold inside localized strings.
 * The profile's gender value picks the string variants and the example-points multiplier. Only
 * gender 1 with a non-null earn-points config shows the earn-points step and example; otherwise
 * those views are hidden and the step numbers shift down. The close button is handed to
 * InviteRuleCloseListener.
 */
package com.obnotro.vc.func.invite

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import com.video.andr.R
import app.image.setSpanSafe
import app.image.setVisible as visible
import com.obnotro.vc.bean.InviteConfig
import com.obnotro.vc.databinding.DialogInviteRuleBinding
import app.user.info.UserInfoMgr
import app.invite.InviteRuleCloseListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * earnPoints may be null and is only read when the profile gender is 1; recharge is always
 * required because its rate drives the first step and calcPoints.
 */
class InviteRuleDlg(
    context: Context,
    recharge: InviteConfig,
    earnPoints: InviteConfig?
) : AppCompatDialog(context) {

    private val rechargeConfig: InviteConfig = recharge
    private var earnPointsConfig: InviteConfig? = earnPoints
    private val binding: DialogInviteRuleBinding =
        DialogInviteRuleBinding.inflate(LayoutInflater.from(context))

    /**
     * Properties initialize in declaration order, so binding is already inflated when this block
     * calls initView.
     */
    init {
        initView()
    }

    private fun initView() {
        setContentView(binding.root)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // A ColorDrawable built without a color has color 0, which is fully transparent, so only
        // the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.attributes = params

        // Example: a rate of 0.155 rounds to 0.16, times 100 gives 16, so the text is "16%".
        val rechargeRate = "${(roundToTwoDecimals(rechargeConfig.rate) * 100).roundToInt()}%"
        val addStr = if (UserInfoMgr.get.userProfile.value?.gender == 0)
            context.resources.getString(R.string.mi, rechargeRate)
        else
            context.resources.getString(R.string.mj, rechargeRate)
        val styledString = SpannableString(addStr)
        styledString.apply {
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#43D7A0"))
            // Only the first occurrence of the percentage text in the formatted string gets the
            // spans.
            val start = addStr.indexOf(rechargeRate)
            val end = addStr.indexOf(rechargeRate) + rechargeRate.length
            setSpanSafe(foregroundColorSpan, start, end,
                android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val typeface = ResourcesCompat.getFont(context, R.font.mulish_bold)
            typeface?.let {
                // The bold span takes the style flags of the loaded font, not the font file
                // itself.
                val boldSpan = StyleSpan(it.style)
                setSpanSafe(boldSpan, addStr.indexOf(rechargeRate), addStr.indexOf(rechargeRate) + rechargeRate.length,
                    android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } ?: return
        }
        binding.tvRate1.text = styledString

        (if (UserInfoMgr.get.userProfile.value?.gender == 1) {
            earnPointsConfig
        } else {
            null
        })?.let {
            val earnPointsRate = "${(roundToTwoDecimals(it.rate) * 100).roundToInt()}%"
            val addStr = context.resources.getString(R.string.mk, earnPointsRate)
            val styledString = SpannableString(addStr)
            styledString.apply {
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#43D7A0"))
                val start = addStr.indexOf(earnPointsRate)
                val end = addStr.indexOf(earnPointsRate) + earnPointsRate.length
                setSpanSafe(foregroundColorSpan, start, end,
                    android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val typeface = ResourcesCompat.getFont(context, R.font.mulish_bold)
                typeface?.let {
                    val boldSpan = StyleSpan(it.style)
                    setSpanSafe(boldSpan, addStr.indexOf(earnPointsRate), addStr.indexOf(earnPointsRate) + earnPointsRate.length,
                        android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } ?: return
            }
            binding.tvDesc2.text = styledString
        } ?: kotlin.run {
            binding.tvNum2.visible(false)
            binding.tvDesc2.visible(false)
            // With step 2 hidden, the following steps are renumbered so the visible numbering
            // stays continuous.
            binding.tvNum3.text = "2"
            binding.tvNum4.text = "3"
        }

        binding.tvTitle1.text = context.resources.getString(R.string.ml)
        binding.tvTitle2.text = context.resources.getString(R.string.mm)
        // calcPoints repeats the same gender check, so this string and the point value always use
        // the same branch.
        binding.tvNum1.text = if (UserInfoMgr.get.userProfile.value?.gender == 0)
            context.resources.getString(R.string.mo, calcPoints())
        else
            context.resources.getString(R.string.mp, calcPoints())

        (if (UserInfoMgr.get.userProfile.value?.gender == 1) {
            earnPointsConfig
        } else {
            null
        })?.run {
            // Unlike the percentage texts, this value is not rounded to two decimals first; a rate
            // of 0.05 gives 50.
            val point = (rate * 1000).roundToInt()
            binding.tvExam2.text = context.resources.getString(R.string.mq, point)
        }?:binding.tvExam2.visible(false)

        binding.btnClose.setOnClickListener(InviteRuleCloseListener(this))
    }

    /**
     * Going through toString makes BigDecimal round the float's short decimal text rather than its
     * exact binary value, so "0.145" becomes 0.15 under HALF_UP.
     */
    private fun roundToTwoDecimals(rate: Float): Float {
        val decimal = BigDecimal(rate.toString())
        return decimal.setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    /**
     * Example with a rate of 0.1: gender 0 gives 100 * 0.1 * 35 = 350; any other gender gives 100
     * * 0.1 * 10 = 100.
     */
    private fun calcPoints():Int {
        return if (UserInfoMgr.get.userProfile.value?.gender == 0) {
            (100 * roundToTwoDecimals(rechargeConfig.rate) * 35).roundToInt()
        } else {
            (100 * roundToTwoDecimals(rechargeConfig.rate) * 10).roundToInt()
        }
    }

    companion object {
        const val ZERO = 0
    }

}
