/*
 * Models a chat message that carries a photo or video file, with its metadata kept as a JSON
 * string in ext: type, size and duration, plus burn, read, lock and group fields for private
 * media. Incoming messages pass through innerConvertIMMessage, which reads the SDK file element,
 * derives a temp path and parses ext back into fields. Outgoing messages pass through
 * innerCreateV2TIMMessage, which writes ext before building the SDK message. Photos are archives
 * that are extracted into a folder next to the archive. getRealPath and downloadFile share the
 * downloading flag and a lazily built download path.
 */
package com.obnotro.im.bean.message

import app.image.StorageManager
import app.image.ToastUtils
import app.image.ViewUtils
import app.im.message.CommonUtils
import app.im.message.ImSdk
import im.config.Config
import app.im.model.BaseMessage
import com.tencent.imsdk.common.IMContext
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.video.andr.R
import org.json.JSONObject
import java.io.File

/**
 * 私密图片，私密视频，会话图片/视频
 * */
class FileMessage : BaseMessage(4) {
    /**
     * Built once, on first access, from fileType and uuid, so both must be set before then. For
     * example, fileType "2" gives deviceInfo/video/ followed by the login user and the uuid. mkdir
     * creates only the last folder level.
     */
    private val downloadPath: String by lazy {
        if (isVideo()) {
            val folder = File("${Config.deviceInfo}/video/")
            folder.mkdir()
            "${Config.deviceInfo}/video/${V2TIMManager.getInstance().loginUser}$uuid"
        } else {
            val folder = File("${Config.deviceInfo}/photo/")
            folder.mkdir()
            "${Config.deviceInfo}/photo/${V2TIMManager.getInstance().loginUser}$uuid"
        }
    }

    /**
     * Set from the SDK file element; it stays empty for messages built locally.
     */
    private var uuid: String = ""

    // 原始文件路径 压缩包 图片
    var originPath: String? = null

    var filename: String = ""
    var fileSize: Int = 0


    //视频长度
    var duration: Long = 0

    //文件类型 1=图片 2=视频 3=私密图片 4=私密视频
    var fileType: String = "0"

    //宽
    var width: Int = 0

    //高
    var height: Int = 0

    //阅后即焚
    var burn: Boolean = true

    //已读
    var privateRead: Boolean = false

    //锁定
    var lock: Boolean = true

    //群ID
    var gid: Int = 0

    //群名称
    var gName: String = ""

    //群人数
    var gSum: Int = 0

    //花费
    var cost: Int = 0


    override fun getConversationText(): String {
        // Type "4" has no case of its own, so it falls through to the generic media text.
        return when (fileType) {
            "1" -> ViewUtils.getString2(R.string.im_msg_photo)
            "2" -> ViewUtils.getString2(R.string.im_msg_video)
            "3" -> ViewUtils.getString2(R.string.im_msg_private_photo)
            else -> ViewUtils.getString2(R.string.im_msg_media)
        }
    }

    override fun innerConvertIMMessage(originMessage: V2TIMMessage) {
        val fileElem = originMessage.fileElem
        uuid = fileElem.uuid
        filename = fileElem.fileName
        fileSize = fileElem.fileSize
        // Only the last path component of the file name is kept, and it is appended directly to
        // the temp dir string.
        originPath = StorageManager.getTempDir() + File(filename).name

        unzip()
        // Restores the metadata fields from the ext string sent with the message.
        jsonToExt()
    }

    override fun innerCreateV2TIMMessage(): V2TIMMessage {
        // ext is refreshed first, so the outgoing payload matches the current field values.
        extToJson()
        unzip()
        return V2TIMManager.getMessageManager()
                .createFileMessage(originPath, filename)
    }

    private fun extToJson() {
        // Produces three shapes. A non-private type writes only type, width, height and duration.
        // A private type adds burn, read, lock and gid, and any gid other than -1000 also adds
        // gName, gSum and cost. Example: type "1", 640x480 gives
        // {"type":"1","width":640,"height":480,"duration":0}.
        ext = if (!isPrivate()) {
            "{\"type\":\"" + fileType + "\",\"width\":" + width + ",\"height\":" +
                    height + ",\"duration\":" + duration + '}'
        } else {
            if (gid == -1000) {
                "{\"type\":\"" + fileType + "\",\"width\":" + width + ",\"height\":" +
                        height + ",\"duration\":" + duration + ",\"burn\":" + burn +
                        ",\"read\":" + privateRead + ",\"lock\":" + lock + ",\"gid\":" + gid + '}'
            } else {
                "{\"type\":\"" + fileType + "\",\"width\":" + width + ",\"height\":" +
                        height + ",\"duration\":" + duration + ",\"burn\":" + burn +
                        ",\"read\":" + privateRead + ",\"lock\":" + lock + ",\"gid\":" + gid +
                        ",\"gName\":\"" + gName + "\",\"gSum\":" + gSum + ",\"cost\":" + cost + '}'
            }
        }
    }

