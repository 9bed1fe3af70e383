/*
 * Contract for a video chat layer over the Agora engine. It stores a context and app id, creates
 * an engine around a callback handler, joins a channel, and attaches local and remote views. It
 * also sets or sends a video quality, and parseMessage decodes the quality a peer sent as a stream
 * message.
 */
package app.render

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView

import com.obnotro.beauty.nama.FURenderer

import io.agora.rtc.RtcEngine

import render.audio.AudioEngine

interface VideoChatApi {
  val videoEngine: AudioEngine?
  val beautyRenderer: FURenderer?
  fun parseMessage(message: ByteArray):VideoQualityMessage

  fun init(context: Context, appId: String)
  fun start()
  fun release()
  fun setDebugMode(enabled: Boolean)
  fun createEngine(handler: RtcEventHandler): RtcEngine?
  fun joinChannel(engine: RtcEngine, channelName: String, token: String, uid: Int): RtcEngine
  fun sendVideoQuality(engine: RtcEngine, uid: Int, quality: VideoQuality)
  fun setVideoQuality(engine: RtcEngine, quality: VideoQuality)
  fun createLocalView(context: Context, engine: RtcEngine?): TextureView
  fun createRemoteView(context: Context, engine: RtcEngine, uid: Int): SurfaceView

}
