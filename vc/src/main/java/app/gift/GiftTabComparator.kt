/*
 * Orders gift tabs by their sequence value, smallest first.
 */
package app.gift

import com.obnotro.vc.bean.GiftTab

class GiftTabComparator : Comparator<GiftTab> {
    override fun compare(o1: GiftTab, o2: GiftTab): Int {
        return compareValues(o1.sequence, o2.sequence)
    }
}
