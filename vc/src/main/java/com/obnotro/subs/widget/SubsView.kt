/*
 * Shows one subscription offer card from a SubsViewBean and restyles it when its selected state
 * changes. The data setter maps the period code to a number and unit label, then copies the
 * remark, price and savings texts into the inflated layout. setSelected swaps the background and
 * text colors between a selected and an unselected scheme.
 */
package com.obnotro.subs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.andr.R
import com.obnotro.vc.databinding.SubscriptionViewBinding
import app.image.setInvisible
import app.subs.SubsViewBean

class SubsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var data: SubsViewBean? = null
        set(value) {
            // Null is ignored, so the card keeps showing the previous offer.
            if (value == null) return
            field = value
            // The extra label is hidden whenever the remark is an empty string.
            binding.tvExtra.setInvisible(value.remark.isEmpty())
            binding.tvExtra.text = value.remark
            val periodNumberText: String
            val periodUnitText: String
            val period: Int = value.period
            // Period codes map as 0 to "1 Week", 1 to "1 Month" and 2 to "12 Months"; any other
            // code throws before any view changes.
            periodNumberText = when (period) {
                0, 1 -> "1"
                2 -> "12"
                else -> throw RuntimeException("unknown subscription period")
            }
             periodUnitText = when (period) {
                0 -> "Week"
                1 -> "Month"
                2 -> "Months"
                else -> throw RuntimeException("unknown subscription period")
            }
            binding.run {
                // The this qualifier picks the binding's TextViews over the local strings that
                // share their names.
                this.periodNumberText.text = periodNumberText
                this.periodUnitText.text = periodUnitText
                weekPriceText.text = value.priceOfWeek
                saveText.text = value.textOfSave
                priceText.text = value.price
            }
        }
    /**
     * Assigned in init, which runs before any caller can set data, so the setter can use it.
     */
    val binding: SubscriptionViewBinding

    init {
        // The layout is inflated without attaching so that it can be added explicitly and then
        // bound from its root.
        val inflate = LayoutInflater.from(context).inflate(R.layout.im,this,false)
        addView(inflate)
        binding = SubscriptionViewBinding.bind(inflate)
    }

    /**
     * Restyling happens on every call, even when the selected state does not change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            background = context.resources.getDrawable(R.drawable.gx)
            binding.run {
                tvExtra.setTextColor(Color.WHITE)
                tvExtra.setBackground(context.resources.getDrawable(R.drawable.fr))
                periodNumberText.setTextColor(Color.parseColor("#3C3C43"))
                periodUnitText.setTextColor(Color.parseColor("#3C3C43"))
                weekPriceText.setTextColor(Color.parseColor("#803C3C43"))
                divider.setBackgroundColor(Color.parseColor("#1a000000"))
                priceText.setTextColor(Color.parseColor("#3C3C43"))
            }
        } else {
            background = context.resources.getDrawable(R.drawable.e0)
            binding.run {
                tvExtra.setTextColor(Color.parseColor("#DCAD53"))
                tvExtra.setBackground(null)
                periodNumberText.setTextColor(Color.WHITE)
                periodUnitText.setTextColor(Color.WHITE)
                weekPriceText.setTextColor(Color.parseColor("#80FFFFFF"))
                divider.setBackgroundColor(Color.parseColor("#29FFFFFF"))
                priceText.setTextColor(Color.WHITE)
            }
        }
    }
}
