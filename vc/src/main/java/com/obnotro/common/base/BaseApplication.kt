/*
 * Application base that stores itself in a static field during onCreate so any module can reach
 * it. It also serves as an app-wide ViewModelStoreOwner and forwards memory-pressure callbacks to
 * Glide's caches, logging each one.
 */
package com.obnotro.common.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import com.obnotro.common.XLog

open class BaseApplication : MultiDexApplication(), ViewModelStoreOwner {
    /**
     * One store for the whole process, so ViewModels obtained with this owner live as long as the
     * Application.
     */
    private val viewModelStore = ViewModelStore()

    companion object {
        // Set in onCreate; reading it through any accessor before then throws
        // UninitializedPropertyAccessException.
        private lateinit var sApplication: Application

        /**
         * 在模块中可通过 BaseApplication.getApplication() 获取 Application 实例
         */
        @JvmStatic
        fun getApplication(): Application {
            return sApplication
        }

        // The same instance under the other names callers use.
        val application: Application @JvmName("application") get() = sApplication
        @JvmStatic fun get(): Application = sApplication
        @JvmStatic fun getApp(): Application = sApplication
        @JvmStatic fun getInstance(): Application = sApplication
        @JvmStatic fun self(): Application = sApplication
    }

    override fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    override fun onCreate() {
        super.onCreate()

        sApplication = this
        System.loadLibrary("native")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        XLog.log(this@BaseApplication::class.java.simpleName, "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val glide = Glide.get(this)
        // trimMemory lets Glide decide from the level how much to free, while onLowMemory clears
        // its memory cache fully.
        glide.trimMemory(level)
        XLog.log(this@BaseApplication::class.java.simpleName, "onTrimMemory: level=$level")
    }
}
