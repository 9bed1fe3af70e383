/*
 * Keeps virtual call state and prepares videos: it fetches a call config, downloads a type 1
 * call's video into a cache folder named by a digest of the user id, and saves the response as
 * JSON once the file is on disk. preloadOrStartVirtualCall reads that JSON back and either starts
 * the call after loading the target's profile and stories, or downloads the missing video. While
 * virtualCall1 is true, preloading wipes the cache and the saved JSON instead. The requesting flag
 * is raised only during a download and blocks overlapping downloads and config requests.
 */
package app.agora.call

import app.beauty.util.FaceAppUtils
import app.http.request.ApiService
import app.http.request.MoshiHolder
import app.http.request.ServiceFactory
import app.image.FileDownloadCallback
import app.image.HttpDownloader
import app.image.MMKVProperty
import app.image.StorageManager
import app.im.message.CommonUtils
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import com.obnotro.pay.BasePayActivity
import com.obnotro.vc.bean.VirtualCallResponse
import okhttp3.Request
import java.io.File

/**
 * 视频call数据管理器
 *
 */
class VirtualCallManager {

    companion object {
        /**
         * Single shared instance, created on the first getInstance call.
         */
        private val instanceLazy = lazy { VirtualCallManager() }

        fun getInstance(): VirtualCallManager {
            return instanceLazy.value
        }
    }

    /**
     * Folder under the external cache that holds finished .mp4 videos and .temp partial downloads.
     */
    private val cacheDir =
        StorageManager.getExternalCacheDir2().absolutePath + File.separator + "virtualCall"

    /**
     * While true, preloadOrStartVirtualCall clears the cache and returns. A type 1 config sets it
     * false; a type 2 config or error 40003 sets it true.
     */
    private val virtualCall1Store = MMKVProperty.ofUser(
        key = "KEY_VIRTUAL_CALL_1",
        defaultValue = false
    )

    /**
     * A type 2 config sets it false; error 40003 sets it true.
     */
    private val virtualCall2Store = MMKVProperty.ofUser(
        key = "KEY_VIRTUAL_CALL_2",
        defaultValue = false
    )

    /**
     * JSON of a VirtualCallResponse whose video file is already downloaded, or empty when none is
     * ready.
     */
    private val validVirtualCallStore = MMKVProperty.ofUser(
        key = "KEY_VIRTUAL_CALL",
        defaultValue = ""
    )

    var virtualCall1 by virtualCall1Store

    var virtualCall2 by virtualCall2Store

    private var validVirtualCall by validVirtualCallStore

    // set by the chat's voice recording (VoiceRecordListener) while a take runs
    var blocked = false

    /**
     * Converts a VirtualCallResponse to the JSON kept in validVirtualCall and back again.
     */
    val jsonAdapter =
        MoshiHolder.getMoshi().adapter(VirtualCallResponse::class.java)

    /**
     * 防止同时存在多个请求
     */
    private var requesting = false

    /**
     * 是否能开始虚拟call
     */
    fun canStartVirtualCall(): Boolean {
        val userProfile = UserInfoMgr.getInstance().userProfile.value
        // A null profile gives a null gender, which is not 0, so the call is refused. Every listed
        // condition must be clear before acceptVideo decides.
        if (userProfile?.gender != 0 ||
            VcConfig.getInstance().resolveRestrict() ||
            UserAgoraManager.getInstance().inRoom ||
            CallStateMonitor.instance.inCall ||
            blocked ||
            !BasePayActivity.currentEntrance.isNullOrEmpty()
        ) {
            return false
        }
        return UserInfoMgr.getInstance().acceptVideo
    }

    /**
     * 请求新的虚拟call
     *
     * @param start 为 true 时，type 为 2 的虚拟call拉取资料后立即开始
     */
    fun requestNewVirtualCall(start: Boolean) {
        // Returns while a download runs, since only downloadVirtualCall raises this flag.
        if (requesting) {
            return
        }
        CommonUtils.launchSafely(
            {
                val api = ServiceFactory.getService(ApiService::class.java)
                api.getVirtualCallConfig()
            },
            { response ->
                if (response.type == 1L) {
                    // Type 1 sets virtualCall1 false so preloading goes on, then downloads the
                    // video at once.
                    virtualCall1 = false
                    downloadVirtualCall(response)
                } else if (response.type == 2L) {
                    // Type 2 is not downloaded. virtualCall1 becomes true, so the next preload
                    // wipes the cache. With start, the call plays as soon as the profile and
                    // stories load.
                    virtualCall1 = true
                    virtualCall2 = false
                    if (start) {
                        CommonUtils.launchSafely(
                            {
                                val api = ServiceFactory.getService(ApiService::class.java)
                                val userProfile = api.getTargetProfile(response.userId)
                                // The target's stories are appended to those already in the
                                // profile before it is passed on.
                                userProfile.stories = userProfile.stories + api.getTargetStory(response.userId)
                                userProfile
                            },
                            SaveProfileAction(response)
                        )
                    }
                }
            }, { code, _ ->
                if (code == 40003) {
                    // Error 40003 raises both flags, which stops later preloads; other errors
                    // change nothing.
                    virtualCall1 = true
                    virtualCall2 = true
                }
            })
    }

