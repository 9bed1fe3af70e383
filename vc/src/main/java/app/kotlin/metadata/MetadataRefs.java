/*
 * Holds the kotlin Metadata annotation class and a shared lock object.
 */
package app.kotlin.metadata;

import kotlin.Metadata;

public final class MetadataRefs {
    public static final Class<Metadata> metadataClass = Metadata.class;
    public static final Object lock = new Object();
}
