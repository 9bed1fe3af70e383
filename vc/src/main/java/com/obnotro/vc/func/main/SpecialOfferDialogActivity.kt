/*
 * Full-screen pay activity for a special offer. From the first-recharge products it receives, it
 * keeps the cheapest, shows that product's price on the buy button and starts the shared
 * countdown. It renders the countdown's "H:M:S" LiveData into the countdown text, and ignores
 * regular products.
 */
package com.obnotro.vc.func.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.pay.PayManager
import app.core.main.manager.SpecialOfferManager
import com.obnotro.pay.BasePayActivity
import com.obnotro.vc.bean.Product
import com.obnotro.vc.databinding.ActivitySpecialOfferBinding

class SpecialOfferDialogActivity : BasePayActivity() {
    private lateinit var binding: ActivitySpecialOfferBinding
    private var cheapestProduct: Product? = null

    override fun initView() {
        binding.closeButton.setOnClickListener { finish() }
        // Until a first-recharge list with at least one product arrives, cheapestProduct is null
        // and a tap does nothing.
        binding.buyButton.setOnClickListener { cheapestProduct?.let { buyProduct(it) } }
    }

    override fun createContentView(): View {
        binding = ActivitySpecialOfferBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun showProducts(product: ArrayList<Product>) {
    }

    override fun showFirstRechargeProducts(firstRechargeProducts: ArrayList<Product>) {
        // Prices are compared as floats, not as strings, so "9.99" wins over "19.99"; a price that
        // isn't a number makes toFloat throw.
        val cheapestProduct = firstRechargeProducts.minByOrNull {
            it.price.toFloat()
        }
        if (cheapestProduct != null) {
            this.cheapestProduct = cheapestProduct
            binding.buyButton.text = PayManager.getDisplayPrice(cheapestProduct)
            SpecialOfferManager.instance.startCountDown()
        }
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        SpecialOfferManager.instance.countDownTime.observe(this,
            Observer { it ->
                it?.also {
                    val timeString = it.split(":")
                    // Only a three-part string is shown, and zero parts are dropped: "00:05:07"
                    // becomes "5m\t\t7s", and "00:00:00" gives empty text.
                    if (timeString.size == 3) {
                        val hour =
                            if (timeString[0].toInt() > 0) "${timeString[0].toInt()}h\t\t" else ""
                        val minute =
                            if (timeString[1].toInt() > 0) "${timeString[1].toInt()}m\t\t" else ""
                        val second =
                            if (timeString[2].toInt() > 0) "${timeString[2].toInt()}s" else ""
                        binding.countDownText.text = "$hour$minute$second"
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature may only be requested before content is added, so this comes ahead of
        // super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.setPadding(ZERO_INT, ZERO_INT, ZERO_INT, ZERO_INT)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        super.onCreate(savedInstanceState)
    }
}

private const val ZERO_INT = 0
