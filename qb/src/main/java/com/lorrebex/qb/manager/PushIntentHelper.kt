/*
 * Puts the given text on the intent under "extra", replacing any earlier value.
 */
package com.lorrebex.qb.manager

import android.content.Intent

/** Extras of the intents that pushes open. */
object PushIntentHelper {
    /** The text under "extra"; the launcher keeps a relaunch that carries it. */
    fun attachExtra(intent: Intent, text: String) {
        intent.putExtra("extra", text)
    }
}
