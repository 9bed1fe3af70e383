package com.lorrebex.qb.features.app_rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/**
 * The "rate us" prompt: asked for on event 33 (after the third home visit, or by [AppRatingManager]),
 * shown at most once; "rate" opens the store page.
 */
object AppRating {
    private var shown by PrefBoolean.create("app_rating_shown", false)
    private var homeVisits by PrefBoolean.create("app_rating_visits", 0)

    fun check() {
        homeVisits += 1
        if (!shown && homeVisits >= 3) EventBus.post(33, Unit)
    }

    fun show(activity: Activity) {
        if (shown || activity.isFinishing) return
        shown = true
        ConfirmDialog(activity).apply {
            setTitleRes(R.string.app_rating_title)
            setPositiveButton(R.string.app_rating_rate) {
                val uri = Uri.parse("market://details?id=" + activity.packageName)
                runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            }
            setNegativeButton(R.string.cancel)
            show()
        }
    }
}
