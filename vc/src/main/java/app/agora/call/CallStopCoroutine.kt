/*
 * Suspends while the ApiService from ServiceFactory hangs up the call, sending the call id and
 * channel in one AgoraHangupRequest.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraHangupRequest
import com.obnotro.vc.bean.EmptyResponse

/** Requests call hangup from the server. */
suspend fun callStopCoroutine(callId: Int, channel: String): EmptyResponse {
  val service: ApiService = ServiceFactory.getService(ApiService::class.java)
  return service.hangupCall(AgoraHangupRequest(callId, channel))
}
