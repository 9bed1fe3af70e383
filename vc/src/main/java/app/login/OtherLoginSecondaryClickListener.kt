package app.login

import android.view.View
import app.im.message.CommonUtils
import com.obnotro.vc.func.login.OtherLoginMethodDlg

/** Runs the dialog's secondary action, ignoring repeated fast clicks. */
class OtherLoginSecondaryClickListener(
    val view1: View,
    val dialog: OtherLoginMethodDlg,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The throttle uses view1, so it is shared with whatever else checks that view.
        if (!CommonUtils.isFastClick(view1)) {
            // Nothing happens if the dialog has no secondary action.
            dialog.secondaryAction?.invoke()
        }
    }
}
