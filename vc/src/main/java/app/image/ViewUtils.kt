/*
 * Top-level helpers used across the app: a main-thread Handler, a global fast-click check,
 * dp-to-pixel conversion, string lookup and formatting, random alphanumeric strings, and span
 * setters that drop exceptions. Resource and density lookups go through BaseApplication.get(), so
 * the application must already be available. The ViewUtils object republishes these as static
 * methods, some under extra names such as formatString and setGone.
 */
package app.image

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import com.obnotro.common.base.BaseApplication

/**
 * Anything posted here runs on the main looper.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * One timestamp shared by every isFastClick read on any receiver, seeded when this file's state is
 * initialized. A check within 500 ms of that moment therefore already counts as fast.
 */
private var lastClickTime: Long = System.currentTimeMillis()

/**
 * 两次调用间隔小于 500ms 时返回 true
 */
val Any.isFastClick: Boolean
    get() {
        // Each read resets the timestamp. With the last read at 0 ms, reads at 300 ms and 900 ms
        // return true (span 300) and then false (span 600).
        val span = System.currentTimeMillis() - lastClickTime
        lastClickTime = System.currentTimeMillis()
        return span < 500L
    }

fun dpToPxWithContext(dpValue: Float, context: Context = BaseApplication.get()): Int {
    // The result is rounded toward zero: 1.5 dp at density 2.88 is 4.32 px and becomes 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics).toInt()
}

/**
 * dp 转 px
 */
fun dpToPx(dpValue: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, BaseApplication.get().resources.displayMetrics)

/** The same, written after the value: 16f.dpToPx(). */
@JvmName("dpToPxOf")
fun Float.dpToPx(): Float = app.image.dpToPx(this)


/**
 * A plain lookup with no formatting; getString and getFormattedString pick formatting when
 * arguments are given.
 */
fun getString2(@StringRes id: Int): String {
    return BaseApplication.get().getString(id)
}

/** Text of string resource id, formatted with formatArgs when any are given. */
fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) getString2(id) else getFormattedString(id, *formatArgs)

/** The same, for a resource id written first: R.string.x.getString(). */
@JvmName("getStringOf")
fun @receiver:StringRes Int.getString(vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) getString2(this) else app.image.getFormattedString(this, *formatArgs)

/**
 * formatArgs are spread into Context.getString, which applies String.format rules: a resource
 * "%1$d items" with 3 yields "3 items".
 */
fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String {
    return BaseApplication.get().getString(id, *formatArgs)
}

/** The same, for a resource id written first: R.string.x.getFormattedString(arg). */
@JvmName("getFormattedStringOf")
fun @receiver:StringRes Int.getFormattedString(vararg formatArgs: Any?): String = app.image.getFormattedString(this, *formatArgs)

/**
 * Each character first picks digit, uppercase or lowercase with equal odds, then a character in
 * that range: 48..57 are '0'..'9', 65..90 are 'A'..'Z', and 97..122 are 'a'..'z'. A length of 0
 * returns an empty string, and a negative length throws from CharArray.
 */
fun Any.randomString(length: Int): String {
    val ar = CharArray(length)
    for (i in ar.indices) {
        ar[i] = when ((Math.random() * 3).toInt()) {
            0 -> {
                ((Math.random() * 10).toInt() + 48).toChar()
            }
            1 -> {
                ((Math.random() * 26).toInt() + 65).toChar()
            }
            2 -> {
                ((Math.random() * 26).toInt() + 97).toChar()
            }
            else -> '0'
        }
    }
    return String(ar)
}

/**
 * Any exception from setSpan is dropped and the span is not applied. For example, an end past the
 * text length raises IndexOutOfBoundsException.
 */
fun SpannableString.setSpanSafe(what: Any, start: Int, end: Int, flags: Int) {
    try {
        setSpan(what, start, end, flags)
    } catch (e: Exception) {
    }
}

fun SpannableStringBuilder.setSpanSafe(what: Any, start: Int, end: Int, flags: Int) {
    try {
        setSpan(what, start, end, flags)
    } catch (e: Exception) {
    }
}

/** The helpers above for callers that name them as ViewUtils.x(...) (Kotlin or Java). */
object ViewUtils {
    @JvmStatic val mainHandler: Handler get() = app.image.mainHandler
    /**
     * The caller is only the receiver and does not separate timers; all callers share one
     * timestamp.
     */
    @JvmStatic fun isFastClick(caller: Any) = caller.isFastClick
    @JvmStatic fun dpToPx(dpValue: Float) = app.image.dpToPx(dpValue)
    @JvmStatic @JvmOverloads
    fun dpToPxWithContext(dpValue: Float, context: Context = BaseApplication.get()) = app.image.dpToPxWithContext(dpValue, context)
    /**
     * Same rule as the top-level getString: with no arguments it is a plain lookup, and with any
     * arguments it formats.
     */
    @JvmStatic fun getString(@StringRes id: Int, vararg formatArgs: Any?) =
        if (formatArgs.isEmpty()) getString2(id) else app.image.getFormattedString(id, *formatArgs)
    @JvmStatic fun getString2(@StringRes id: Int) = app.image.getString2(id)
    @JvmStatic fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?) = app.image.getFormattedString(id, *formatArgs)
    /**
     * Another name for getFormattedString.
     */
    @JvmStatic fun formatString(@StringRes id: Int, vararg formatArgs: Any?) = app.image.getFormattedString(id, *formatArgs)
    @JvmStatic fun randomString(caller: Any, length: Int) = caller.randomString(length)
    @JvmStatic fun setSpanSafe(s: SpannableString, what: Any, start: Int, end: Int, flags: Int) = s.setSpanSafe(what, start, end, flags)
    @JvmStatic fun setSpanSafe(s: SpannableStringBuilder, what: Any, start: Int, end: Int, flags: Int) = s.setSpanSafe(what, start, end, flags)
    @JvmStatic fun setVisible(view: View, show: Boolean) = view.setVisible(show)
    @JvmStatic fun setClickListener(view: View, listener: View.OnClickListener) = view.setClickListener(listener)
    /** GONE when gone is true, VISIBLE otherwise. */
    @JvmStatic fun setGone(view: View, gone: Boolean) { view.visibility = if (gone) View.GONE else View.VISIBLE }
}
