/*
 * Span for agreement text: a click opens the url in WebActivity under its own title string.
 */
package app.subs

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.func.web.WebActivity

class UserAgreementSpan(
    private val activity: SubsActivity,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.start(activity, ResourceUtils.getString(R.string.an), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Applied after super.updateDrawState, these keep the underline and replace its link color
        // with the c3 color.
        ds.isUnderlineText = true
        ds.color = ResourceUtils.getColor(R.color.c3)
    }
}
