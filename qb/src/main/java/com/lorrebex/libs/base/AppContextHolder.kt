/*
 * Keeps the application context in a companion field set in onCreate and starts MMKV there; every
 * accessor returns that one object.
 */
package com.lorrebex.libs.base

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Base application: holds the application context for code that has no Context of its own.
 */
open class AppContextHolder : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(this)
    }

    companion object {
        /**
         * Reading it before the application's onCreate runs throws, because it is lateinit.
         */
        lateinit var context: Context
            private set

        val instance get() = this

        fun context(): Context = context

        fun getAppContext(): Context = context

        fun appContext(): Context = context

        fun getApp(): Application = context as Application
    }
}
