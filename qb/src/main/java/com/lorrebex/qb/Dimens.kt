/*
 * Gives custom views the dimension resource id for the online-status text size.
 */
package com.lorrebex.qb

/** Dimension resources the custom views size their text by. */
object Dimens {
    val onlineTextSize = R.dimen.online_text_size
}
