package app.login

import android.view.View
import app.im.message.CommonUtils
import com.obnotro.vc.func.login.OtherLoginMethodDlg

/** Runs the dialog's primary action, ignoring repeated fast clicks. */
class OtherLoginPrimaryClickListener(
    val view1: View,
    val dialog: OtherLoginMethodDlg,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The fast-click check is on view1, not on the clicked view v.
        if (!CommonUtils.isFastClick(view1)) {
            // Nothing happens if the dialog has no primary action.
            dialog.primaryAction?.invoke()
        }
    }
}
