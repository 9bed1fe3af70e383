/*
 * Subclasses supply the message-quota check and may extend the post-agreement step and the
 * sign-out.
 */
package com.lorrebex.libs.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Base of the signed-in user's state holder. It lives as long as the process, so it is its own
 * always-resumed lifecycle owner for event observers.
 */
abstract class BaseUserManager : LifecycleOwner {
    /**
     * createUnsafe skips the main-thread checks. The state is set to RESUMED here and never moved,
     * so observers bound to it stay active.
     */
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

    override fun getLifecycle(): Lifecycle = registry

    /** Whether the user may still send messages of [type]. */
    abstract suspend fun checkMessageQuota(type: Int): Boolean

    /** Runs after the user agreed to the terms: restores what the user's store keeps. */
    open suspend fun afterAgreeInner() {}

    /** Signs the user out of the per-user preference scope. */
    open fun clearUserInfo() {
        // Switches the per-user preferences to user 0.
        PrefBoolean.switchUser(0)
    }
}
