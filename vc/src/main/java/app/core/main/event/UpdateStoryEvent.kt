package app.core.main.event

import com.obnotro.vc.bean.StoryPageResponse

/** A page of a user's stories loaded elsewhere, for the story grid (StoryVideoListActivity) to append. */
class UpdateStoryEvent(val list: StoryPageResponse)
