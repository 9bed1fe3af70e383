/*
 * Startup task that runs on the main thread and sets up app-wide services: toasts, logging and
 * MMKV storage. It then rescales the display metrics against a 375-unit-wide screen, and finally
 * registers ConnectivityHelper for network changes.
 */
package app.beauty.glide

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.DisplayMetrics
import app.image.ConnectivityHelper
import app.task.Task
import com.tencent.mmkv.MMKV
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import lib.ui.toast.ToastManager

internal class AppInitializer : Task() {
    override fun execute() {
        val application = BaseApplication.get()
        ToastManager.init(application)
        XLog.init()
        MMKV.initialize(application)
        // 按 375 宽度适配屏幕密度
        val res: Resources = application.resources
        val dm: DisplayMetrics = res.displayMetrics
        // Density becomes pixels per design unit: a 1080-pixel-wide screen gives 2.88, so 375 dp
        // spans the full width.
        dm.density = dm.widthPixels / 375f
        // densityDpi follows from density at the 160-dpi baseline: 2.88 × 160 = 460.8, truncated
        // to 460.
        dm.densityDpi = (dm.density * 160).toInt()
        val builder = NetworkRequest.Builder()
        val request: NetworkRequest = builder.build()
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, ConnectivityHelper)
    }

    // 0 在主线程执行
    override val threadType: Int
        get() = 0
}
