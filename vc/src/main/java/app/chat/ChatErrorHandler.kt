/*
 * On a chat error, turns off sending by posting false to the view model's sendEnabledEvent, then
 * picks a toast message by error code. The message text passed in is not used.
 */
package app.chat

import app.image.ResourceUtils
import app.image.ToastUtils
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * Handler for chat errors
 */
class ChatErrorHandler(private val viewModel: ChatViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // Set send enabled status
        CommonUtils.postValue(viewModel.sendEnabledEvent, false)
        
        // Show appropriate error toast based on error code
        when {
            // Codes are matched by their decimal text, so this works the same as comparing the
            // integer to 2043.
            code.toString() == "2043" -> {
                ToastUtils.showToast(ResourceUtils.getString(R.string.aq))
            }
            code.toString() == "2040" -> {
                ToastUtils.showToast(ResourceUtils.getString(R.string.ac))
            }
            else -> {
                ToastUtils.showToast(ResourceUtils.getString(R.string.rk))
            }
        }
    }
}
