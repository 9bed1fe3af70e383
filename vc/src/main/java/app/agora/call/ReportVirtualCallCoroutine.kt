/*
 * Sends a virtual call record to the server, built from the response's userId and type, and
 * returns the server's reply; any error propagates to the caller.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.ReportVirtualCallRequest
import com.obnotro.vc.bean.VirtualCallResponse

/**
 * 上报虚拟call记录
 */
suspend fun reportVirtualCall(response: VirtualCallResponse): EmptyResponse {
    val api = ServiceFactory.getService(ApiService::class.java)
    val request = ReportVirtualCallRequest(response.userId, response.type)
    return api.saveVirtualCallRecord(request)
}
