/*
 * A suspend function object that calls the server's applyCall route for the stored target. Nothing
 * here catches errors, so a failed request throws to whoever invokes it.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraCallRequest
import com.obnotro.vc.bean.AgoraCallResponse

/** Asks the server to open a call to the target; the reply carries the channel. */
class CallRequestCoroutine(private val targetId: Long) : suspend () -> AgoraCallResponse {
    override suspend fun invoke(): AgoraCallResponse =
        ServiceFactory.getService(ApiService::class.java).applyCall(AgoraCallRequest(targetId))
}
