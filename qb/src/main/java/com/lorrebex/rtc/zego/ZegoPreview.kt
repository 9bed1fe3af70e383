/*
 * Shows a beauty-processed camera preview without joining any call. start creates a video-call
 * Zego engine with no event handler, turns on GL texture custom processing, connects a new
 * FaceUnity beauty API through BeautyManager, and starts preview on the given SurfaceView. destroy
 * releases the beauty resources, stops the preview and destroys the engine.
 */
package com.lorrebex.rtc.zego

import com.lorrebex.beauty.api.BeautyConfig
import com.lorrebex.beauty.api.BeautyManager

import com.lorrebex.rtc.AppConfig

import android.app.Application
import android.view.SurfaceView

import com.lorrebex.beauty.core.BeautyPresets

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile

class ZegoPreview {
    private var engine: ZegoExpressEngine? = null

    fun destroy() {
        BeautyManager.release()
        engine?.stopPreview()
        engine = null
        ZegoExpressEngine.destroyEngine(null)
    }

    fun start(application: Application, surfaceView: SurfaceView) {
        val profile = ZegoEngineProfile()
        profile.application = application
        profile.appID = AppConfig.instance.appId()
        profile.scenario = ZegoScenario.STANDARD_VIDEO_CALL
        // No event handler is passed, so engine events are not observed here.
        engine = ZegoExpressEngine.createEngine(profile, null)

        val customProcessConfig = ZegoCustomVideoProcessConfig()
        customProcessConfig.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
        engine?.enableCustomVideoProcessing(true, customProcessConfig, ZegoPublishChannel.MAIN)

        val faceUnityApi = ZegoFaceUnityBeautyAPI()
        BeautyManager.setup(application)
        BeautyManager.setApi(faceUnityApi)
        BeautyManager.kit().faceBeauty = BeautyPresets.defaultBeauty
        // initialize must run before setupLocalVideo, which returns the not-initialized code while
        // the API has no config. It also registers the API as handler for the processing enabled
        // above.
        faceUnityApi.initialize(BeautyConfig(application, engine!!, BeautyManager.kit()))
        faceUnityApi.enable(true)
        faceUnityApi.setupLocalVideo(surfaceView)
    }
}
