/*
 * Suspend function that sends the request's avatar URL and gender to the register API for image
 * scanning and returns its EmptyResponse.
 */
package app.register

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.ImageScanRequest
import com.obnotro.vc.func.register.RegisterViewModel

/**
 * Coroutine for image content scanning
 */
class ImageScanJob(
    private val viewModel: RegisterViewModel
) : suspend () -> EmptyResponse {
    
    /**
     * The avatar and gender are read at call time, so request.avatar must already hold the
     * uploaded URL. The 0 is passed as given.
     */
    override suspend fun invoke() = viewModel.registerApi.submitImageScan(
        ImageScanRequest(
            viewModel.request.avatar,
            0,
            viewModel.request.gender
        )
    )
}
