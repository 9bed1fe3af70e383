// Stand-in for ML Kit's language identification (com.google.mlkit:language-id), which Maven Central does not serve
// and whose on-device model can't run here: the client it gives names no language ("und", ML Kit's undetermined).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
