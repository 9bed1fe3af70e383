/*
 * Orders gifts by their sequence value, smallest first.
 */
package app.gift

import com.obnotro.vc.bean.Gift

class GiftComparator : Comparator<Gift> {
    override fun compare(o1: Gift, o2: Gift): Int {
        return compareValues(o1.sequence, o2.sequence)
    }
}