    private fun jsonToExt() {
        // An empty ext leaves every field at its current value.
        if (ext == "") {
            return
        }
        val json = JSONObject(ext)
        // The opt getters return defaults for missing keys. A non-private payload therefore sets
        // burn and lock to false and gid to 0, replacing the true defaults.
        fileType = json.optString("type")
        width = json.optInt("width")
        height = json.optInt("height")
        duration = json.optLong("duration")
        burn = json.optBoolean("burn")
        privateRead = json.optBoolean("read")
        lock = json.optBoolean("lock")
        gid = json.optInt("gid")
        gName = json.optString("gName")
        gSum = json.optInt("gSum")
        cost = json.optInt("cost")
    }

    fun isPrivate(): Boolean {
        return fileType == "3" || fileType == "4"
    }

    override fun isExcludedFromUnreadCount(): Boolean {
        return false
    }

    override fun isExcludedFromLastMessage(): Boolean {
        return false
    }

    /**
     * to set unlock flag
     * */
    fun setPrivateUnlock() {
        // The flag changes first, then ext is rebuilt from it and copied into the cloud data.
        lock = false
        extToJson()
        setCloudData()
    }

    /**
     * to set privateRead flag
     * */
    fun setPrivateRead() {
        // Same sequence as the unlock case: flag, then ext, then cloud data.
        privateRead = true
        extToJson()
        setCloudData()
    }

    private fun setCloudData() {
        // Without an origin message or existing cloud data this stops, and only the local ext is
        // updated.
        val customString = originMessage?.cloudCustomData ?: return
        val json = JSONObject(customString)
        // Only the "ext" key is replaced; other keys in the cloud data are kept.
        json.put("ext", ext)
        originMessage?.cloudCustomData = json.toString()
    }

    private val unzipPath: String
        get() {
            if (originPath.isNullOrEmpty()) {
                return ""
            }
            // Drops the last extension, for example tempDir/x.zip becomes tempDir/x, the folder
            // the photo archive is extracted into.
            return originPath!!.substring(0, originPath!!.lastIndexOf("."))
        }

    /**
     * real path
     * */
    fun getRealPath(): String {
        // A photo resolves to the first entry in its extracted folder, and falls back to
        // downloadPath when that folder is missing or empty.
        if (isPhoto()) {
            if (unzipPath.isNotEmpty()) {
                val listFiles = File(unzipPath).listFiles()
                if (listFiles.isNullOrEmpty()) {
                    return downloadPath
                }
                return listFiles[0].path
            }
        } else if (originPath != null && File(originPath!!).exists()) {
            return originPath!!
        }
        // Also reached by a photo whose unzipPath is empty, or a video whose originPath file does
        // not exist.
        return downloadPath
    }

    /**
     * download service
     * @param callback
     * @return void
     */
    fun downloadFile(callback: ImSdk.ImActionCallback?) {
        // Rejects a second download while one is running.
        if (downloading) {
            ToastUtils.showToast(ViewUtils.getString2(R.string.im_downloading))
            callback?.onError(-1, "downloading")
            return
        }
        // Nothing is fetched when a local copy already exists, either extracted or at the download
        // path.
        if (File(getRealPath()).exists()) {
            callback?.onSuccess()
            return
        }
        if (File(downloadPath).exists()) {
            callback?.onSuccess()
            return
        }
        downloading = true
        originMessage?.fileElem?.downloadFile(
            downloadPath,
            object : V2TIMDownloadCallback {
                override fun onSuccess() {
                    // Extraction runs on a worker thread. The flag is cleared and the callback
                    // fires on the main thread.
                    Thread {
                        if (isPhoto()) {
                            CommonUtils.unzipFile(downloadPath, unzipPath)
                        }
                        IMContext.getInstance().runOnMainThread {
                            downloading = false
                            callback?.onSuccess()
                        }
                    }.start()
                }

                override fun onError(i: Int, s: String) {
                    // Clears the flag so a later call can retry.
                    downloading = false
                }

                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {}
            })
    }

    private fun unzip() {
        if (isPhoto()) {
            // listFiles returns null for a missing folder. Extraction runs only when the folder is
            // absent or empty, so repeat calls do not extract again.
            val listFiles = File(unzipPath).listFiles()
            if (listFiles == null || listFiles.isEmpty()) {
                CommonUtils.unzipFile(originPath!!, unzipPath)
            }
        }
    }

    fun isPhoto(): Boolean {
        return fileType == "1" || fileType == "3"
    }

    fun isVideo(): Boolean {
        return fileType == "2" || fileType == "4"
    }
}
