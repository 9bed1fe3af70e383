package app.userprofile.edit.listeners

import com.obnotro.vc.bean.AsyncFaceMatchResponse
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

/**
 * Takes the response of an asynchronous face-match submission and passes its task id to a new
 * EditFaceMatchTask. The task reports its result to a FaceMatchResultLambda for the same view
 * model.
 */
class FaceMatchResponseLambda(
    private val model: EditProfileViewModel,
) : (AsyncFaceMatchResponse) -> Unit {
    override fun invoke(response: AsyncFaceMatchResponse) {
        EditFaceMatchTask().getResult(response.taskId, FaceMatchResultLambda(model))
    }
}
