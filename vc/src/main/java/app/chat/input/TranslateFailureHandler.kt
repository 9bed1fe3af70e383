/*
 * On a translation error, reverts the view from state 2 to 1 and shows a toast.
 */
package app.chat.input

import app.image.ToastUtils
import com.video.andr.R

/**
 * 翻译失败处理器
 */
class TranslateFailureHandler(private val owner: InputTranslateView) : (Int, String) -> Unit {
    override operator fun invoke(code: Int, message: String) {
        if (owner.state == 2) {
            owner.updateState(1)
            ToastUtils.showToastRes(R.string.yh)
        }
    }
}
