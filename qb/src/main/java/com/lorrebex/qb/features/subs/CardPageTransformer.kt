/*
 * Scales and fades pager pages by their distance from the centre. Position 0 stays at 1x and fully
 * opaque, 0.5 gives 0.925x with 0.75 alpha, and 1 or beyond gives 0.85x with 0.5 alpha.
 */
package com.lorrebex.qb.features.subs

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Shows the card in the middle full size and the ones beside it smaller and fainter. */
class CardPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        page.scaleX = 1f - 0.15f * offset
        page.scaleY = 1f - 0.15f * offset
        page.alpha = 1f - 0.5f * offset
    }
}
