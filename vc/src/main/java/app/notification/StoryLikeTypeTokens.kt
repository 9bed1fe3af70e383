package app.notification

import com.google.gson.reflect.TypeToken
import com.obnotro.im.bean.message.custom.StoryLikeBean

/** The gson type of a story like, as a story-like notice's message holds it (StoryLikeAdapter). */
class StoryLikeBeanTypeToken : TypeToken<StoryLikeBean>()

/** The same type, as StoryLikeFragment reads and rewrites the notices' messages. */
class StoryLikeTypeToken : TypeToken<StoryLikeBean>()
