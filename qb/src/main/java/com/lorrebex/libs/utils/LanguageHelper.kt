/*
 * Holds the app language code in install-wide preferences and applies it by building contexts with
 * that locale.
 */
package com.lorrebex.libs.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The app language: chosen code (stored) or the system's, applied to every screen's context. */
object LanguageHelper {
    /**
     * The JVM names keep this property's accessors from clashing with getLanguage and setLanguage
     * below.
     */
    @set:JvmName("storeLanguage") @get:JvmName("storedLanguage") private var language by PrefBoolean.create("app_language", "")

    fun init(context: Context) {
        if (language.isEmpty()) language = Locale.getDefault().language
    }

    fun currentLanguageName(): String {
        val locale = Locale(language.ifEmpty { Locale.getDefault().language })
        // The name is written in the language itself, so "de" gives Deutsch.
        return locale.getDisplayLanguage(locale)
    }

    /** The chosen language's code (or the system's). */
    fun getLanguage(): String = language.ifEmpty { Locale.getDefault().language }

    fun setLanguage(code: String) {
        language = code
    }

    fun wrap(context: Context): Context {
        // A failure reading the stored code returns the context unchanged, the same as an empty
        // code does.
        val code = runCatching { language }.getOrDefault("")
        if (code.isEmpty()) return context
        // The configuration is copied so the passed context's own configuration is not modified.
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(code))
        return context.createConfigurationContext(config)
    }
}
