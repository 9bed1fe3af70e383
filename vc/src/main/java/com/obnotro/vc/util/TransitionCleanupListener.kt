/*
 * When a transition ends and the shared pendingTransitions list is empty, this listener drops the
 * activity's decor view entry from sceneTransitions and then unregisters itself. The list and map
 * are held by reference, so their contents at end time decide the outcome. Only the end callback
 * acts.
 */
package com.obnotro.vc.util

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import android.transition.Transition

class TransitionCleanupListener(
    private val pendingTransitions: ArrayList<Transition>,
    private val sceneTransitions: ArrayMap<ViewGroup, ArrayList<Transition>>,
    private val activity: AppCompatActivity,
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        if (pendingTransitions.isEmpty()) {
            val decorView = activity.window.decorView
            sceneTransitions.remove(decorView)
        }

        transition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
