/*
 * Loads the logged-in user's profile into the fields on start and keeps interests, character and
 * voice as local state that the sub-screens update through result launchers. Before opening the
 * tag editor, its kind is stored in this activity's own intent under KEY_EDITING and read back
 * when the result arrives to pick which field the names replace. save turns a local voice path
 * into an uploaded url, sends one update, and only on success copies the values into
 * LoginUserManager before closing.
 */
package com.lorrebex.qb.features.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.ProfileUpdateBody
import com.lorrebex.libs.net.ProfileUpdateRequest
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.adjustForStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.ActivityEditBinding
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/**
 * Edits one's own profile, opened from the profile's edit button: the intro, interests and character
 * (InterestEditActivity), the voice intro (EditVoiceActivity, uploaded on done) and the video (EditVideoActivity,
 * which saves its own); done saves the rest to the server.
 */
class EditActivity : BaseActivity<ActivityEditBinding>() {
    /**
     * Comma-separated tag ids such as "3,7"; empty means none.
     */
    private var interests = ""
    private var character = ""
    /**
     * Either the server's voice url or a local recording path starting with "/"; save tells them
     * apart by that slash.
     */
    private var voice = ""

    private val interestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The editor answers with names, which TextStyles.tagIds turns back into the id string
        // against the matching groups.
        val names = it.data?.getStringArrayListExtra("data") ?: return@registerForActivityResult
        // Only result code 1 counts; any other leaves the tags as they were.
        if (it.resultCode != 1) return@registerForActivityResult
        // Kept in the intent rather than a field, since the activity's intent survives a
        // recreation while the editor is open.
        if (intent.getStringExtra(KEY_EDITING) == InterestEditType.CHARACTER) character = TextStyles.tagIds(TextStyles.characterGroups(), names)
        else interests = TextStyles.tagIds(TextStyles.interestGroups(), names)
        showTags()
    }

    private val voiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val path = it.data?.getStringExtra("path")
        // A cancelled or empty recording keeps the previous voice.
        if (it.resultCode == 1 && !path.isNullOrEmpty()) voice = path
        binding.tvAudioInfo.text = voice
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.adjustForStatusBar()
        binding.ivBack.setOnClickListener { finish() }
        binding.flInterests.setOnClickListener { editTags(InterestEditType.INTEREST, interests) }
        binding.flAboutMe.setOnClickListener { editTags(InterestEditType.CHARACTER, character) }
        binding.llAudioInfo.setOnClickListener { voiceLauncher.launch(Intent(this, EditVoiceActivity::class.java).putExtra("path", voice)) }
        // Opened by class name with no result awaited, since the video screen saves on its own.
        binding.ivVideoInfo.setOnClickListener { startActivity(Intent().setClassName(this, "com.lorrebex.qb.features.user.edit.EditVideoActivity")) }
        binding.tvDone.setOnClickListener { save() }
        lifecycleScope.launch {
            val result = AppDispatchers.request { ApiClient.service.getUserInfo(IdRequest(LoginUserManager.userId.toString())) }
            // On a failed load the fields stay blank and the tags empty.
            val info = result.data ?: return@launch AppDispatchers.handleError(result, true)
            binding.tvNickname.text = info.nickName
            binding.tvGender.text = getString(if (info.gender == 1) R.string.profile_female else R.string.profile_male)
            binding.etInfo.setText(info.introduction)
            interests = info.interests.orEmpty()
            character = info.character.orEmpty()
            voice = info.voice.orEmpty()
            binding.tvAudioInfo.text = voice
            showTags()
        }
    }

    private fun editTags(type: String, ids: String) {
        intent.putExtra(KEY_EDITING, type)
        // Non-numeric pieces are dropped, so an empty string passes an empty list.
        val list = ArrayList(ids.split(",").filter { it.toIntOrNull() != null })
        InterestEditActivity.launch(interestLauncher, this, type, list)
    }

    private fun showTags() {
        tags(binding.flInterests, interests) { TextStyles.interestName(it) }
        tags(binding.flAboutMe, character) { TextStyles.characterName(it) }
    }

    private fun tags(box: FlexboxLayout, ids: String, name: (Int) -> String) {
        box.removeAllViews()
        // Ids must be bare numbers: "1,5" gives two tags, while "1, 5" gives only the first.
        for (id in ids.split(",").mapNotNull { it.toIntOrNull() }) box.addView(TextView(this).apply { text = name(id); setPadding(16, 8, 16, 8) })
        // With no tags an "add" prompt fills the box, and tapping the box still opens the editor.
        if (box.childCount == 0) box.addView(TextView(this).apply { setText(R.string.profile_add) })
    }

    /** Uploads a newly recorded voice intro, then saves the profile; closes once the server has it. */
    private fun save() = lifecycleScope.launch {
        showLoading()
        // A path starting with "/" is a new recording and is uploaded; a url is sent as is. A null
        // result means the upload failed.
        val voiceUrl = if (voice.startsWith("/")) UploadManager.uploadFile(voice) else voice
        if (voiceUrl == null) {
            dismissLoading()
            return@launch ToastUtils.show(this@EditActivity, R.string.e_net_unavailable)
        }
        val body = ProfileUpdateBody(interests = interests, character = character, voice = voiceUrl, introduction = binding.etInfo.text.toString())
        val result = AppDispatchers.request { ApiClient.service.updateProfile(ProfileUpdateRequest(body)) }
        dismissLoading()
        // On failure nothing local changes and the screen stays open.
        if (!result.isSuccess) return@launch AppDispatchers.handleError(result, true)
        LoginUserManager.interests = interests
        LoginUserManager.character = character
        LoginUserManager.voice = voiceUrl
        // LoginUserManager is updated only after the server accepts, and from the same values that
        // were sent.
        LoginUserManager.introduction = body.introduction.orEmpty()
        finish()
    }

    private object InterestEditType {
        const val INTEREST = "TYPE_INTEREST"
        const val CHARACTER = "TYPE_CHARACTER"
    }

    private companion object {
        /** Which tags the open tag editor is for. */
        const val KEY_EDITING = "editing"
    }
}
