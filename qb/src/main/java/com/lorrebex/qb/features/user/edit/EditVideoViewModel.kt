/*
 * Holds the profile video for EditVideoActivity and reaches it only through posted events:
 * hideVideoEvent when there is none, showVideoEvent with a ShowVideoEvent otherwise. loadVideo
 * reads the server's video and caches it in LoginUserManager; pickVideo and setVideo keep a picked
 * item and show it as new; saveVideo uploads it, updates the profile, then reloads so the shown
 * state is the server's; deleteVideo clears it.
 */
package com.lorrebex.qb.features.user.edit

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.ProfileUpdateBody
import com.lorrebex.libs.net.ProfileUpdateRequest
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.ImageUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/** The profile video of EditVideoActivity: the server's one, a newly picked one until it is saved (uploaded), and its deletion. */
class EditVideoViewModel : BaseViewModel() {
    /**
     * Codes carried in BaseEventData to tell the two events apart.
     */
    val hideVideoEvent = 1
    val showVideoEvent = 2

    /** [path]: the video's url or the picked file; [status]: its review state (0 none, 1 under review, 2 passed, 3 rejected); [isNew]: picked, not saved yet. */
    class ShowVideoEvent(val path: String, val status: Int, val isNew: Boolean)

    /**
     * Set by setVideo and cleared only after a successful save.
     */
    private var picked: PictureItem? = null

    fun loadVideo() = viewModelScope.launch {
        // A failed fetch posts nothing, leaving the screen as it was.
        val info = request { ApiClient.service.getUserInfo(IdRequest(LoginUserManager.userId.toString())) }.data ?: return@launch
        LoginUserManager.videoCover = info.videoCover.orEmpty()
        LoginUserManager.videoCoverStatus = info.videoCoverStatus
        if (info.videoCover.isNullOrEmpty()) postEvent(BaseEvent.BaseEventData(hideVideoEvent))
        else postEvent(BaseEvent.BaseEventData(showVideoEvent, ShowVideoEvent(info.videoCover, info.videoCoverStatus, false)))
    }

    /** A video from the gallery. */
    fun pickVideo(activity: ComponentActivity) = CameraLauncher.selectPicture(activity, 1, 2) { setVideo(it?.firstOrNull()) }

    fun setVideo(item: PictureItem?) {
        // A cancelled pick (null) keeps the earlier pick and posts nothing.
        picked = item ?: return
        postEvent(BaseEvent.BaseEventData(showVideoEvent, ShowVideoEvent(item.path, 0, true)))
    }

    /** Uploads the picked video and saves it as the profile's; the server's answer shows after. */
    fun saveVideo() = viewModelScope.launch {
        val item = picked ?: return@launch
        showLoading()
        // Content uris are first copied to a local .mp4; a failed copy gives null and ends in the
        // network-error toast.
        val file = if (item.path.startsWith("/")) item.path else runCatching { ImageUtils.copyFromUri(Uri.parse(item.path), "video_${System.currentTimeMillis()}.mp4") }.getOrNull()
        val url = file?.let { UploadManager.uploadFile(it) }
        val result = url?.let { request { ApiClient.service.updateProfile(ProfileUpdateRequest(ProfileUpdateBody(videoCover = it))) } }
        dismissLoading()
        // Any failure in copy, upload or update keeps picked, so saving can be tried again.
        if (result?.isSuccess != true) return@launch postEvent(BaseEvent.Toast(null, R.string.e_net_unavailable))
        picked = null
        loadVideo()
    }

    fun deleteVideo() = viewModelScope.launch {
        // An empty videoCover removes the video.
        val result = request { ApiClient.service.updateProfile(ProfileUpdateRequest(ProfileUpdateBody(videoCover = ""))) }
        if (!result.isSuccess) return@launch postEvent(BaseEvent.Toast(result.message))
        LoginUserManager.videoCover = ""
        postEvent(BaseEvent.BaseEventData(hideVideoEvent))
    }
}
