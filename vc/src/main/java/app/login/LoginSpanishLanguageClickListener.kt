/*
 * Handles a tap on the Spanish entry of a language popup: it relabels the tapped view, which must
 * be a TextView, saves the locale, closes the popup and relaunches the login screen.
 */
package app.login

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.image.LanguageManager
import com.video.andr.R
import com.obnotro.vc.func.login.LoginMainActivity

/**
 * Switches the language to Spanish and restarts the login screen in a fresh task.
 */
class LoginSpanishLanguageClickListener(
    val activity: LoginMainActivity,
    val popupWindow: PopupWindow,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (v as TextView).text = "Español"
        LanguageManager.instance.setLanguage(activity, "es")
        popupWindow.dismiss()
        val intent2 = Intent(activity, LoginMainActivity::class.java)
        // Clearing the task leaves the relaunched login screen as the only one.
        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent2)
        activity.overridePendingTransition(R.anim.o, R.anim.p)
    }
}
