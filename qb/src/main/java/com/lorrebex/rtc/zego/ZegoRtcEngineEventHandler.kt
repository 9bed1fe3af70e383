/*
 * Turns Zego Express SDK callbacks into calls on an IRtcEventListener, logging each event and
 * posting each listener call onto the Android main thread through one shared Handler. Network
 * changes become either reconnecting or connected, user adds report only the first user, stream
 * deletions may report the first stream's user offline, and transparent messages arrive as decoded
 * text.
 */
package com.lorrebex.rtc.zego

import android.os.Handler
import android.os.Looper
import rtc.IRtcEventListener
import logging.AppLogger
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoNetworkMode
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

class ZegoRtcEngineEventHandler(
    private val iRtcEventListener: IRtcEventListener
) : IZegoEventHandler() {

    /**
     * Bound to the main looper, so every listener call runs on the UI thread whichever thread
     * delivered the callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onNetworkModeChanged(mode: ZegoNetworkMode) {
        // Only OFFLINE counts as reconnecting; every other mode is reported as connected.
        if (mode == ZegoNetworkMode.OFFLINE) {
            AppLogger.log("RTC", "网络状态发生变化：重连中")
            mainHandler.post {
                iRtcEventListener.onNetworkReconnecting()
            }
        } else {
            AppLogger.log("RTC", "网络状态发生变化：已连接")
            mainHandler.post {
                iRtcEventListener.onNetworkConnected()
            }
        }
    }

    override fun onFatalError(errorCode: Int) {
        AppLogger.log("RTC", "即构出错：$errorCode")
        mainHandler.post {
            iRtcEventListener.onFatalError(errorCode)
        }
    }

    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>?
    ) {
        // A null or empty list is dropped before the update type is checked.
        if (userList.isNullOrEmpty()) {
            return
        }
        // Only ADD is reported, and only for the first user in the batch; a DELETE update yields
        // no callback.
        if (updateType == ZegoUpdateType.ADD) {
            AppLogger.log("RTC", "有人加入频道：" + userList[0].userID)
            mainHandler.post {
                iRtcEventListener.onUserJoin(userList[0].userID)
            }
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        // Only deletions are examined; added streams yield no callback.
        if (updateType == ZegoUpdateType.DELETE) {
            val array = extendedData?.optJSONArray("stream_delete_reason")
            val content = array?.get(0)
            val contentObject = content as? JSONObject
            // A missing or non-object first reason skips the callback; otherwise any code other
            // than 1 (a missing code reads as 0) reports the first stream's user offline.
            if (contentObject != null && contentObject.optInt("code") != 1) {
                AppLogger.log("RTC", "有人掉线：" + streamList!![0].user.userID)
                mainHandler.post {
                    iRtcEventListener.onUserOffline(streamList[0].user.userID)
                }
            }
        }
    }

    override fun onRecvRoomTransparentMessage(
        roomID: String?,
        message: ZegoRoomRecvTransparentMessage?
    ) {
        // A null message or null content is ignored.
        if (message == null || message.content == null) {
            return
        }
        val content = message.content
        AppLogger.log("RTC", "收到即构消息：$roomID ${String(content)}")
        mainHandler.post {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            iRtcEventListener.onRecvTransparentMessage(String(message.content))
        }
    }
}
