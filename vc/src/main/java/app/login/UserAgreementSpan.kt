package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.vc.func.login.LoginMainActivity
import com.obnotro.vc.func.web.WebActivity

/** Underlined link that opens the agreement page (string an) in [WebActivity]; [url] is the link text, shown as its title. */
class UserAgreementSpan(
    val activity: LoginMainActivity,
    val url: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The page's address comes from a string resource; the link text becomes the title.
        WebActivity.start(activity, ResourceUtils.getString(R.string.an), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base paint state is applied first so the underline and color below override it.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ResourceUtils.getColor(R.color.c3)
    }
}
