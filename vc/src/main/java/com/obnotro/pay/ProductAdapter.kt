/*
 * Shows purchasable products as one row type, built from ItemBuyProductBinding. Each row gets an
 * icon, amount, price and optional discount label. The icon comes from a bundled drawable chosen
 * by sku, or is loaded with Glide from product.icon when the sku is not in the table. When
 * needSelect is true, a marker line reflects each product's isSelect flag. Clicks go to a
 * ProductClickListener built from this adapter and the product.
 */
package com.obnotro.pay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.andr.R
import com.obnotro.vc.bean.Product
import com.obnotro.vc.databinding.ItemBuyProductBinding
import app.image.CenterCropImageViewTarget
import app.image.setVisible
import app.pay.PayManager
import app.pay.ProductClickListener
import app.im.message.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * needSelect is fixed at construction and only decides whether rows show the selection line.
 */
class ProductAdapter(val needSelect: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onProductClick: ((Product) -> Unit)? = null

    val products: ArrayList<Product> = ArrayList<Product>()

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val product = products[position]
        // Known skus map to bundled drawables; -1 marks "no local icon" and sends binding to the
        // remote-load branch below.
        val iconRes = when (product.sku) {
            "com.video.andr.one" -> R.drawable.w4
            "com.video.andr.two" -> R.drawable.w5
            "com.video.andr.three" -> R.drawable.w6
            "com.video.andr.four" -> R.drawable.w7
            "com.video.andr.five" -> R.drawable.w8
            "com.video.andr.six" -> R.drawable.w9
            else -> -1
        }
        if (iconRes == -1) {
            // No local drawable for this sku: load the remote icon with rounded top corners
            val imageView = vh.binding.ivDiamond
            // Both top corners are rounded by 16dp converted to pixels, while the bottom corners
            // stay square (0f).
            val tR = CommonUtils.dp2px(16)
            val tL = CommonUtils.dp2px(16)
            // Disk caching is off, so the remote icon is fetched again rather than read from
            // Glide's disk cache.
            val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(MultiTransformation(CenterCrop(), GranularRoundedCorners(tR, tL, 0f, 0f)))
            Glide.with(imageView.context).load(product.icon).dontAnimate()
                .centerCrop()
                .apply(options)
                .into(CenterCropImageViewTarget(imageView))
        } else {
            // Setting a local resource here also replaces any icon a recycled row showed before.
            vh.binding.ivDiamond.setImageResource(iconRes)
        }

        vh.binding.tvAmount.text = product.amount.toString()
        vh.binding.tvPrice.text = PayManager.getDisplayPrice(product)
        // Both branches set visibility so a recycled row cannot keep a previous product's label; a
        // label of "15" renders "SAVE 15%".
        if (product.label.isNullOrEmpty()) {
            vh.binding.tvLabel.visibility = View.GONE
        } else {
            vh.binding.tvLabel.visibility = View.VISIBLE
            vh.binding.tvLabel.text = "SAVE ${product.label}%"
        }

        // When needSelect is false, viewLine is never touched and keeps whatever state its layout
        // gives it.
        if (needSelect) vh.binding.viewLine.setVisible(product.isSelect)
        vh.binding.root.setOnClickListener(ProductClickListener(this, product))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBuyProductBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.e5, parent, false)
            )

        return VH(binding)
    }

    class VH(val binding: ItemBuyProductBinding) : RecyclerView.ViewHolder(binding.root)
}