    /**
     * 检测并开始或预下载虚拟call
     *
     * @param condition 为 0 时只预下载，不开始
     */
    fun preloadOrStartVirtualCall(condition: Int) {
        val userProfile = UserInfoMgr.getInstance().userProfile.value
        // Only gender 1 is excluded here, so a null profile still goes on, unlike in
        // canStartVirtualCall.
        if (userProfile?.gender == 1) {
            return
        }
        if (getVirtualCall12()) {
            // Deletes the cached videos and removes the saved JSON key directly, so no call is
            // left pending.
            StorageManager.clearDirectory(File(cacheDir), true, null)
            MMKVProperty.ofUser("KEY_VIRTUAL_CALL", "")
                .mmkv.remove("KEY_VIRTUAL_CALL")
            return
        }
        if (getValidVirtualCall2().isEmpty()) {
            // Nothing is saved yet, so this only fetches a config and does not start a call.
            requestNewVirtualCall(false)
            return
        }
        // A null result from fromJson falls through to the run block, which requests a new config.
        jsonAdapter.fromJson(getValidVirtualCall2())?.let { response ->
            val file = getVirtualCallFile(response.userId)
            if (file.exists()) {
                // 已经预下载好了视频，拉取资料后直接开始
                if (condition == 0) {
                    // Condition 0 only confirms the video is ready and starts nothing.
                    return
                }
                CommonUtils.launchSafely(
                    {
                        val api = ServiceFactory.getService(ApiService::class.java)
                        val userProfile = api.getTargetProfile(response.userId)
                        userProfile.stories = userProfile.stories + api.getTargetStory(response.userId)
                        userProfile
                    },
                    { profile ->
                        response.condition = condition
                        UserAgoraManager.getInstance().onVirtualCallReceived(response, profile)
                        saveValidVirtualCall("")
                        requestNewVirtualCall(false)
                    }
                )
            } else {
                // The video is missing, so it is downloaded; the JSON is saved again only after
                // the file is written.
                downloadVirtualCall(response)
            }
        } ?: run {
            requestNewVirtualCall(false)
        }
    }

    /**
     * 预下载虚拟call视频
     */
    fun downloadVirtualCall(response: VirtualCallResponse) {
        val userId = response.userId
        val url = response.url
        val file = getVirtualCallFile(userId)
        // An existing .mp4 counts as done, and its response is saved without downloading.
        if (file.exists()) {
            saveValidVirtualCall(jsonAdapter.toJson(response))
            return
        }
        // With no URL, or with another download running, nothing is downloaded and nothing is
        // saved.
        if (url.isNullOrEmpty() || requesting) {
            return
        }
        requesting = true

        val dir = File(cacheDir)
        if (!dir.exists()) {
            dir.mkdir()
        }

        // The .temp and .mp4 names share one digest of the user id, so the rename below lands on
        // the path getVirtualCallFile returns. Any leftover .temp from an earlier run is deleted
        // first.
        val filename = FaceAppUtils.digestToHex(userId.toString().toByteArray()) + ".temp"
        val temp = File(cacheDir, filename)
        // 删除临时文件
        StorageManager.deleteFile(temp)

        val request = Request.Builder()
            .url(url)
            .build()
        val call = HttpDownloader.getClient().newCall(request)
        call.enqueue(
            FileDownloadCallback(temp,
                {
                    // The first callback keeps nothing: it clears the saved JSON and releases the
                    // guard.
                    saveValidVirtualCall("")
                    requesting = false
                },
                {
                    // The second callback turns the finished temp file into the .mp4, saves the
                    // response as ready and releases the guard.
                    temp.renameTo(getVirtualCallFile(userId))
                    val s = jsonAdapter.toJson(response)
                    saveValidVirtualCall(s)
                    requesting = false
                }
            )
        )
    }

    private fun saveValidVirtualCall(value: String) {
        validVirtualCall = value
    }

    fun getVirtualCall12(): Boolean {
        // Reports only virtualCall1; virtualCall2 is not consulted.
        return virtualCall1
    }

    fun getValidVirtualCall2(): String {
        return validVirtualCall
    }

    /**
     * 获取在本地下载保存的虚拟call视频文件
     */
    fun getVirtualCallFile(userId: Long): File {
        val dir = File(cacheDir)
        if (!dir.exists()) {
            dir.mkdir()
        }
        // For userId 42 the name is the hex digest of the bytes of "42" plus .mp4, the same digest
        // as the .temp name used while downloading.
        val filename = FaceAppUtils.digestToHex(userId.toString().toByteArray()) + ".mp4"
        return File(cacheDir, filename)
    }
}
