package app.player.media;

import i.e.a.b.k3.Extractor;

import java.lang.reflect.Constructor;

/**
 * Supplies the MIDI extractor constructor by reflection.
 */
public final class MidiExtractorFactory implements MediaExtractors.ExtractorLoader.ExtractorFactory {

    public static final MidiExtractorFactory INSTANCE = new MidiExtractorFactory();

    /**
     * Returns the no-argument {@link Constructor} of the MIDI extractor.
     */
    @Override
    public final Constructor newConstructor()
            throws ClassNotFoundException, NoSuchMethodException {
        // Reading the field makes sure the owning class is initialised.
        int[] extractorOrder = MediaExtractors.EXTRACTOR_ORDER;
        // If the MIDI decoder is not bundled, ClassNotFoundException reaches the caller; unlike
        // the FLAC factory, this never returns null.
        Class midiExtractorClass =
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor");
        // This extractor needs a no-argument constructor.
        Constructor constructor =
                midiExtractorClass.asSubclass(Extractor.class).getConstructor();
        return constructor;
    }
}
