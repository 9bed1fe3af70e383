package app.me.observers

import app.im.message.CommonUtils
import com.obnotro.vc.func.me.MeViewModel

/**
 * Success path of the user info refresh that runs after a story is posted.
 */
class ResetUploadStateAction(private val viewModel: MeViewModel) : (() -> Unit) {
    override fun invoke() {
        // User info refreshed after posting: stop loading and set isError to true
        CommonUtils.setLiveDataValue(viewModel.isLoading, false)
        // Here isError is set to true on success, the opposite of the failure paths.
        CommonUtils.setLiveDataValue(viewModel.isError, true)
    }
}
