/*
 * Holds a PagerAdapter that builds one image page per VIP card; the outer class holds nothing
 * else. Each page's view is also the key the pager tracks, so the view that instantiateItem
 * returns is what isViewFromObject matches and what destroyItem removes.
 */
package com.lorrebex.qb.features.subs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorrebex.qb.databinding.ItemNormalSubsBinding
import com.lorrebex.qb.manager.VipNavigator

/** The subscription screen's parts that the other subscription screens use: its pager of VIP cards. */
class NormalSubsActivity {
    /** One page per VIP card: the card's picture, [imageHeight] pixels high. */
    class GoodsPagerAdapter(private val cards: List<VipNavigator.VipCard>, private val imageHeight: Int) : PagerAdapter() {
        override fun getCount(): Int = cards.size

        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = ItemNormalSubsBinding.inflate(LayoutInflater.from(container.context), container, false)
            item.iv.setImageResource(cards[position].imageRes)
            // The inflated height is overridden on every page, so all cards share imageHeight.
            item.iv.layoutParams.height = imageHeight
            // Inflated without attaching, then added once here, as the pager expects.
            container.addView(item.root)
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) = container.removeView(any as View)
    }
}
