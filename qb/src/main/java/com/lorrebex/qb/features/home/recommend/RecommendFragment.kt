package com.lorrebex.qb.features.home.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrebex.qb.R

/** Home tab: shows its layout (fragment_recommend). */
class RecommendFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_recommend, container, false)

    /** Shows the list from its start again. */
    fun refresh() {
        view?.scrollTo(0, 0)
    }
}
