/*
 * Shows a bottom-anchored, full-width offer sheet that lists the rewards of the first group
 * product, counts down the offer's 24-hour window and starts a purchase on tap. The companion's
 * persisted fields gate whether the sheet may open at all: the window start is stored on first
 * read, and a successful payment closes the offer for good. initView builds the reward rows and
 * the timer, and the buy button hands the product to the inherited buy flow. onPaySuccess and
 * onDestroy update the persisted flags and report analytics.
 */
package com.lorrebex.qb.features.pay

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.databinding.ActivityStayBuyGemsBinding
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.GuiderManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.libs.utils.ImageLoader

import java.util.ArrayList

/**
 * The product is taken from getGoods, which returns PayInManager's group goods, so an empty list
 * closes the sheet at once.
 */
class StayBuyGemsActivity : PayBaseActivity<ActivityStayBuyGemsBinding>() {

    companion object {

        /**
         * Once set by onPaySuccess, this stays true across launches, so checkAndJump refuses to
         * open the sheet again.
         */
        var isPaySuccess by PrefBoolean.create("JBpx2WoOobKG57aN", false)
        var lastTime by PrefBoolean.create("XfkXdYyfMMxKuYoo", 0L)

        // 首次读取时记下开始时间，24 小时后结束
        private val lastTimeOf: Long
            get() {
                if (lastTime == 0L) {
                    lastTime = ClockUtil.now()
                }
                return lastTime + 86400000
            }

        /**
         * Each guard shows the same offer-unavailable toast and returns without opening the sheet.
         * The window check runs first, so calling this also starts the 24-hour window even when a
         * later check fails.
         */
        fun checkAndJump() {
            if (ClockUtil.now() > lastTimeOf) {
                ToastUtils.show(resId = R.string.offer_unavailable)
                return
            }
            if (isPaySuccess) {
                ToastUtils.show(resId = R.string.offer_unavailable)
                return
            }

            if (!PayInManager.instance.checkOfferAvailable(1)) {
                ToastUtils.show(resId = R.string.offer_unavailable)
                return
            }
            if (PayInManager.instance.groupGoods.isEmpty()) {
                ToastUtils.show(resId = R.string.offer_unavailable)
                return
            }
            val contextHolder = AppContextHolder
            // It starts from the holder's context rather than an activity, which is why NEW_TASK
            // is added.
            val intent = Intent(contextHolder.context, StayBuyGemsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contextHolder.context.startActivity(intent)
        }

    }

    private var product: GemProduct? = null
    private var countDownTimer: CountDownTimer? = null
    private val items: ArrayList<GemItem> = ArrayList()

    /**
     * Persisted across launches, so the first-close analytics and the guide callback in onDestroy
     * run only once per install.
     */
    var isFirstShow: Boolean by PrefBoolean.create("vcbdBfdS5W5vjEmf", true)

    override fun initView(savedInstanceState: Bundle?) {
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)

        AnalyticsManager.logStayBuyShow(LoginUserManager.currentSession)

        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // Only the first group product is shown; with no product there is nothing to render or
        // buy.
        product = getGoods().firstOrNull()
        if (product == null) {
            finish()
            return
        }

        val date = lastTimeOf
        val time1 = ClockUtil.now()
        // If the window has already ended, the label shows all zeros and no timer is created.
        if (date < time1) {
            updateTimeLeft(0L)
        } else {
            // Reading lastTimeOf again gives the remaining milliseconds, e.g. an end 90,000 ms
            // away gives a 90,000 ms timer ticking each second.
            val time = lastTimeOf - ClockUtil.now()
            countDownTimer = object : CountDownTimer(time, 1000) {
                override fun onFinish() {
                    updateTimeLeft(0L)
                }

                override fun onTick(millisUntilFinished: Long) {
                    updateTimeLeft(millisUntilFinished)
                }
            }
        }

        // Rewards, extra rewards and gifts are added in that order, and each row gets the
        // description string for its group. Gift rows use the fixed type "Gift" so the adapter
        // loads their icon from a URL.
        product?.info?.let {
            it.rewards?.let {
                it.forEach {
                    items.add(
                        GemItem(
                            it.type,
                            getDescription(it.type),
                            it.amount.toString(),
                            getString(R.string.stay_buy_rewards_des),
                        )
                    )
                }
            }

            it.extraRewards?.let {
                it.forEach {
                    items.add(
                        GemItem(
                            it.type,
                            getDescription(it.type),
                            it.amount.toString(),
                            getString(R.string.stay_buy_extra_rewards_des),
                        )
                    )
                }
            }

            it.gifts?.let {
                it.forEach {
                    val gift = GiftRepository.getGift(it.giftId)
                    items.add(
                        GemItem(
                            "Gift",
                            gift.name,
                            it.amount.toString(),
                            getString(R.string.stay_buy_gifts_des),
                            gift.icon,
                        )
                    )
                }
            }
        }

        // This runs before countDownTimer is started, so a sheet closed here leaves no running
        // timer.
        if (items.isEmpty()) {
            finish()
            return
        }

        countDownTimer?.start()

        binding.tvPrice.text = PayInManager.instance.getGoodsPrice(product!!)
        // A missing origin price prints as "USD0.0"; 9.99 prints as "USD9.99".
        binding.tvOriginPrice.text = "USD" + (product!!.info?.originPrice ?: 0f)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ItemAdapter().apply {
            setData(items)
        }

        binding.toolbar.setLeftBtn {
            finish()
        }

        binding.tvBuy.setOnClickListener {
            AnalyticsManager.logStayBuyClick(LoginUserManager.currentSession)
            buy(product!!)
        }

    }

