/*
 * Handles the result of an avatar upload and ignores progress. On failure it clears loading and
 * posts an unsuccessful register result with an empty code.
 */
package app.register

import app.chat.room.controller.OssManager
import app.im.message.CommonUtils
import com.obnotro.vc.func.register.RegisterViewModel

class AvatarUploadListener(
    private val viewModel: RegisterViewModel
) : OssManager.UploadCallback {
    
    override fun onProgress(progress: Float) { }
    
    override fun onFailure() {
        viewModel.loading.postValue(false)
        viewModel.registerResult.postValue(Pair(first = false, ""))
    }
    
    override fun onSuccess(url: String) {
        // The URL must be stored first because ImageScanJob reads request.avatar when it runs.
        viewModel.request.avatar = url
        // Scan success goes to RegisterDoneCallback and errors go to RegisterErrorCallback.
        CommonUtils.requestWithCallbacks(
            viewModel,
            ImageScanJob(viewModel)::invoke,
            RegisterDoneCallback(viewModel),
            RegisterErrorCallback(viewModel)
        )
    }
}
