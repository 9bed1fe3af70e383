/*
 * Drives the profile edit screen by turning local image paths into remote strings through
 * OssManager uploads, then sending profile data through CommonUtils.launchRequest with handlers
 * from the listeners package. detectPicture handles one picture and submits it alone through
 * submitProfile. saveProfile uploads every local image in the shared request and counts the
 * callbacks. It starts the batch save only once each upload has answered and all of them
 * succeeded. Both paths first set loading to true, and the upload failure branches set it back to
 * false.
 */
package com.obnotro.vc.func.userprofile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.userprofile.edit.listeners.ClearCacheFilesJob
import app.userprofile.edit.listeners.HideLoadingOnFailureCallback
import app.userprofile.edit.listeners.SaveErrorCallback
import app.userprofile.edit.listeners.SaveProfileCoroutine
import app.userprofile.edit.listeners.SaveResponseHandler
import app.userprofile.edit.listeners.SubmitErrorHandler
import app.userprofile.edit.listeners.submitProfileTask
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.chat.room.controller.OssManager
import app.image.ImageCompressor
import app.image.StorageManager
import app.image.ToastUtils
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.vc.bean.UpdateProfileRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.io.File

class EditProfileViewModel : ViewModel() {
    companion object {
        // ✅ 1. 核心提交函数
        fun submitProfile(viewModel: EditProfileViewModel, imageUrl: String, isAdd: Boolean) {
            CommonUtils.launchRequest(
                viewModel,
                { submitProfileTask(viewModel, imageUrl, if (isAdd) 0 else 1) },
                SubmitErrorHandler(viewModel, imageUrl),
                SaveErrorCallback(viewModel, imageUrl)
            )
        }
    }

    val loading = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<Boolean>()
    var errorMessage = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Shared state for saveProfile: its photoList and avatar are rewritten in place as uploads
     * succeed, so the batch save sends remote strings in place of local paths.
     */
    val request = UpdateProfileRequest(
        "",
        "",
        arrayOf(),
        ""
    )

    val repository: ApiService

    init {
        repository = ServiceFactory.getService(ApiService::class.java)
    }

    /**
     * saveProfile resets all three counters. pendingUploads counts uploads started,
     * completedUploads counts callbacks of either kind, and successfulUploads counts only
     * successes. Example: 3 pending where 2 succeed and 1 fails gives 3 completed and 2
     * successful, so no save is sent.
     */
    private var pendingUploads = 0
    private var completedUploads = 0
    private var successfulUploads = 0

    var faceMatchResult = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Remote URLs and paths that OssManager reports as user media are submitted as they are.
     * Anything else is treated as a local file and uploaded, and the string from onSuccess is
     * submitted instead.
     */
    fun detectPicture(path: String, isAdd: Boolean) {
        CommonUtils.setLiveValue(loading, true)
        viewModelScope.launch(Dispatchers.IO) {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                // ✅ 调用提交
                submitProfile(this@EditProfileViewModel, path, isAdd)
                return@launch
            }
            if (OssManager.getInstance().isUserMedia(path)) {
                // ✅ 调用提交
                submitProfile(this@EditProfileViewModel, path, isAdd)
                return@launch
            }
            // compressedPath is the input path itself, so compressImage gets one path as both
            // source and target. The file passed to StorageManager.deleteFile in both callbacks is
            // therefore the one at path.
            val compressedPath = path
            ImageCompressor.compressImage(path, compressedPath)
            val inputStream = File(compressedPath)
            OssManager.getInstance().upload(
                compressedPath,
                inputStream.length()
                    .toInt(),
                object : OssManager.UploadCallback {
                    override fun onProgress(f: Float) {}

                    override fun onSuccess(str: String) {
                        StorageManager.deleteFile(File(compressedPath))
                        // ✅ 调用提交
                        submitProfile(this@EditProfileViewModel, str, isAdd)
                    }

                    // On failure, loading is cleared and errorMessage carries false together with
                    // the original path of the picture that could not be uploaded.
                    override fun onFailure() {
                        StorageManager.deleteFile(File(compressedPath))
                        CommonUtils.setLiveValue(loading, false)
                        CommonUtils.setLiveValue(
                            errorMessage,
                            Pair(
                                false,
                                path
                            )
                        )
                        ToastUtils.showToastRes(R.string.rl)
                    }
                })
        }
    }

    /**
     * Copies the photo list into the shared request. It then starts one upload for the avatar and
     * one for each photo that is neither an http(s) URL nor user media, and adds to pendingUploads
     * before each upload call.
     */
    fun saveProfile(photoList: ArrayList<String>) {
        CommonUtils.setLiveValue(loading, true)
        // 每次保存重新计数
        pendingUploads = 0
        completedUploads = 0
        successfulUploads = 0
        request.photoList = photoList.toTypedArray()

        val avatar = request.avatar
        if (avatar != null && !avatar.startsWith("http://") && !avatar.startsWith("https://")) {
            if (!OssManager.getInstance().isUserMedia(avatar)) {
                pendingUploads++
                uploadImage(avatar, true)
            }
        }
        for (url in photoList) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (!OssManager.getInstance().isUserMedia(url)) {
                    pendingUploads++
                    uploadImage(url, false)
                }
            }
        }

        // With nothing to upload, the batch save starts at once; otherwise it is started from
        // uploadImage once the last upload answers.
        if (pendingUploads == 0) {
            val saveTask = SaveProfileCoroutine(this)::run // 批量提交
            val responseHandler = SaveResponseHandler(this)
            CommonUtils.launchRequest(this, saveTask, responseHandler, HideLoadingOnFailureCallback(this))
        }
    }

    /** Empties the photo directory (crop outputs and camera captures). */
    fun clearCacheFiles() = ClearCacheFilesJob().run()

    /**
     * Each callback adds to the counters. Only the callback that brings completedUploads up to
     * pendingUploads decides the outcome: it saves when every upload succeeded and otherwise just
     * clears loading.
     */
    private fun uploadImage(path: String, isAvatar: Boolean) {
        val inputStream = File(path)
        OssManager.getInstance().upload(
            path,
            inputStream.length().toInt(),
            object : OssManager.UploadCallback {
                override fun onProgress(f: Float) {}

                override fun onSuccess(str: String) {
                    completedUploads++
                    successfulUploads++
                    if (isAvatar) {
                        request.avatar = str
                    } else {
                        // The local path is replaced by the remote string at the index where that
                        // path first appears in the request's photo list.
                        val photoList = request.photoList
                        if (photoList != null) {
                            val indexInPhotoList = photoList.indexOf(path)
                            request.photoList?.set(indexInPhotoList, str)
                        }
                    }
                    if (pendingUploads == completedUploads) {
                        if (pendingUploads == successfulUploads) {
                            val saveTask = SaveProfileCoroutine(this@EditProfileViewModel)::run // 批量提交
                            val responseHandler = SaveResponseHandler(this@EditProfileViewModel)
                            CommonUtils.launchRequest(
                                this@EditProfileViewModel,
                                saveTask,
                                responseHandler,
                                HideLoadingOnFailureCallback(this@EditProfileViewModel)
                            )
                        } else {
                            CommonUtils.setLiveValue(
                                loading,
                                false
                            )
                        }
                    }
                }

                // A failure adds to completedUploads but not to successfulUploads, so once all
                // callbacks are in, the two counts differ and no save starts.
                override fun onFailure() {
                    completedUploads++
                    if (pendingUploads == completedUploads) {
                        CommonUtils.setLiveValue(
                            loading,
                            false
                        )
                    }
                }
            })
    }
}
