/*
 * Creates the ML Kit language identifier on first use and hands out that same instance afterwards.
 */
package languageid

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier

/** The one language identifier the app asks which language a text is in. */
object ClientProvider {
    private val identifier: LanguageIdentifier by lazy { LanguageIdentification.getClient() }

    fun getClient(): LanguageIdentifier = identifier
}
