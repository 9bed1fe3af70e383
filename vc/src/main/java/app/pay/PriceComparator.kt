/*
 * Orders products by ascending price, and FirstRechargeObserver uses it to sort its rows.
 */
package app.pay

import com.obnotro.vc.bean.Product

class PriceComparator : Comparator<Product> {
    override fun compare(o1: Product, o2: Product): Int {
        return compareValues(o1.price, o2.price)
    }
}
