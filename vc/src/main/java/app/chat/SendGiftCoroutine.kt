/*
 * Builds a request id and sends a private gift request for a file message, choosing the photo or
 * video endpoint by message type.
 */
package app.chat

import android.os.SystemClock
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.ServerTimeSync
import app.image.ViewUtils
import app.user.info.UserInfoMgr
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.bean.SendPrivateGiftRequest
import com.obnotro.vc.bean.SendPrivateGiftResponse
import com.obnotro.vc.func.chat.ChatViewModel

suspend fun sendGift(viewModel: ChatViewModel, message: FileMessage): SendPrivateGiftResponse {
    val uid = UserInfoMgr.getInstance().getUserId()
    // server-synced clock when available, local clock otherwise
    val curtime = if (ServerTimeSync.isSynced) ServerTimeSync.offset + SystemClock.elapsedRealtime() else System.currentTimeMillis()
    // Four random characters make ids differ even when user, target and time match.
    val randomString = ViewUtils.randomString(viewModel, 4)
    // The parts are joined as text, e.g. uid 12, target 34, time 5000 and "ab1c" give
    // "12345000ab1c".
    val stickid = uid.toString() + viewModel!!.targetUserId + curtime + randomString
    val request = SendPrivateGiftRequest(stickid, message.msgID)
    // Every message that is not a photo, videos included, goes to the video endpoint.
    return if (message!!.isPhoto()) {
        ServiceFactory.getService(ApiService::class.java).sendIntimatePhotoGift(request)
    } else {
        ServiceFactory.getService(ApiService::class.java).sendIntimateVideoGift(request)
    }
}
