/*
 * Relays a gift-send result to a GiftDialog. It hides the loading indicator of the hosting
 * BaseActivity, passes code, message and bean on to the dialog's onResult, and dismisses the
 * dialog only on code 0. The dialog's context must be a ContextThemeWrapper around a BaseActivity,
 * or the casts throw.
 */
package app.gift

import com.obnotro.vc.func.gift.GiftDialog
import android.view.ContextThemeWrapper
import com.obnotro.common.base.BaseActivity
import com.obnotro.im.bean.message.custom.GiftBean
import app.im.model.BaseMessage

class GiftDialogCallback(private val dialog: GiftDialog) : GiftUtil.GiftResultCallback {
    /**
     * @param code -1 请求失败
     * 0 送出成功
     * 1 钻石不足
     * @param message 送出礼物的消息
     * @param bean 礼物对象
     */
    override fun onResult(code: Int, message: BaseMessage?, bean: GiftBean?) {
        ((dialog.context as ContextThemeWrapper).baseContext as BaseActivity).dismissLoading()
        dialog.onResult.onResult(code, message, bean)
        if (code == 0) {
            dialog.dismiss()
        }
    }
}
