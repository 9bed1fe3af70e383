package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.ExpandMatchAcceptRequest

suspend fun acceptExpandMatch(friendId: Long, expandMatchId: String): EmptyResponse {
    val api = ServiceFactory.getService(ApiService::class.java)
    val accept = ExpandMatchAcceptRequest(friendId, expandMatchId)
    // The server response goes back to the caller, and errors propagate to it.
    return api.acceptExpandMatch(accept)
}
