/*
 * Holds the id of the user whose posts are shown; setting it through loadUser wakes every list
 * page that observes it.
 */
package com.lorrebex.qb.features.my

import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.base.BaseViewModel

/** Whose posts the screen shows; its pages load that user's lists. */
class MyPostViewModel : BaseViewModel() {
    val userId = MutableLiveData<Int>()

    fun loadUser(id: Int) {
        userId.value = id
    }
}
