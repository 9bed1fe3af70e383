/*
 * Handles a failed profile save. It clears loading, publishes Pair(false, scene) as the error
 * message, then shows a toast chosen by the error number.
 */
package app.userprofile.edit.listeners

import app.image.ToastUtils
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class SaveErrorCallback(
    private val viewModel: EditProfileViewModel,
    private val scene: String
) : Function2<Int, String, Unit> {
    override fun invoke(errno: Int, error: String) {
        CommonUtils.setLiveValue(viewModel.loading, false)
        CommonUtils.setLiveValue(viewModel.errorMessage, Pair(false, scene))
        // Codes 2030, 2031 and 2032 each get their own string, and any other code shows one shared
        // string.
        when (errno) {
            2030 -> ToastUtils.showToastRes(R.string.dh)
            2031 -> {
                ToastUtils.showToastRes(R.string.df)
            }
            2032 -> {
                ToastUtils.showToastRes(R.string.dg)
            }
            else -> ToastUtils.showToastRes(R.string.rl)
        }
    }
}
