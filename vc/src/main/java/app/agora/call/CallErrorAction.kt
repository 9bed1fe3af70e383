package app.agora.call

import app.image.ToastUtils
import com.video.andr.R
import com.obnotro.common.base.BaseActivity

/** Reports call initiation failures and dismisses the loading overlay. */
class CallErrorAction(val activity: BaseActivity) : (Int, String) -> Unit {
    /**
     * Every failure code shows the same message; the server message is not shown.
     */
    override fun invoke(code: Int, msg: String) {
        ToastUtils.showToastRes(R.string.rk)
        activity.dismissLoading()
    }
}
