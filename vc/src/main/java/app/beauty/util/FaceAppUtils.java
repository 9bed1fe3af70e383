/*
 * Static helpers for two jobs: loading images into ImageViews through Glide and setting up OpenGL
 * ES 3 resources. The main loaders get an AppRequestManager for the view's context and build a
 * Drawable request. They add optional scaling, caller options, error drawable and RGB_565 format
 * to it, then call into(view) to start the load. Their defaultMask argument resets chosen
 * parameters to defaults before any of them is used. The GL helpers log under the FaceAppManager
 * tag and compile shaders from source, which readAssetText can load from assets. They also pack
 * float data into native-order buffers.
 */
package app.beauty.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLES30;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.video.andr.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

import app.beauty.glide.AppRequestBuilder;
import app.beauty.glide.AppRequestManager;
import app.image.HexByteFormatter;
import app.image.ImageLoadListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public final class FaceAppUtils {
    public FaceAppUtils() {
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it: T is erased, so the cast does
     * nothing at runtime and the exception keeps its own type; the RuntimeException return type
     * only lets callers write throw rethrow(e).
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(final java.lang.Throwable exception) throws T {
        throw (T)exception;
    }
    /**
     * Reads one pending GL error and logs its code in hex under the given label; 0 means no error,
     * and nothing is logged.
     */
    public static void logGlError(String placeholder)
    {
        int i = GLES30.glGetError();
        if (i != 0)
            Log.e("FaceAppManager", placeholder + ": glError 0x" + Integer.toHexString(i));

    }

    /**
     * Copies the floats into a direct buffer in native byte order, 4 bytes each, so 3 floats take
     * 12 bytes; the position goes back to 0 after the put so GL reads from the first value.
     */
    public static FloatBuffer toFloatBuffer(float[] af)
    {
        ByteBuffer bytebuffer = ByteBuffer.allocateDirect(af.length * 4);
        bytebuffer.order(ByteOrder.nativeOrder());
        FloatBuffer  floatbuffer = bytebuffer.asFloatBuffer();
        floatbuffer.put(af);
        floatbuffer.position(0);
        return floatbuffer;
    }


    /**
     * Shared circle-crop options; the check throws if Glide returns null.
     */
    public static final RequestOptions circleCropOptions() {
        RequestOptions streaminfo = RequestOptions.circleCropTransform();
        Intrinsics.checkNotNullExpressionValue(streaminfo, "circleCropTransform()");
        return streaminfo;
    }

    /**
     * Options that set only the PREFER_RGB_565 decode format; the loaders apply them last, so this
     * format wins over any format in the caller's options.
     */
    public static final RequestOptions rgb565Options()
    {
        DecodeFormat b2 = DecodeFormat.PREFER_RGB_565;
        RequestOptions streamInfo_1 = RequestOptions.formatOf(b2);
        Intrinsics.checkNotNullExpressionValue(streamInfo_1, "formatOf(DecodeFormat.PREFER_RGB_565)");
        return streamInfo_1;
    }

    /**
     * Reads the whole asset as UTF-8 text and ends every line with \n, even a last line that had
     * none, while \r\n endings become \n; it logs and returns null when the asset cannot be opened
     * or read.
     */
    public static String readAssetText(Context context, String fileName) {
        String result = null;
        InputStream stream;
        try {
            stream = context.getResources().getAssets().open(fileName);
        } catch (IOException e) {
            Log.e("FaceAppManager", "Fail to open inputStream." + e.getMessage());
            stream = null;
        }
        if (stream != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                    builder.append("\n");
                }
                reader.close();
                return builder.toString();
            } catch (IOException e) {
                Log.e("FaceAppManager", "getShaderStringFromStream fail." + e.getMessage());
            }
        }
        return result;
    }

    // defaultMask: bit flags telling which optional arguments take their default values
    public static void loadImage(ImageView view, Object resource, RequestOptions options, Size size, boolean rgb565Transform, Integer errorId, int defaultMask) {
        // Bits 2, 4, 8 and 0x10 reset options, size, rgb565Transform and errorId in that order;
        // for example, defaultMask 0x1E clears options, size and errorId and turns RGB_565 on.
        if ((defaultMask & 2) != 0) {
            options = null;
        }
        if ((defaultMask & 4) != 0) {
            size = null;
        }
        if ((defaultMask & 8) != 0) {
            rgb565Transform = true;
        }
        if ((defaultMask & 0x10) != 0) {
            errorId = null;
        }
        Intrinsics.checkNotNullParameter(view, "<this>");
        AppRequestBuilder request = (AppRequestBuilder) requestManagerForContext(view.getContext()).asDrawable().load(resource);
        Intrinsics.checkNotNullExpressionValue(request, "with(context).load(resource)");
        // Caller options are merged before the size and error drawable, so an override or error
        // set here replaces one carried in options.
        if (options != null) {
            request.applyOptions(options);
        }
        if (size != null) {
            request.overrideSize(size.getWidth(), size.getHeight());
        }
        if (errorId != null) {
            request.error(errorId.intValue());
        }
        // Applied last, so the RGB_565 format replaces any format from options.
        if (rgb565Transform) {
            request.applyOptions(rgb565Options());
        }
        // into(view) starts the load, and Glide sizes it to the view unless an override size was
        // set.
        request.into(view);
    }

    // errorType picks the fallback error drawable when no errorId is given
    public static void loadCenterCrop(ImageView view, Object model, RequestOptions requestOptions, Size requestSize, boolean rgb565Transform, int errorType, Integer errorId, int defaultMask) {
        // Same mask scheme as loadImage, except that 0x10 now resets errorType to -1 and 0x20
        // resets errorId.
        if ((defaultMask & 2) != 0) {
            requestOptions = null;
        }
        if ((defaultMask & 4) != 0) {
            requestSize = null;
        }
        if ((defaultMask & 8) != 0) {
            rgb565Transform = true;
        }
        if ((defaultMask & 0x10) != 0) {
            errorType = -1;
        }
        if ((defaultMask & 0x20) != 0) {
            errorId = null;
        }
        Intrinsics.checkNotNullParameter(view, "<this>");
        AppRequestBuilder base = (AppRequestBuilder) requestManagerForContext(view.getContext()).asDrawable().load(model);
        Objects.requireNonNull(base);
        // centerCrop is set before the caller options, so a transformation in requestOptions can
        // replace the crop.
        AppRequestBuilder request = (AppRequestBuilder) base.centerCrop();
        Intrinsics.checkNotNullExpressionValue(request, "with(context).load(resource).centerCrop()");
        if (requestOptions != null) {
            request.applyOptions(requestOptions);
        }
        // An explicit errorId wins; otherwise errorType -1 picks br, 0 picks sz and 1 picks sy,
        // while any other value sets no error drawable, so errorType 2 with a null errorId falls
        // through both inner branches.
        if (errorId != null) {
            request.error(errorId.intValue());
        } else if (errorType != -1) {
            if (errorType != 0) {
                if (errorType == 1) {
                    request.error(R.drawable.sy);
                }
            } else {
                request.error(R.drawable.sz);
            }
        } else {
            request.error(R.drawable.br);
        }
        if (rgb565Transform) {
            request.applyOptions(rgb565Options());
        }
        request.into(view);
    }

    /**
     * Uses Glide.with(view) directly instead of the App manager helpers, decodes as a Bitmap,
     * shows the placeholder while loading and adds an ImageLoadListener built from the same view
     * and placeholder id.
     */
    @SuppressLint("CheckResult")
    public static final <T> void loadWithPlaceholder(ImageView view, T model, @DrawableRes int placeholderResId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Glide.with(view).asBitmap().load(model).placeholder(placeholderResId)
                .addListener(new ImageLoadListener(view, placeholderResId))
                .into(view);
    }

    /**
     * Same flow as loadImage with fitCenter set before the caller options; mask bits 2, 4, 8 and
     * 0x10 reset options, size, isRgb565 and errorId.
     */
    public static void loadFitCenter(ImageView view, Object model, RequestOptions options, Size size, boolean isRgb565, Integer errorId, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            options = null;
        }
        if ((defaultMask & 4) != 0) {
            size = null;
        }
        if ((defaultMask & 8) != 0) {
            isRgb565 = true;
        }
        if ((defaultMask & 0x10) != 0) {
            errorId = null;
        }
        Intrinsics.checkNotNullParameter(view, "<this>");
        AppRequestBuilder base = (AppRequestBuilder) requestManagerForContext(view.getContext()).asDrawable().load(model);
        Objects.requireNonNull(base);
        AppRequestBuilder requestBuilder = (AppRequestBuilder) base.fitCenter();
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).load(resource).fitCenter()");
        if (options != null) {
            requestBuilder.applyOptions(options);
        }
        if (errorId != null) {
            requestBuilder.error(errorId.intValue());
        }
        if (isRgb565) {
            requestBuilder.applyOptions(rgb565Options());
        }
        requestBuilder.into(view);
    }

    /**
     * The cast throws ClassCastException unless Glide.with returns an AppRequestManager; the view
     * and activity helpers below make the same cast.
     */
    @NonNull
    public static AppRequestManager requestManagerForContext(@NonNull final Context context) {
        final AppRequestManager rc = ((AppRequestManager) Glide.with(context));

        return rc;
    }


    @NonNull
    public static AppRequestManager requestManagerForView(@NonNull final View view) {
        final AppRequestManager rc = (AppRequestManager)  Glide.with(view) ;
        return rc ;
    }

    /**
     * Fails early with a descriptive NullPointerException when the activity is null, before Glide
     * is asked.
     */
    @NonNull
    public static AppRequestManager requestManagerForActivity(@NonNull final FragmentActivity fragmentActivity) {
        Objects.requireNonNull(fragmentActivity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return ((AppRequestManager) Glide.with(fragmentActivity));
    }
    /**
     * Creates, loads and compiles a shader of the given type; on failure it logs the info log,
     * deletes the shader and returns 0, so callers check for 0.
     */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES30.glCreateShader(shaderType);
        int result = shader;
        logGlError("glCreateShader type=" + shaderType);
        GLES30.glShaderSource(shader, source);
        GLES30.glCompileShader(shader);
        int[] compiled = new int[1];
        // Queries the shader's status into compiled[0]; a zero there is treated as a failed
        // compile.
        GLES30.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("FaceAppManager", "Could not compile shader " + shaderType + ':');
            Log.e("FaceAppManager", " " + GLES30.glGetShaderInfoLog(result));
            GLES30.glDeleteShader(result);
            result = 0;
        }
        return result;


    }

    /**
     * Digests data with MessageDigest and joins the digest bytes into one string, each byte
     * formatted by HexByteFormatter.INSTANCE; any exception, checked ones included, leaves through
     * rethrow with its own type.
     */
    public static final String digestToHex(byte[] data) {
        try {
            Intrinsics.checkNotNullParameter(data, "<this>");
            byte[] bytes = MessageDigest.getInstance("").digest(data);
            Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            final HexByteFormatter transform = HexByteFormatter.INSTANCE;
            CharSequence separator = "";
            CharSequence prefix = "";
            CharSequence postfix = "";
            CharSequence truncated = "...";
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");
            StringBuilder builder = new StringBuilder();
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            Intrinsics.checkNotNullParameter(builder, "buffer");
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");

            ((Appendable) builder).append(prefix);
            // count makes the separator go only between bytes, before each byte except the first.
            int count = 0;
            for (byte value : bytes) {
                if (++count > 1) {
                    ((Appendable) builder).append(separator);
                }
                if (transform != null) {
                    ((Appendable) builder).append((CharSequence) transform.invoke(Byte.valueOf(value)));
                } else {
                    ((Appendable) builder).append((CharSequence) String.valueOf(value));
                }
            }

            ((Appendable) builder).append(postfix);
            String hex = builder.toString();
            Intrinsics.checkNotNullExpressionValue(hex, "joinTo(StringBuilder(), \u2026ed, transform).toString()");

            return hex;
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }
}
