/*
 * Wraps a chat voice message. Incoming messages copy the uuid, size, duration and local path from
 * the SDK sound element, then start a download straight away without a callback. Outgoing messages
 * are built from originPath and duration. getRealPath prefers the SDK path and otherwise uses a
 * lazily built per-user path under the sound folder. downloadSound guards with the shared
 * downloading flag, and read state is a bit in the local custom int.
 */
package com.obnotro.im.bean.message

import app.image.ToastUtils
import app.image.ViewUtils
import app.im.message.ImSdk
import im.config.Config
import app.im.model.BaseMessage
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.video.andr.R
import java.io.File

class SoundMessage : BaseMessage(2) {
    /**
     * Built once on first access. innerConvertIMMessage sets uuid before downloadSound first reads
     * this path, so the uuid is included.
     */
    private val downloadPath: String by lazy {
        val folder = File("${Config.deviceInfo}/sound/")
        folder.mkdir()
        "${Config.deviceInfo}/sound/${V2TIMManager.getInstance().loginUser}$uuid"
    }

    private var uuid: String = ""
    var playing: Boolean = false
    var originPath: String? = null
    var duration: Int = 0
    var dataSize: Int = 0

    override fun getConversationText(): String {
        return ViewUtils.getString2(R.string.im_msg_voice)
    }

    override fun innerConvertIMMessage(originMessage: V2TIMMessage) {
        val element = originMessage.soundElem
        uuid = element.uuid
        dataSize = element.dataSize
        duration = element.duration
        originPath = element.path
        // Runs last so that the lazy download path sees the uuid that was just set.
        downloadSound(null)
    }

    override fun isExcludedFromLastMessage(): Boolean {
        return false
    }

    override fun isExcludedFromUnreadCount(): Boolean {
        return false
    }

    override fun innerCreateV2TIMMessage(): V2TIMMessage {
        return V2TIMManager.getMessageManager()
                .createSoundMessage(originPath, duration)
    }

    /**
     * is message readed
     * */
    val isSoundMessageRead: Boolean
        get() = getLocalCustomInt() and FLAG_SOUND_READ == FLAG_SOUND_READ

    /**
     * set message readed
     * */
    fun markSoundMessageRead() {
        // setLocalCustomInt ORs the flag into the stored value, so other bits are kept.
        setLocalCustomInt(FLAG_SOUND_READ)
    }

    fun getRealPath(): String {
        // A non-empty SDK path wins when a file exists there; otherwise the download path is used.
        if (!originPath.isNullOrEmpty() && File(originPath!!).exists()) return originPath!!
        return downloadPath
    }

    fun downloadSound(callback: ImSdk.ImActionCallback?) {
        // Refuses to start a second download while one is in progress.
        if (downloading) {
            ToastUtils.showToast(ViewUtils.getString2(R.string.im_downloading))
            callback?.onError(-1, "downloading")
            return
        }
        // Returns without downloading when a local copy is already found by getRealPath.
        if (File(getRealPath()).exists()) {
            callback?.onError(-1, "exit")
            return
        }
        downloading = true
        originMessage?.soundElem?.downloadSound(
            downloadPath,
            object : V2TIMDownloadCallback {
                override fun onError(i: Int, s: String?) {
                    // The flag is cleared on both outcomes so that a later call can try again.
                    downloading = false
                    callback?.onError(i, s ?: "")
                }

                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {}

                override fun onSuccess() {
                    downloading = false
                    callback?.onSuccess()
                }
            })
    }
}
