/*
 * Error callback for the story post request: it ignores the code and message and sets both
 * isLoading and isError to false.
 */
package app.me.observers

import app.im.message.CommonUtils
import com.obnotro.vc.func.me.MeViewModel

class ClearUploadStateOnError(private val viewModel: MeViewModel) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, msg: String) {
        // Posting the story failed
        // Clear loading state
        CommonUtils.setLiveDataValue(viewModel.isLoading, false)
        CommonUtils.setLiveDataValue(viewModel.isError, false)
    }
}
