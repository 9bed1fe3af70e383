/*
 * Handles a click on the agency row: unless ViewUtils.isFastClick flags it, reports the
 * c000_my_agency statistics event and opens WebActivity on the URL held in the register_guild_link
 * string resource.
 */
package com.obnotro.vc.func.setting

import android.view.View
import app.image.ViewUtils
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.func.web.WebActivity

class AgencyClickListener(
    private val view: View,
    private val activity: SettingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ViewUtils.isFastClick(view)) return
        
        StatisticsReporter.reportWithDefaults("c000_my_agency")
        val url = activity.getString(R.string.register_guild_link)
        WebActivity.start(activity, url, null)
    }
}
