package com.obnotro.vc.func.recommend

import app.http.request.ApiService
import app.http.request.ServiceFactory

/**
 * Fetches the stories of the listed users (ids joined by ",") into RecommendViewModel.storyMap,
 * keyed by user id.
 */
suspend fun getStory(viewModel: RecommendViewModel, userIds: String) {
    if (userIds.isEmpty()) return
    RecommendViewModel.storyMap.putAll(ServiceFactory.getService(ApiService::class.java).getBatchTargetStories(userIds))
}
