// Stand-in for SVGAPlayer's SVGAParser: reads an SVGA file's header on a worker thread and reports the
// movie (view box, fps, frame count) on the main thread. SVGA 2.x (zlib-deflated protobuf MovieEntity,
// params = field 2) and 1.x (zip with movie.spec JSON) are both read; sprites and images are skipped.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.utils.SVGARect;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (context == null) {
            MAIN.post(callback::onError);
            return;
        }
        try {
            decodeFromInputStream(context.getAssets().open(name), name, callback, true, playCallback, name);
        } catch (IOException e) {
            MAIN.post(callback::onError);
        }
    }

    /**
     * Downloads and parses on a new thread every time with no cache, while SVGAPlayer first looks
     * the URL up in its cache.
     */
    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                deliver(parse(readAll(in)), callback);
            } catch (Exception e) {
                MAIN.post(callback::onError);
            }
        }, "svga-url").start();
    }

    /**
     * Ignores cacheKey, playCallback and alias, so nothing is cached and onPlay is never called;
     * SVGAPlayer caches the decoded movie under cacheKey and hands the movie's audio files to
     * playCallback.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        new Thread(() -> {
            try {
                deliver(parse(readAll(inputStream)), callback);
            } catch (Exception e) {
                MAIN.post(callback::onError);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "svga-stream").start();
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The movie header of an SVGA file, or null when it is not one. */
    static SVGAVideoEntity parse(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (!e.getName().equals("movie.spec")) continue;
                    JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                    JSONObject box = movie.getJSONObject("viewBox");
                    return new SVGAVideoEntity(new SVGARect(0, 0, box.optDouble("width", 0), box.optDouble("height", 0)),
                            movie.optInt("fps", 20), movie.optInt("frames", 0));
                }
            }
            return null;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
            out.write(buffer, 0, n);
        }
        inflater.end();
        byte[] movie = out.toByteArray();
        Proto root = new Proto(movie, 0, movie.length);
        while (root.hasMore()) {
            int tag = root.varint32();
            if (tag >> 3 == 2 && (tag & 7) == 2) {
                int len = root.varint32();
                return params(new Proto(movie, root.pos, root.pos + len));
            }
            root.skip(tag & 7);
        }
        return null;
    }

    /** MovieParams: viewBoxWidth = 1 (float), viewBoxHeight = 2 (float), fps = 3, frames = 4. */
    private static SVGAVideoEntity params(Proto p) {
        float width = 0, height = 0;
        int fps = 20, frames = 0;
        while (p.hasMore()) {
            int tag = p.varint32();
            int field = tag >> 3;
            if (field == 1 && (tag & 7) == 5) width = Float.intBitsToFloat(p.fixed32());
            else if (field == 2 && (tag & 7) == 5) height = Float.intBitsToFloat(p.fixed32());
            else if (field == 3 && (tag & 7) == 0) fps = p.varint32();
            else if (field == 4 && (tag & 7) == 0) frames = p.varint32();
            else p.skip(tag & 7);
        }
        return new SVGAVideoEntity(new SVGARect(0, 0, width, height), fps, frames);
    }

    /** A minimal protobuf wire-format reader. */
    private static final class Proto {
        final byte[] b;
        int pos;
        final int end;

        Proto(byte[] b, int pos, int end) {
            this.b = b;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte x = b[pos++];
                result |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) return result;
            }
            throw new IllegalArgumentException("bad varint");
        }

        int varint32() {
            return (int) varint();
        }

        int fixed32() {
            int v = (b[pos] & 0xff) | (b[pos + 1] & 0xff) << 8 | (b[pos + 2] & 0xff) << 16 | (b[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: {
                    int len = varint32();
                    pos += len;
                    break;
                }
                case 5: pos += 4; break;
                default: throw new IllegalArgumentException("wire type " + wireType);
            }
        }
    }
}
