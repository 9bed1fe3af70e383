package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.ExpandMatchAcceptRequest

suspend fun acceptExpandMatch(friendId: Long, expandMatchId: String) {
    val api = ServiceFactory.getService(ApiService::class.java)
    val accept = ExpandMatchAcceptRequest(friendId, expandMatchId)
    // The server response is discarded, and errors propagate to the caller.
    api.acceptExpandMatch(accept)
}
