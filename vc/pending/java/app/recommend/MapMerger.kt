package app.recommend

object MapMerger : (Map<String, Any>) -> Unit {
    override fun invoke(unWeakRes: Map<String, Any>) {
        // Later entries overwrite existing keys in the shared cache.
        RecommendViewModel.storyCache.putAll(unWeakRes)
    }
}