    /**
     * Only "chat_card" has its own label; every other type, including "integral", is labelled as
     * diamonds.
     */
    fun getDescription(key: String): String {
        if (key == "chat_card") {
            return getString(R.string.chat_card)
        }
        return getString(R.string.diamond)
    }

    //购买成功
    override fun onPaySuccess(sku: String) {

        AnalyticsManager.logStayBuyPaySuccess(LoginUserManager.currentSession)
        // Clearing isFirstShow here keeps onDestroy from also counting the close that follows a
        // purchase as the first close.
        isPaySuccess = true
        isFirstShow = false

        showDialogRes(R.string.pay_success)

        showDialog {
            finish()
        }
    }

    override fun getGoods(): List<GemProduct> {
        return PayInManager.instance.groupGoods
    }

    override fun onDestroy() {
        super.onDestroy()

        AnalyticsManager.logStayBuyClose(LoginUserManager.currentSession)

        // The close event is logged on every destroy, but the first-close event and the guide step
        // fire only while the persisted flag is still true.
        if (isFirstShow) {
            AnalyticsManager.logStayBuyFirstClose(LoginUserManager.currentSession)
            isFirstShow = false
            GuiderManager.onStayBuyGemsClosed()
        }

        // The timer is null when the window had already ended or the sheet closed early, hence the
        // safe call.
        countDownTimer?.cancel()
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, padding each below 10 with a zero. For
     * example, 3,725,000 ms gives hh=1, mm=2, ss=5 and shows "01h 02m 05s". Hours are not wrapped
     * at 24.
     */
    fun updateTimeLeft(time: Long) {
        try {
            val hh = time / (60 * 60 * 1000)
            val mm = (time - hh * 1000 * 60 * 60) / (60 * 1000)
            val ss = (time - hh * 1000 * 60 * 60 - mm * 1000 * 60) / 1000

            var res = ""
            res = res + if (hh > 9) {
                "${hh}h "
            } else {
                "0${hh}h "
            }

            res = res + if (mm > 9) {
                "${mm}m "
            } else {
                "0${mm}m "
            }

            res = res + if (ss > 9) {
                "${ss}s"
            } else {
                "0${ss}s"
            }
            binding.tvTimeLeft.text = res
        } catch (e: Exception) {

        }
    }

    /**
     * img keeps its "" default for reward rows. Only "Gift" rows set it and read it.
     */
    class GemItem constructor(val type: String, val name: String, val amount: String, val des: String, val img: String? = "")

    inner class ItemAdapter : BaseRecyclerAdapter<GemItem>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_stay_buy_gems
        }

        override fun onBindViewHolder(position: Int, bean: GemItem, holder: BaseViewHolder, payloads: MutableList<Any>) {

            (holder.getView(R.id.tv_name) as TextView).text = bean.name

            (holder.getView(R.id.tv_amount) as TextView).text = "x" + bean.amount
            (holder.getView(R.id.tv_des) as TextView).text = bean.des

            val iv = holder.getView(R.id.iv_icon) as ImageView

            // "integral" and "diamond" share the diamond drawable. Types not listed here get no
            // icon set by this method.
            when (bean.type) {
                "integral" -> {
                    iv.setImageResource(R.drawable.ic_diamond)
                }
                "chat_card" -> {
                    iv.setImageResource(R.drawable.ic_chat_card)
                }
                "diamond" -> {
                    iv.setImageResource(R.drawable.ic_diamond)
                }
                "Gift" -> {
                    ImageLoader.load(iv, AvatarUrls.fullUrl(bean.img))
                }
            }
        }

        override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {

        }

    }

}
