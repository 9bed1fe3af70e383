package app.notification

import com.obnotro.vc.bean.NotificationInner
import com.obnotro.vc.database.UserDatabase

/** Stores an edited notice (StoryLikeFragment, after a liker's profile changed) in the user database. */
@Suppress("FunctionName")
fun UpdateItemCoroutine(item: NotificationInner) = UserDatabase.notificationDao().updateAll(listOf(item))
