/*
 * Suspend call that fetches the app areas for the region request.
 */
package app.recommend

class GetRegionCoroutine(private val manager: RecommendManager) {
    suspend fun run() = manager.api.getAppAreas("KEY304_APP_AREA")
}
