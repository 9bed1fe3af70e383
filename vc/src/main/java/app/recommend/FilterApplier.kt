/*
 * Applies a chosen filter to the recommend screen by clearing the load-more flag and requesting a
 * fresh first-page load with that filter.
 */
package app.recommend

import com.obnotro.vc.func.recommend.RecommendFragment
import com.obnotro.vc.bean.RecommendFilter

class FilterApplier(
    private val fragment: RecommendFragment
) : (RecommendFilter) -> Unit {

    override fun invoke(filter: RecommendFilter) {
        fragment.isLoadingMore = false
        fragment.viewModel.loadRecommendList(
            isFirstLoad = true,
            isTaskRefresh = true,
            pendingFilter = filter
        )
    }
}
