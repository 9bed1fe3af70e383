/*
 * Reports whether the app may draw overlay windows, with a different check for each range of
 * Android versions. Before M it reaches AppOpsManager through reflection. From M up to O it asks
 * Settings.canDrawOverlays. From O on it accepts either that answer or an allowed app op. Every
 * path logs the result before returning it.
 */
package app.agora.call.state

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import com.obnotro.common.XLog
import java.lang.reflect.Field

object OverlayPermissionChecker {
    fun hasOverlayPermission(context: Context): Boolean {
        var granted = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Any failure in this reflection is swallowed, and the answer stays false.
            try {
                val clazz: Class<*> = Class.forName("android.content.Context")
                val field: Field = clazz.getDeclaredField("APP_OPS_SERVICE")
                field.isAccessible = true
                // The field is static, so the class object is passed in place of an instance.
                val value = field.get(clazz)
                if (value is String) {
                    // Holds the AppOpsManager service object returned by getSystemService, and is
                    // used as the receiver for checkOp below.
                    val method = clazz.getMethod(
                        "getSystemService",
                        String::class.java
                    ).invoke(context, value)

                    val clazz2 = Class.forName("android.app.AppOpsManager")
                    val field2 = clazz2.getDeclaredField("MODE_ALLOWED")
                    field2.isAccessible = true
                    val method2 = clazz2.getMethod(
                        "checkOp",
                        *arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java
                        )
                    )
                    // op 24 is the SYSTEM_ALERT_WINDOW app op
                    val invoke = method2
                        .invoke(method, 24, Binder.getCallingUid(), context.packageName)
                    // Compares the returned mode with the MODE_ALLOWED constant read from the
                    // class through reflection.
                    if (invoke as Int == field2.getInt(clazz2)) {
                        granted = true
                    }
                }
            } catch (e2: Exception) {
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            granted = Settings.canDrawOverlays(context)
        } else {
            val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode: Int = appOpsMgr.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                context.packageName
            )
            // Either signal grants the permission; checkOpNoThrow reports a problem through its
            // returned mode instead of throwing.
            if (Settings.canDrawOverlays(context) || mode == AppOpsManager.MODE_ALLOWED) {
                granted = true
            }
        }
        XLog.w("xxx", "grant float permission = $granted")
        return granted
    }
}
