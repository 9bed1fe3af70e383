// Stand-in for ML Kit's language identifier (see LanguageIdentification): without the model a text is "und" unless a test
// named its language in KNOWN.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    LanguageIdentifier() {
    }

    /** The language the model would name for a text (a test fills it). */
    public static final java.util.Map<String, String> KNOWN = new java.util.concurrent.ConcurrentHashMap<>();

    public Task<String> identifyLanguage(String text) {
        String language = text == null ? null : KNOWN.get(text);
        return Tasks.forResult(language != null ? language : UNDETERMINED_LANGUAGE_TAG);
    }
}
