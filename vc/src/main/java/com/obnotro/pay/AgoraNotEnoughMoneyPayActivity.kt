/*
 * Shows a bottom-aligned, full-window purchase sheet for one default product, with an optional
 * countdown tied to the Agora video call screen. createContentView, initView, showProducts and
 * onPurchased override BasePayActivity hooks. showProducts fills the sheet from PayManager, and
 * its click handler starts buyProduct. initView reads the "time" extra to choose whether the
 * countdown LiveData updates the remaining-time text or the text is hidden. A completed purchase
 * or a countdown reaching 0 closes the screen.
 */
package com.obnotro.pay

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.video.andr.R
import app.image.ViewUtils
import app.pay.PayManager
import app.pay.PayManager.PurchaseInfo
import com.bumptech.glide.Glide
import com.obnotro.vc.bean.Product
import com.obnotro.vc.databinding.ActivityPayNotEnoughMoneyBinding
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

class AgoraNotEnoughMoneyPayActivity : BasePayActivity() {

    private lateinit var binding: ActivityPayNotEnoughMoneyBinding
    /**
     * Set once in initView from the "time" extra; true means the countdown is shown and observed.
     */
    private var isTimed = false

    companion object {
        const val  DEFAULT_VALUE = 0
    }

    override fun createContentView(): View {
        binding = ActivityPayNotEnoughMoneyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun showProducts(p: ArrayList<Product>) {
        // The passed list is not used; with no default product the sheet stays unfilled and has no
        // buy handler.
        val product = PayManager.getDefaultProduct() ?: return
        val bgRes: Int = ProductIcons.getIconRes(product.sku)
        // No bundled icon for this SKU: load it from the product's icon URL
        if (bgRes == -1) {
            Glide.with(this).load(product.icon).into(binding.ivDiamond)
        } else {
            binding.ivDiamond.setImageResource(bgRes)
        }
        if (product.label.isNullOrEmpty()) {
            binding.tvSave.visibility = View.GONE
        } else {
            binding.tvSave.visibility = View.VISIBLE
            // A label of "20" shows as "SAVE 20%".
            binding.tvSave.text = "SAVE ${product.label}%"
        }
        binding.tvAmount.text = product.amount.toString()
        binding.tvPrice.text = PayManager.getDisplayPrice(product)
        binding.llBuy.setOnClickListener { buyProduct(product) }
    }

    override fun showFirstRechargeProducts(firstRechargeProducts: ArrayList<Product>) {

    }

    /**
     * The countdown value is shown as seconds, padded to two digits, inside the pay_time_left
     * string, with the digits coloured.
     */
    fun updateTimeLeft(offset: Int) {
        // Multiplying by 1000 and dividing by 1000 gives back offset, widened to Long.
        val time = offset * 1000L / 1000
        // 7 becomes "07", and 12 stays "12".
        val timeStr = if (time > 9) "$time" else "0$time"
        val content = getString(R.string.pay_time_left, timeStr)
        val spannableString = SpannableString(content)
        // The colour span covers the first place the digits appear in the formatted text.
        val index = content.indexOf(timeStr)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF3665")), index, index + timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvLeftTime.text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so the window
        // setup runs before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        isTimed = intent.getBooleanExtra("time", false)
        if (isTimed) {
            // The call screen's countdown is observed, and a count of 0 closes this screen.
            AgoraVideoChatActivity.getCountdownData()?.observe(this, Observer {
                if (it == 0) {
                    finish()
                } else {
                    updateTimeLeft(it)
                }
            })
        } else {
            ViewUtils.setVisible(binding.tvLeftTime, false)
        }
        // A tap on the background outside the inner views closes the sheet like Back.
        binding.root.setOnClickListener { onBackPressed() }
        // Entrance "31" gets its own title; others keep the layout's title.
        if (entrance == "31") {
            binding.tvTitle.text = getString(R.string.pay_tip_type_31)
        }
    }

    /**
     * Base handling runs first, then the sheet closes.
     */
    override fun onPurchased(info: PurchaseInfo) {
        super.onPurchased(info)
        finish()
    }
}
