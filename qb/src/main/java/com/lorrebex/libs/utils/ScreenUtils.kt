/*
 * Stateless Android helpers in one object: converting dp and sp to pixels, reading screen width,
 * layout direction and size class, resolving colours and strings, and reaching system services for
 * the clipboard, sharing, connectivity, the device id, the version name and the store page.
 * Display values come from the system's Resources rather than from a Context. Methods that take a
 * Context or View resolve through it, and the rest reach the application context through
 * AppContextHolder. Several methods are plain aliases of one another.
 */
package com.lorrebex.libs.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale

object ScreenUtils {
    /**
     * A getter, so the display metrics are looked up again on every call rather than kept.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    fun currentTime(): Long = System.currentTimeMillis()

    /**
     * applyDimension gives a float that toInt() truncates: 10 dp at density 2.75 is 27.5, returned
     * as 27.
     */
    fun dpToPx(dp: Number): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

    fun spToPx(sp: Number): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics).toInt()

    fun screenWidth(): Int = metrics.widthPixels

    fun getScreenWidth(): Int = screenWidth()

    /**
     * True when the default locale's script runs right to left; any layout direction set on a view
     * plays no part.
     */
    fun isRtl(): Boolean = android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

    fun isLayoutRtl(): Boolean = isRtl()

    /**
     * The masked size bits are compared, so large and xlarge screen layouts count as a pad and
     * small and normal ones do not.
     */
    fun isPad(): Boolean =
        Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The device's country code (upper case), from the default locale. */
    fun getCountryCode(): String = Locale.getDefault().country.uppercase()

    /** A gap of [dp] dp between list items, in pixels. */
    fun spacing(dp: Int): Int = dpToPx(dp)

    fun getColor(view: View, resId: Int): Int = ContextCompat.getColor(view.context, resId)

    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val connectivity = com.lorrebex.libs.base.AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // Uses the deprecated activeNetworkInfo; with no active network it is null, which counts
        // as not connected.
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    fun getColorRes(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    fun isEmail(text: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** [value] (out of 100) as a percentage in the user's language. */
    fun formatPercent(value: Int): String = java.text.NumberFormat.getPercentInstance().format(value / 100.0)

    fun copyToClipboard(context: Context, text: String) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText("text", text))

    fun copyShareLink(context: Context, link: String) = copyToClipboard(context, link)

    /** Shares [text] through the system's share sheet. */
    fun shareText(context: Context, text: String) {
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context; a null title
        // gives the system's default heading.
        context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The device's Android id (sent with translations). */
    fun getDeviceId(): String = android.provider.Settings.Secure.getString(
        com.lorrebex.libs.base.AppContextHolder.context.contentResolver, android.provider.Settings.Secure.ANDROID_ID
    ).orEmpty()

    fun getVersionName(): String {
        val context = com.lorrebex.libs.base.AppContextHolder.context
        // A package without a version name gives an empty string.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /** The app's store page, where a newer version is offered. */
    fun checkUpdate(context: Context) {
        // Builds the web store page link from this app's own package name.
        val store = android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, store))
    }

    fun getString(context: Context, resId: Int): String = context.getString(resId)

    fun getString(view: View, resId: Int): String = view.context.getString(resId)

    /** The language the app shows (the device's unless the user chose one). */
    fun getLanguage(): String = LanguageHelper.getLanguage()
}
