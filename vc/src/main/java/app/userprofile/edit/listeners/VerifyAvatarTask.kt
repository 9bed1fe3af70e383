/*
 * Wraps one suspend call as a function object, so it fits where a suspend block returning
 * AsyncFaceMatchResponse is expected. Each invoke calls asyncFaceMatchCoroutine with the stored
 * model and both avatars and returns its result.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.bean.AsyncFaceMatchResponse
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel
import kotlin.coroutines.Continuation

/**
 * The request block AvatarChangeObserver runs (CommonUtils.launchRequest) when a verified user
 * replaces the avatar: submits the old and the new avatar for an async face match. The last
 * constructor argument is the (unused) continuation of that launch.
 */
class VerifyAvatarTask(
    private val model: EditProfileViewModel,
    private val oldAvatar: String,
    private val newAvatar: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> AsyncFaceMatchResponse {
    override suspend fun invoke(): AsyncFaceMatchResponse = asyncFaceMatchCoroutine(model, oldAvatar, newAvatar)
}
