/*
 * A persisted flag, set when registration completes, is consumed by init, which then pushes true
 * to showGuide observers once.
 */
package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.utils.PrefBoolean

/** The new-user guide: armed when registration completes, shown once on the next home screen. */
object GuiderManager {
    /**
     * The flag is kept in preferences, so a guide armed before the app is killed still shows after
     * a restart.
     */
    private var pending by PrefBoolean.create("guide_pending", false)
    private val show = MutableLiveData(false)

    fun showGuide(): LiveData<Boolean> = show

    fun onRegisterComplete() {
        pending = true
    }

    /** The offer screen closed for the first time: a guide that waits shows now. */
    fun onStayBuyGemsClosed() = init()

    /** A new woman's chat guide runs while she has guide steps left (none are given in this version). */
    var isFemaleGuide = false
        private set
    private var rewards = 0f

    fun next() {
        isFemaleGuide = false
    }

    fun onGiftReceived() = addReward(0f)

    fun addReward(reward: Float) {
        rewards += reward
    }

    /** The points the guide's replies earned: one for each of the peer's replies the guide counts (display type 2). */
    fun calcGuideReward(list: List<model.ChatMessage>): Float = list.count { !it.isSelf && it.displayType == 2 }.toFloat()

    fun init() {
        if (pending) {
            // The flag is cleared before the guide shows, so later init calls do nothing; setting
            // value directly needs the main thread.
            pending = false
            show.value = true
        }
    }
}
