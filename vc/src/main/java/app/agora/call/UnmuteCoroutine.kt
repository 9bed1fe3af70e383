/*
 * The request half of an unblock. The server call comes first, and the local block record is
 * deleted only after that call returns, so a server call that throws leaves the record in place.
 * The server's response is returned unchanged to whatever handles success.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.Block
import com.obnotro.vc.bean.BlockRecord
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.database.UserDatabase

/** Unblocks the target on the server and drops the local block record. */
class UnmuteCoroutine(private val targetId: Long) : suspend () -> EmptyResponse {
    override suspend fun invoke(): EmptyResponse {
        val response = ServiceFactory.getService(ApiService::class.java).unmuteUser(Block(targetId))
        UserDatabase.blockRecordDao().delete(BlockRecord(targetId))
        return response
    }
}
