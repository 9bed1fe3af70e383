package com.lorrebex.qb.features.register

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.AgreementItem
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.RegisterRequest
import com.lorrebex.libs.utils.UriUtils
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/**
 * Sign-up: the photo slots (uploaded photos' urls, "" = empty, the first is the avatar) and the registration
 * call, whose outcome arrives as a [RegisterState].
 */
class RegisterViewModel : BaseViewModel() {
    private val state = MutableLiveData<RegisterState>()
    private val photos = MutableLiveData<List<String>>()

    fun registerState(): MutableLiveData<RegisterState> = state

    fun photoPaths(): LiveData<List<String>> = photos

    fun loadPhotos() {
        if (photos.value == null) photos.value = List(PHOTO_SLOTS) { "" }
    }

    /** Uploads the cropped photo and puts its url into slot [index] (the next empty one when the index is out of range). */
    fun uploadAvatar(uri: String, index: Int, gender: Int) {
        viewModelScope.launch {
            showLoading()
            val url = UploadManager.uploadImage(UriUtils.parse(uri))
            dismissLoading()
            if (url == null) {
                state.value = RegisterState(false, 2, null)
                return@launch
            }
            val list = (photos.value ?: List(PHOTO_SLOTS) { "" }).toMutableList()
            val slot = if (index in list.indices) index else list.indexOfFirst { it.isEmpty() }
            if (slot < 0) return@launch
            list[slot] = url
            photos.value = compact(list)
        }
    }

    fun removePhoto(index: Int) {
        val list = photos.value?.toMutableList() ?: return
        if (index !in list.indices) return
        list[index] = ""
        photos.value = compact(list)
    }

    /** Filled slots first, in order. */
    private fun compact(list: List<String>): List<String> = list.filter { it.isNotEmpty() }.let { it + List(list.size - it.size) { "" } }

    /** Sends the form with the uploaded photos (and the voice intro, uploaded first when there is one); success signs the new account in. */
    fun register(form: RegisterRequest, accountType: String, audioUri: Uri?, hasVoice: Int) {
        viewModelScope.launch {
            showLoading()
            val voice = if (hasVoice == 1 && audioUri != null) UploadManager.uploadFile(audioUri.path.orEmpty()) else ""
            if (voice == null) {
                dismissLoading()
                state.value = RegisterState(false, 2, null)
                return@launch
            }
            val uploaded = photos.value.orEmpty().filter { it.isNotEmpty() }.map { AgreementItem(content = it) }
            val body = form.copy(photos = form.photos.ifEmpty { uploaded }, voice = voice)
            val result = request { ApiClient.service.register(body) }
            dismissLoading()
            val info = result.data
            when {
                result.isSuccess() && info != null -> {
                    LoginUserManager.onLogin(info)
                    state.value = RegisterState(true)
                }
                result.code in -300..-200 -> state.value = RegisterState(false, 2, result.message)
                result.code == INVITE_CODE_ERROR -> state.value = RegisterState(false, 1, result.message)
                else -> state.value = RegisterState(false, result.code, result.message)
            }
        }
    }

    companion object {
        const val PHOTO_SLOTS = 6
        /** The server's code for an unknown invite code. */
        const val INVITE_CODE_ERROR = 40010
    }
}
