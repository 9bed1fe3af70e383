/*
 * Callback run with the server's reply after a virtual call is watched: type 1 sets virtualCall1,
 * type 2 sets virtualCall2, and other types change nothing.
 */
package app.agora.call

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.VirtualCallResponse

/**
 * 虚拟call观看状态更新
 */
class VirtualCallStateUpdater(
    private val response: VirtualCallResponse,
    private val manager: VirtualCallManager,
) : (EmptyResponse) -> Unit {
    override fun invoke(p1: EmptyResponse) {
        if (response.type == 1L) {
            // Once this is true, the manager's preloadOrStartVirtualCall clears the cache instead
            // of preloading.
            manager.virtualCall1 = true
        } else if (response.type == 2L) {
            manager.virtualCall2 = true
        }
    }
}
