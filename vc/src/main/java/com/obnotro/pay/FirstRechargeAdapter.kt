/*
 * Renders the first-recharge product list as a RecyclerView with two row kinds: any item equal to
 * subsGuideBean gets the subscription-guide layout, and every other item gets the recharge layout.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it by holder type. Each bound row then gets a FirstRechargeClickListener
 * built from this adapter and the row's product. The products list is public and mutable, so
 * callers fill it and notify the adapter themselves.
 */
package com.obnotro.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.vc.bean.Product
import com.obnotro.vc.bean.subsGuideBean
import com.obnotro.vc.databinding.ItemFirstRechargeBinding
import com.obnotro.vc.databinding.ItemSubsGuideBinding
import app.image.ViewUtils
import app.pay.FirstRechargeClickListener
import app.pay.PayManager
import app.subs.SubsMgr

class FirstRechargeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onProductClick: ((Product) -> Unit)? = null

    val products = ArrayList<Product>()

    override fun getItemCount() = products.size

    /**
     * Uses equality with subsGuideBean, not position, so the guide row may sit anywhere in the
     * list. View type 0 is the guide row and 1 is everything else, matching onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = products[position]
        return if (bean == subsGuideBean) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productBean = products[position]

        when (holder) {
            is FirstRechargeViewHolder -> {
                holder.binding.tvAmount.text = productBean.amount.toString()
                holder.binding.tvPrice.text = PayManager.getDisplayPrice(productBean)
                // Both branches set visibility because holders are recycled, so a label hidden for
                // one product must be shown again for the next. For example, a label of "20" shows
                // "SAVE 20%".
                if (productBean.label.isNullOrEmpty()) {
                    holder.binding.tvLabel.visibility = View.GONE
                } else {
                    holder.binding.tvLabel.visibility = View.VISIBLE
                    holder.binding.tvLabel.text = "SAVE ${productBean.label}%"
                }
            }

            is SubsGuideViewHolder -> {
                holder.binding.tvTitle.text = PayManager.getDisplayPrice(productBean)
                // The description is a formatted string resource filled with the diamond count
                // SubsMgr returns for the monthly sku, not with a value from productBean.
                holder.binding.tvDesc.text = ViewUtils.getFormattedString(R.string.xg, SubsMgr.getInstance().getDiamondBySku("com.video.andr.month"))
            }
        }

        // Set after the type-specific binding, so rows of both kinds get a click handler bound to
        // the current product.
        holder.itemView.setOnClickListener(FirstRechargeClickListener(this, productBean))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_subs_guide, parent, false)
            SubsGuideViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.ep, parent, false)
            FirstRechargeViewHolder(itemView)
        }
    }

    inner class FirstRechargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemFirstRechargeBinding.bind(view)
    }

    inner class SubsGuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSubsGuideBinding.bind(view)
    }
}
