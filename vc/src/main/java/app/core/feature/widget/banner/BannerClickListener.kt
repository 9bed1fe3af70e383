/*
 * Click handler for one banner item. Only the item's link and the holder's context are used;
 * entranceType and position are stored but never read.
 */
package app.core.feature.widget.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.handleDeepLink
import com.obnotro.vc.bean.BannerInfo

/**
 * Click on one banner item (BannerView sets it only on items that have a link): the link opens its
 * screen through app.banner.handleDeepLink.
 */
class BannerClickListener(
    val holder: RecyclerView.ViewHolder,
    val item: BannerInfo,
    val entranceType: Int,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null link returns early, so the click does nothing.
        handleDeepLink(holder.itemView.context, item.linkContent ?: return, false)
    }
}
