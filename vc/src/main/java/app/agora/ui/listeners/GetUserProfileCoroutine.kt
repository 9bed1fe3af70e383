/*
 * Fetches the target profile for the activity's targetUserId through the ApiService from
 * ServiceFactory.
 */
package app.agora.ui.listeners

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

suspend fun getUserProfileCoroutine(activity: AgoraVideoChatActivity) =
    ServiceFactory.getService(ApiService::class.java)
        .getTargetProfile(activity.targetUserId)
