package com.lorrebex.qb.features.home.recommend

import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: shows its layout (fragment_recommend). */
class RecommendFragment : Fragment(R.layout.fragment_recommend) {
    /** Shows the list from its start again. */
    fun refresh() {
        view?.scrollTo(0, 0)
    }
}
