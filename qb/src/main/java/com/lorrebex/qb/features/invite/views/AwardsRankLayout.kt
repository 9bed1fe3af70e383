/*
 * Shows a ranking list inside a custom ConstraintLayout. The constructor inflates the layout into
 * this view, binds it and attaches a vertical list backed by rankAdapter. setupData then switches
 * between the list and an empty message, and sizes the list to fit its rows.
 */
package com.lorrebex.qb.features.invite.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.net.RankEntry
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.LayoutAwardsRankBinding
import adapters.AwardsRankAdapter

class AwardsRankLayout : ConstraintLayout {
    lateinit var binding: LayoutAwardsRankBinding
    /**
     * Property initializers run before the secondary constructor body, so the adapter already
     * exists when initRecyclerView attaches it.
     */
    val rankAdapter = AwardsRankAdapter()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val x = inflate(context, R.layout.AWARDS_RANK, this) // 注意：这里传 this
        binding = LayoutAwardsRankBinding.bind(x)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.rvRank.layoutManager = LinearLayoutManager(context)
        binding.rvRank.adapter = rankAdapter
    }

    fun setupData(list: List<RankEntry>) {
        // The empty branch only flips visibility; the adapter's previous items and the list height
        // are left as they were.
        if (list.isEmpty()) {
            binding.rvRank.isVisible = false
            binding.tvEmpty.isVisible = true
        } else {
            binding.rvRank.isVisible = true
            binding.tvEmpty.isVisible = false
            rankAdapter.setItems(list)
            val itemHeight = ScreenUtils.dpToPx(70)
            val count = rankAdapter.itemCount
            val maxHeight = ScreenUtils.dpToPx(700)

            // The height grows by 70dp per row up to 700dp: 4 rows give 280dp, while 12 rows would
            // give 840dp and are capped, so beyond 10 rows the list scrolls inside the cap.
            val calculatedHeight = (count * itemHeight).coerceAtMost(maxHeight)

            binding.rvRank.updateLayoutParams {
                height = calculatedHeight
            }
        }
    }
}
