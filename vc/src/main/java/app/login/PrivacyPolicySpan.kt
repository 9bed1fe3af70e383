package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.vc.func.login.LoginMainActivity
import com.obnotro.vc.func.web.WebActivity

/** Underlined link that opens the privacy page (string tw) in [WebActivity]; [url] is the link text, shown as its title. */
class PrivacyPolicySpan(
    val activity: LoginMainActivity,
    val url: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Same flow as the agreement link, but with a different page resource.
        WebActivity.start(activity, ResourceUtils.getString(R.string.tw), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The underline and color match the agreement span so both links look alike.
        ds.isUnderlineText = true
        ds.color = ResourceUtils.getColor(R.color.c3)
    }
}
