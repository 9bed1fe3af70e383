/*
 * Persists the chosen language code in the global MMKV store and builds contexts whose
 * configuration uses it. createLocalizedContext writes the code then calls wrapContext;
 * wrapContext alone only reads it.
 */
package app.image

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app language chosen by the user and wraps contexts so their resources use it. An empty
 * stored language means the system language.
 */
class LanguageManager private constructor() {

    /** Stores the language; screens started afterwards are built in it. */
    fun setLanguage(context: Context, language: String) {
        // The localized context returned here is dropped; only the stored value and the process
        // default locale change.
        createLocalizedContext(context, language)
    }

    companion object {
        @JvmField val instance = LanguageManager()

        private var curLanguage: String by MMKVProperty.ofGlobal("KEY_APP_LANGUAGE", "")

        /** The stored language code, or "" when the system language is used. */
        @JvmStatic fun getCurLanguage2(): String = curLanguage

        /** Returns a context whose configuration carries the stored language. */
        @JvmStatic fun wrapContext(context: Context): Context {
            val language = curLanguage
            // An empty code returns the same context and leaves the default Locale untouched.
            if (language.isEmpty()) return context
            val locale = Locale(language)
            // Changes the process-wide default Locale, which also affects formatting that does not
            // go through the returned context.
            Locale.setDefault(locale)
            // Copied so the passed context's own configuration is not modified.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }

        /** Stores the language and returns a context localized to it. */
        @JvmStatic fun createLocalizedContext(context: Context, language: String): Context {
            curLanguage = language
            return wrapContext(context)
        }
    }
}
