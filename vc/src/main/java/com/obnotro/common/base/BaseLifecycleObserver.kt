/*
 * Lifecycle observer base that passes each callback to the default implementation and records, in
 * released, whether its owner has reached its end. That means an activity stopping while
 * finishing, a fragment stopping while being removed, or either kind being destroyed. Once set,
 * the flag is never reset.
 */
package com.obnotro.common.base

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 具备生命周期感知能力的观察者
 */
abstract class BaseLifecycleObserver : DefaultLifecycleObserver {

    private var released = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // 监听的Activity得finish,才销毁
        if (owner is ComponentActivity && owner.isFinishing) {
            if (!released) {
                released = true
            }
        }
        // 监听的Fragment得remove,才销毁
        if (owner is Fragment && owner.isRemoving) {
            if (!released) {
                released = true
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // An owner that is neither a ComponentActivity nor a Fragment never sets released.
        if (owner is ComponentActivity) {
            if (!released) {
                released = true
            }
        }
        if (owner is Fragment) {
            if (!released) {
                released = true
            }
        }
    }
}
