/*
 * A suspending wrapper that asks the IM repository whether a chat with the given user exists, and
 * returns the repository's result unchanged.
 */
package app.im.session

import com.obnotro.vc.bean.TargetUserIdRequest

suspend fun uploadChat(userId: Long) =
    ImSessionManager.imRepository.checkHasChat(TargetUserIdRequest(userId))
