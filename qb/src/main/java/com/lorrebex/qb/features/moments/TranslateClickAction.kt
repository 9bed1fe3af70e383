/*
 * A click handler object: invoking it runs the translation in the activity's lifecycle scope, so
 * the work stops if the activity is destroyed, then redraws the moment's text when done.
 */
package com.lorrebex.qb.features.moments

import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.TranslateRequest
import com.lorrebex.libs.utils.ScreenUtils
import kotlinx.coroutines.launch

/**
 * The moment's "Translate": its text goes to the translation service in the app's language; the translation is
 * kept on the moment and shown, a failure marked "-1error" (the label offers the translation again).
 */
class TranslateClickAction(private val moment: Moment, private val activity: NormalMomentActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A thrown error becomes null and counts as failure, the same as a non-success result
            // or a nonzero code.
            val r = runCatching {
                ApiClient.service.translate(TranslateRequest(srcText = moment.content, targetLanguage = ScreenUtils.getLanguage(), devId = ScreenUtils.getDeviceId()))
            }.getOrNull()
            val text = r?.data?.text
            moment.translatedContent = if (r?.isSuccess == true && r.data?.code == 0 && text != null) text else "-1error"
            // The translation is switched on only when one was actually obtained.
            moment.showTranslated = moment.translatedContent != "-1error"
            NormalMomentActivity.refreshContent(activity, moment)
        }
    }
}
