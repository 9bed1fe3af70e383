/*
 * Clickable text span that opens the given url in WebActivity under a fixed title string.
 */
package app.subs

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.image.ResourceUtils
import com.video.andr.R
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.func.web.WebActivity

class PrivacyPolicySpan(
    private val activity: SubsActivity,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.start(activity, ResourceUtils.getString(R.string.tw), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after the superclass styling, so these override the link color it applies.
        ds.isUnderlineText = true
        ds.color = ResourceUtils.getColor(R.color.c3)
    }
}
