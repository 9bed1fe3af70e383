package app.recommend

import com.obnotro.vc.func.recommend.RecommendFragment
import com.obnotro.vc.bean.UserProfile

class RecommendListUpdater(
    private val fragment: RecommendFragment
) : (List<UserProfile>) -> Unit {
    /**
     * The list argument is unused. Each call posts a JsonConverter onto the root layout's message
     * queue.
     */
    override fun invoke(list: List<UserProfile>) {
        fragment.binding.rootLayout.post(
            JsonConverter(
                fragment
            )
        )
    }
}
