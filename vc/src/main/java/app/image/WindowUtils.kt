/*
 * Screen helpers: the current screen width in pixels, the system status bar height, and light
 * status-bar and navigation-bar styling on an activity. The status bar height is read from the
 * framework's dimension resource once and then cached. WindowUtils forwards these helpers for
 * static-style calls.
 */
package app.image

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View
import com.obnotro.common.base.BaseApplication

/**
 * Read on every call, so it follows whatever the application's display metrics currently hold.
 */
fun getScreenWidth() = BaseApplication.get().resources.displayMetrics.widthPixels

/**
 * Computed on first access without locking, so concurrent first reads may each compute it. The
 * result is 0 when the framework defines no such dimension.
 */
private val statusBarHeightLazy = lazy(LazyThreadSafetyMode.NONE) {
       val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
       if (resourceId > 0) {
           Resources.getSystem().getDimensionPixelSize(resourceId)
       } else {
           0
       }
}
fun getStatusBarHeight() = statusBarHeightLazy.value

/**
 * 设置 Activity 亮色状态栏样式
 */
fun Activity.setLightStatusBar(light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // 修改状态栏文字颜色为深色（设置为亮色白背景样式，文字黑色）
        window.decorView.systemUiVisibility = if (light) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 修改导航栏底部按钮颜色为黑色
        window.decorView.systemUiVisibility = if (light) window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    }
}

/** The helpers above for callers that name them as WindowUtils.x(...). */
object WindowUtils {
    @JvmStatic fun getScreenWidth() = app.image.getScreenWidth()
    @JvmStatic fun getStatusBarHeight() = app.image.getStatusBarHeight()
    @JvmStatic fun setLightStatusBar(activity: Activity, light: Boolean) = activity.setLightStatusBar(light)
}
