/*
 * Failure callback for the user info refresh after posting: it ignores the code and message and
 * sets both isLoading and isError to false.
 */
package app.me.observers

import app.im.message.CommonUtils
import com.obnotro.vc.func.me.MeViewModel

class ShowUploadErrorAction(private val viewModel: MeViewModel) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, msg: String) {
        // User info refresh failed; reset UI state
        CommonUtils.setLiveDataValue(viewModel.isLoading, false)
        CommonUtils.setLiveDataValue(viewModel.isError, false)
    }
}
