package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.utils.PrefBoolean

/** The new-user guide: armed when registration completes, shown once on the next home screen. */
object GuiderManager {
    private var pending by PrefBoolean.create("guide_pending", false)
    private val show = MutableLiveData(false)

    fun showGuide(): LiveData<Boolean> = show

    fun onRegisterComplete() {
        pending = true
    }

    /** The offer screen closed for the first time: a guide that waits shows now. */
    fun onStayBuyGemsClosed() = init()

    fun init() {
        if (pending) {
            pending = false
            show.value = true
        }
    }
}
