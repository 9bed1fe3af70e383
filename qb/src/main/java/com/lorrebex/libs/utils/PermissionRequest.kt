/*
 * A builder for runtime permission requests. The chained setters collect permissions and
 * callbacks. request then asks only for those not yet granted, through a launcher registered on
 * the activity's result registry, and reports one combined result.
 */
package com.lorrebex.libs.utils

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.qb.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions: the result callback gets true when every permission is granted
 * (at once when they already are), onDenied runs when any is refused.
 */
class PermissionRequest(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()
    private var from = 0
    private var required = false
    private var tip: String? = null
    private var onResult: ((Boolean) -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    fun permission(permission: String) = apply { permissions.add(permission) }
    fun permissions(vararg permission: String) = apply { permissions.addAll(permission) }
    /** The screen (source id) that asks, see [source]. */
    fun from(from: Int) = apply { this.from = from }
    fun setRequired(required: Boolean) = apply { this.required = required }
    fun setTip(tip: String?) = apply { this.tip = tip }
    fun onResult(callback: (Boolean) -> Unit) = apply { onResult = callback }
    fun onDenied(callback: () -> Unit) = apply { onDenied = callback }
    /** The read permissions an album of [type] needs: 1 pictures, 2 videos, else both. */
    fun albumType(type: Int) = apply {
        // Below API 33 one storage permission covers both media types. From 33 on, images and
        // videos are asked for separately, so type 1 adds only images, type 2 only videos, and
        // type 0 both.
        if (android.os.Build.VERSION.SDK_INT < 33) permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        else {
            if (type != 2) permissions.add(android.Manifest.permission.READ_MEDIA_IMAGES)
            if (type != 1) permissions.add(android.Manifest.permission.READ_MEDIA_VIDEO)
        }
    }
    fun start() = request()
    /** A refusal shows [tip]. */
    fun interceptor(tip: String) = setRequired(true).setTip(tip)
    /** Runs [callback] once every permission is granted. */
    fun callback(callback: () -> Unit) = onResult { if (it) callback() }

    fun request() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult?.invoke(true)
            return
        }
        // The shared counter gives every request its own registry key, so two requests in flight
        // never replace each other's callback.
        val key = "permission_request_${counter.incrementAndGet()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // A launcher registered without a lifecycle can be registered at any time but is not
        // removed on destroy, so the callback unregisters it itself.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // An empty result, as when the request is cancelled, counts as refused. With two
            // permissions asked, both must come back and both must be true.
            val granted = result.values.all { it } && result.size == missing.size
            if (!granted) {
                // The tip shows only when the request is required and has a tip; onDenied runs
                // before onResult(false).
                if (required && tip != null) ToastUtils.show(activity, tip)
                onDenied?.invoke()
            }
            onResult?.invoke(granted)
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Source ids of the screens that ask for permissions. */
    class Source(private val id: Int) {
        fun value(): Int = id

        fun source(): Int = id
    }

    companion object {
        /**
         * Kept in the companion so the count runs across all instances.
         */
        private val counter = AtomicInteger()

        /** Asked from the sign-up flow. */
        val source = Source(1)

        /** Asked for a voice recording (the voice intro's editor). */
        val audio = Source(2)

        fun defaultTip(): String = AppContextHolder.context.getString(R.string.permission_default_tip)

        fun defaultInterceptor(): String = defaultTip()
    }
}
