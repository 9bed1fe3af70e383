/*
 * Fills a TextView with the subscription terms and makes a tap on it open the user policy page.
 */
package com.lorrebex.qb

import android.widget.TextView
import com.lorrebex.qb.features.web.H5Activity

/** The subscription's terms under its buttons; a tap opens the user policy. */
fun stylePrivacy(view: TextView) {
    view.setText(R.string.subs_privacy_tips)
    view.setOnClickListener { H5Activity.start(view.context, view.context.getString(R.string.link_user_policy)) }
}
