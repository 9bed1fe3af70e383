package app.player.media;

import i.e.a.b.k3.Extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Supplies the FLAC extension extractor constructor by reflection, so the app still runs when that
 * extension is not bundled.
 */
public final class FlacExtractorFactory implements MediaExtractors.ExtractorLoader.ExtractorFactory {

    public static final FlacExtractorFactory INSTANCE = new FlacExtractorFactory();

    /**
     * Returns the {@link Constructor} of the FLAC extension's extractor, which takes
     * an int argument, or null if the FLAC library is not available.
     */
    @Override
    public final Constructor newConstructor()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Reading the field makes sure the owning class is initialised.
        int[] extractorOrder = MediaExtractors.EXTRACTOR_ORDER;
        // If the extension classes are absent, this throws ClassNotFoundException to the caller
        // rather than returning null.
        Class flacLibraryClass =
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
        // isAvailable is static, so it is invoked with a null receiver.
        Object fLAC_IS_AVAILABLE = isAvailableMethod.invoke(null);
        // Only an explicit Boolean.TRUE counts as available; null or any other value yields a null
        // constructor.
        if (Boolean.TRUE.equals(fLAC_IS_AVAILABLE)) {
            Class flacExtractorClass =
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
            // The FLAC extractor must be built with a single int argument, typically flags.
            Constructor constructor =
                    flacExtractorClass.asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            return constructor;
        } else {
            return null;
        }
    }
}
