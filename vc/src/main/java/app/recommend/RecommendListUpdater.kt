package app.recommend

import com.obnotro.vc.func.recommend.RecommendFragment
import com.obnotro.vc.bean.UserProfile

class RecommendListUpdater(
    private val fragment: RecommendFragment
) : (List<String>) -> Unit {
    /**
     * The list argument is unused. Each call posts a LocationPermissionRequester onto the root layout's message
     * queue.
     */
    override fun invoke(list: List<String>) {
        fragment.binding.rootLayout.post(
            LocationPermissionRequester(
                fragment
            )
        )
    }
}
