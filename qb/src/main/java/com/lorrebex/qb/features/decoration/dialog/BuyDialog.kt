/*
 * Shows one decoration's price options in a horizontal list, and the chosen option's amount in the
 * current currency. chosen and currency are the only state: a tap on an option or on the currency
 * switch updates them and redraws through showPrice. Buy reads both. The dialog does not close on
 * Buy; that is left to the listener.
 */
package com.lorrebex.qb.features.decoration.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.DressItem
import com.lorrebex.libs.net.DressPrice
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogBuyDecorationBinding
import com.lorrebex.qb.databinding.LayoutDressPriceBinding

/**
 * Buying a store decoration: its preview, the ways to buy it (how long, and the price), paid in gems ("diamond") or
 * points ("integral"); Buy hands the chosen price, currency and the store [tab] to [setOnPurchase]'s listener.
 */
class BuyDialog(context: Context, private val tab: Int, private val dress: DressItem) : Dialog(context) {
    val binding = DialogBuyDecorationBinding.inflate(LayoutInflater.from(context))
    private var onPurchase: ((DressPrice, String, Int) -> Unit)? = null
    /**
     * Index into dress.prices; it is 0 by default, so the first option starts chosen.
     */
    private var chosen = 0
    var currency = "diamond"
        private set

    fun setOnPurchase(listener: (DressPrice, String, Int) -> Unit) {
        onPurchase = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.ph_dialog)
        // The animation is preferred; an empty svga falls back to the static image.
        binding.svDecorationBuy.setSrc(dress.svga.ifEmpty { dress.image })
        binding.toolbarBuyDecoration.setTitle(dress.name)
        binding.toolbarBuyDecoration.setLeftBtn { dismiss() }
        binding.rvBuyOptions.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvBuyOptions.adapter = Options()
        binding.tvChangeBuyWay.setOnClickListener {
            // Toggles between the two currencies; the amount shown follows through showPrice.
            currency = if (currency == "diamond") "integral" else "diamond"
            showPrice()
        }
        binding.tvBtnBuyDecoration.setOnClickListener {
            // Nothing happens when there is no price at chosen, for example with an empty price
            // list, or when no listener is set.
            dress.prices.getOrNull(chosen)?.let { onPurchase?.invoke(it, currency, tab) }
        }
        showPrice()
    }

    private fun showPrice() {
        val price = dress.prices.getOrNull(chosen)
        val gems = currency == "diamond"
        // Shows empty text when no price exists for chosen; otherwise the diamond or integral
        // amount.
        binding.tvDecorationBuyPrice.text = (if (gems) price?.diamond else price?.integral)?.toString() ?: ""
        binding.tvGems.isSelected = gems
        binding.tvPoint.isSelected = !gems
        // The switch is labelled with the other currency, the one a tap moves to.
        binding.tvChangeBuyWay.setText(if (gems) R.string.dress_pay_points else R.string.dress_pay_gems)
    }

    private inner class Options : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = dress.prices.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutDressPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = LayoutDressPriceBinding.bind(holder.itemView).root
            val days = dress.prices[position].days
            // A positive day count shows as days; 0 or less shows as permanent.
            view.text = if (days > 0) context.getString(R.string.dress_days, days) else context.getString(R.string.dress_permanent)
            view.isSelected = position == chosen
            view.setOnClickListener {
                // Read at click time, so the index is right even if rows moved. A row no longer
                // bound yields -1, and getOrNull then finds no price.
                chosen = holder.bindingAdapterPosition
                // Redraws every row so only the new choice is marked.
                notifyDataSetChanged()
                showPrice()
            }
        }
    }
}
