/*
 * Keeps the FaceUnity registration outcome, the shared render kit and the one active beauty
 * processor. setup registers once and records in licensed whether the renderer accepted it. apply
 * builds an effect from the settings and hands it to the kit. enable and release forward to the
 * processor set by setApi and do nothing when none is set.
 */
package com.lorrebex.beauty.api

import android.app.Application
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.faceunity.FURenderManager
import com.lorrebex.beauty.core.BeautyParams
import com.lorrebex.beauty.core.BeautyPresets
import logging.AppLogger

/**
 * The FaceUnity renderer of calls and the beauty preview: registered with the app's licence (the app holds no
 * licence file, so it registers with none), its kit and the [BeautyApi] that applies it to the engine's frames.
 */
object BeautyManager {
    var licensed = false
        private set
    private var api: BeautyApi<*>? = null

    fun setup(application: Application) {
        // The outcome arrives by callback, so licensed stays false until onSuccess runs.
        FURenderManager.registerFURender(application, ByteArray(0), object : OperateCallback {
            override fun onSuccess(code: Int, msg: String) {
                licensed = true
            }

            override fun onFail(errCode: Int, errMsg: String) {
                licensed = false
                AppLogger.warn("Beauty", "licence refused: $errCode $errMsg")
            }
        })
    }

    fun setApi(api: BeautyApi<*>) {
        this.api = api
    }

    fun kit(): FURenderKit = FURenderKit.getInstance()

    /** The beauty settings the call's beauty panel shows and changes (the same as the beauty screen's). */
    fun dataFactory(): beauty.BeautyConfig = beauty.BeautyConfig.create()

    /** Applies [params] to the renderer (it takes them only under a licence). */
    fun apply(params: BeautyParams) {
        kit().faceBeauty = BeautyPresets.from(params)
    }

    /** Turns the processing on or off, e.g. to compare with the camera's own picture. */
    fun enable(enable: Boolean) = api?.enable(enable)

    fun release() {
        api?.release()
        // Cleared so that later enable calls do nothing until a new processor is set.
        api = null
    }
}
