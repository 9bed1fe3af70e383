/*
 * Drives the report form. It loads the server's report types into LiveData as (key, name,
 * selected) triples and swaps in a type's second-level reasons when one is picked. It keeps up to
 * MAX_SCREENSHOTS chosen images and sends the report. submitReport uploads every screenshot first,
 * sends the report only if all uploads succeed, and then sets submitResult to 0, -1 or -2. The
 * screen passes the keys, screenshots and description into submitReport itself instead of it
 * reading this model's fields.
 */
package com.lorrebex.qb.features.report

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.EvidenceRecord
import com.lorrebex.libs.net.ReportType
import com.lorrebex.libs.net.UserReportRequest
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/** The report form: the server's reasons in two levels, the picked screenshots, and sending the report. */
class ReportViewModel : BaseViewModel() {
    /**
     * Kept so that selectType can reach each type's reasons by index.
     */
    private var types: List<ReportType> = emptyList()
    val reportTypes = MutableLiveData<List<Triple<String, String, Boolean>>>()
    val reasons = MutableLiveData<List<Triple<String, String, Boolean>>>()
    val screenshots = MutableLiveData<List<Uri>>(emptyList())
    /** 0 sent; -1 failed; -2 refused by the server. */
    val submitResult = MutableLiveData<Int>()
    var description = ""
        private set

    fun loadTypes() {
        viewModelScope.launch {
            val result = request { ApiClient.service.getReportTypes(EmptyRequest()) }
            types = result.data.orEmpty()
            // Every entry starts unselected.
            reportTypes.value = types.map { Triple(it.key, it.name, false) }
        }
    }

    /** The first-level reason at [index] is chosen: its second-level reasons show. */
    fun selectType(index: Int) {
        // An index outside the list, or a type without reasons, clears the reasons.
        reasons.value = types.getOrNull(index)?.reasons.orEmpty().map { Triple(it.key, it.name, false) }
    }

    fun pickScreenshots(activity: ComponentActivity) {
        // Read before the picker opens, so picked images are appended to the list as it was then.
        val have = screenshots.value.orEmpty()
        // Asks only for the room left: with 3 held, 6 more may be picked. take(MAX_SCREENSHOTS)
        // still caps the total if more come back.
        CameraLauncher.selectPicture(activity, MAX_SCREENSHOTS - have.size, 1) { picked ->
            screenshots.value = (have + picked.orEmpty().map { Uri.parse(it.path) }).take(MAX_SCREENSHOTS)
        }
    }

    fun removeScreenshot(uri: Uri) {
        // List minus an element drops only its first equal entry.
        screenshots.value = screenshots.value.orEmpty() - uri
    }

    fun setDescription(text: String) {
        description = text
    }

    fun submitReport(
        targetUid: Int, firstKey: String, secondKey: String, from: Int, targetId: Long,
        screenshots: List<Uri>, chatRecords: List<EvidenceRecord>, description: String,
    ) {
        viewModelScope.launch {
            showLoading()
            // Uploads run in turn, and a failed upload yields null.
            val pictures = screenshots.map { UploadManager.uploadImage(it) }
            if (pictures.any { it == null }) {
                dismissLoading()
                submitResult.value = -1
                return@launch
            }
            val result = request {
                ApiClient.service.reportUser(UserReportRequest(targetUid, firstKey, secondKey, from, targetId, pictures.filterNotNull(), chatRecords, description))
            }
            dismissLoading()
            // A failed result with a positive code counts as a refusal by the server; any other
            // failure, including a code of 0 or below, gives -1.
            submitResult.value = when {
                result.isSuccess -> 0
                result.code > 0 -> -2
                else -> -1
            }
        }
    }

    companion object {
        const val MAX_SCREENSHOTS = 9
    }
}
