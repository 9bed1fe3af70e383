/*
 * Small helpers for the story screen: a LiveData update that works from any thread and a
 * top-margin setter.
 */
package app.core.ext

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.im.message.CommonUtils

/** Sets the value on the main thread, posts it from any other (the story screen's list). */
fun <T> MutableLiveData<T>.update(value: T?) = CommonUtils.setLiveValue(this, value)

/** Top margin set to top (e.g. the status bar height), other margins kept. */
fun View.setMargins(top: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = top
        // Reassigning layoutParams requests a new layout; views whose params lack margins are left
        // untouched.
        layoutParams = it
    }
}
