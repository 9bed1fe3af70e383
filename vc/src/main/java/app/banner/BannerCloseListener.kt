/*
 * Removes the banner from its parent ViewGroup when the close control is clicked.
 */
package app.banner

import android.view.View
import android.view.ViewGroup
import com.obnotro.vc.widget.banner.BannerView

class BannerCloseListener(val mBanner: BannerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A banner that is detached or not found in its parent is left as it is.
        if (mBanner.parent is ViewGroup) {
            val parnet = mBanner.parent as ViewGroup
            val count = parnet.indexOfChild(mBanner)
            if (count != -1) {
                (mBanner.parent as ViewGroup).removeView(mBanner)
            }
        }
    }
}
