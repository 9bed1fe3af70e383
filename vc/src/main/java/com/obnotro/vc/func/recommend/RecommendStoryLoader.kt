package com.obnotro.vc.func.recommend

import app.recommend.GetStoryCoroutine
import app.recommend.MapMerger

/**
 * Fetches the stories of the listed users (ids joined by ",") into RecommendViewModel.storyMap,
 * keyed by user id.
 */
suspend fun getStory(viewModel: RecommendViewModel, userIds: String) = MapMerger(GetStoryCoroutine(viewModel, userIds).run())
