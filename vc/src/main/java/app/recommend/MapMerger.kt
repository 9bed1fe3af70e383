/*
 * Merges a story map into the shared RecommendViewModel.storyMap; where keys match, the new lists
 * replace the old ones.
 */
package app.recommend

import com.obnotro.vc.bean.Story
import com.obnotro.vc.func.recommend.RecommendViewModel

object MapMerger : (Map<Long, List<Story>>) -> Unit {
    override fun invoke(unWeakRes: Map<Long, List<Story>>) {
        RecommendViewModel.storyMap.putAll(unWeakRes)
    }
}
