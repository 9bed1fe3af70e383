/*
 * Handles a tap on the English entry of a language popup: it relabels the tapped view, which must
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
 * Switches the language to English and restarts the login screen in a fresh task.
 */
class LoginEnglishLanguageClickListener(
    val activity: LoginMainActivity,
    val popupWindow: PopupWindow,
) : View.OnClickListener {
    override fun onClick(v: View) {
        (v as TextView).text = "English"
        LanguageManager.instance.setLanguage(activity, "en")
        popupWindow.dismiss()
        val intent = Intent(activity, LoginMainActivity::class.java)
        // Clearing the task leaves the relaunched login screen as the only one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.o, R.anim.p)
    }
}
