package app.core.feature.widget.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obnotro.vc.bean.BannerInfo

/**
 * Click on one banner item (BannerView sets it only on items that have a link). Opening the link
 * is the work of app.banner2.handleDeepLink(context, link, false), which still waits in pending
 * together with the screens it opens (BuyActivity, SubsPrivilegeActivity, InviteActivity and what
 * they need); until it is in the build a tap opens nothing.
 */
class BannerClickListener(
    val holder: RecyclerView.ViewHolder,
    val item: BannerInfo,
    val entranceType: Int,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // handleDeepLink(holder.itemView.context, item.linkContent ?: return, false) once it is built.
    }
}
