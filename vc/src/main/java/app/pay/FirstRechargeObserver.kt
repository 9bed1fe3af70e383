/*
 * Rebuilds the first-recharge product panel of a BuyActivity each time the observed UserProfile
 * changes. It starts from a copy of the constructor's product list. For a non-VIP user with the
 * special privilege, it appends the subscription guide entry. It then sizes the container to one
 * 89 dp row per item and refills the activity's adapter, sorted by price. Tapping the guide entry
 * opens SubsActivity, and tapping any other product goes to activity.buyProduct.
 */
package app.pay

import androidx.lifecycle.Observer
import app.image.dpToPx
import app.image.setVisible
import app.subs.SubsMgr
import com.obnotro.pay.BuyActivity
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.bean.Product
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.bean.subsGuideBean

class FirstRechargeObserver(
    private val firstRechargeProducts: ArrayList<Product>,
    private val activity: BuyActivity
) : Observer<UserProfile?> {

    override fun onChanged(profile: UserProfile?) {
        // Works on a copy so that adding subsGuideBean never grows the shared
        // firstRechargeProducts list across repeated callbacks.
        val productList: ArrayList<Product> = ArrayList(firstRechargeProducts)
        // A null profile counts as non-VIP here.
        if (profile?.isVip != true) {
            val hasSpecialPrivilege = SubsMgr.getInstance().hasSpecialPrivilege()
            if (hasSpecialPrivilege) {
                productList.add(subsGuideBean)
            }
        }
        if (productList.isEmpty()) {
            activity.binding.rlFirstRecharge.setVisible(false)
        } else {
            activity.binding.rlFirstRecharge.setVisible(true)
            val layoutParams = activity.binding.rlFirstRecharge.layoutParams
            // Three rows give 3 × 89 = 267 dp, converted to pixels.
            layoutParams.height = (dpToPx(89f) * productList.size).toInt()
            activity.binding.rlFirstRecharge.layoutParams = layoutParams

            with(activity.firstRechargeAdapter) {
                products.clear()
                products.addAll(productList)
                if (products.size > 1) {
                    products.sortWith(PriceComparator())
                }
                notifyDataSetChanged()
                // The handler is replaced on every change, and the guide entry is recognised by
                // equality with subsGuideBean.
                onProductClick = {
                    if (it == subsGuideBean) {
                        SubsActivity.start(activity, 10)
                    } else {
                        activity.buyProduct(it)
                    }
                }

            }
        }
    }


}
