/*
 * Click handler that moves focus to the nickname field on the info layout and opens the soft
 * keyboard for it.
 */
package app.register

import android.view.View
import app.image.showKeyboard
import com.obnotro.vc.func.register.RegisterActivity

class NicknameFocusListener(
    private val activity: RegisterActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        activity.binding.layoutInfo.etNickname.requestFocus()
        activity.binding.layoutInfo.etNickname.showKeyboard()
    }
}
