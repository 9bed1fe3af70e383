/*
 * Shows a single video for the user and lets them add, replace, delete or save it.
 * EditVideoViewModel loads the current video, and a new one reaches the view model's setVideo
 * either from a picker result delivered to videoPickerLauncher or from a CameraLauncher recording.
 * The view model answers with events handled in onEvent. These switch between the add and preview
 * layouts, set a status tip and the player source, and decide whether Delete or Save is offered.
 * The add and replace buttons share one action sheet, and deleting goes through a confirmation
 * dialog first.
 */
package com.lorrebex.qb.features.user.edit

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.adjustForStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityVideoEditBinding
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.ConversationManager
import dialog.ConfirmDialog
import actionsheet.ActionSheet

class EditVideoActivity : BaseActivity<ActivityVideoEditBinding>() {
    private val viewModel: EditVideoViewModel by viewModels()
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; every result is handed to onVideoPicked.
     */
    private val videoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onVideoPicked(it)
    }

    /**
     * Created on first use and reused by both the add and replace buttons. Picking is left to the
     * view model, while recording hands the first captured item to setVideo.
     */
    private val actionSheet: ActionSheet by lazy {
        ActionSheet(this).apply {
            setPickAction {
                viewModel.pickVideo(this@EditVideoActivity)
            }
            setRecordAction {
                // Record a video between 3 and 15 seconds
                CameraLauncher.pickMedia(
                    this@EditVideoActivity,
                    2,
                    1,
                    15000L,
                    3000L
                ) {
                    // A null or empty capture list leaves the current video untouched.
                    if (it.isNullOrEmpty()) {
                        return@pickMedia
                    }
                    viewModel.setVideo(it.firstOrNull())
                }
            }
        }
    }

    /**
     * The cancel action has an empty body. Confirming stops playback before the view model deletes
     * the video.
     */
    private val confirmDialog: ConfirmDialog by lazy {
        ConfirmDialog(this).apply {
            setNegative(R.string.cancel) {

            }
            setPositive(R.string.delete) {
                binding.videoView.stopPlayback()
                viewModel.deleteVideo()
            }
            setTitleRes(R.string.deleteVideoTitle)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        actionSheet.show()
    }

    private fun onDeleteClicked(view: View) {
        confirmDialog.show()
    }

    private fun onReplaceClicked(view: View) {
        actionSheet.show()
    }

    /**
     * Playback is stopped before the save request, the same as for deletion.
     */
    private fun onSaveClicked(view: View) {
        binding.videoView.stopPlayback()
        viewModel.saveVideo()
    }

    private fun onVideoPicked(result: ActivityResult) {
        // A cancelled or failed pick returns without calling the view model.
        if (result.resultCode != RESULT_OK) {
            return
        }

        // The typed getSerializable overload only exists from API 33 on
        val pictureItems =
            result.data?.extras?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
                ?.getSerializable(
                    "key_selected_data",
                    ArrayList::class.java
                ) as? ArrayList<PictureItem> ?: result.data?.extras?.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU }
            ?.getSerializable("key_selected_data") as? ArrayList<PictureItem>

        // Only the branch for the running API level can produce a list. If the extra is missing or
        // is not a list, null is passed to setVideo.
        viewModel.setVideo(pictureItems?.firstOrNull())
    }

    override fun onEvent(data: BaseEvent.BaseEventData) {
        when (data.type) {
            // On a hide event the add layout takes the place of the preview.
            viewModel.hideVideoEvent -> {
                binding.llPreview.visibility = View.GONE
                binding.llAdd.visibility = View.VISIBLE
            }
            viewModel.showVideoEvent -> {
                // A show event must carry a ShowVideoEvent payload, because the cast throws
                // otherwise.
                val ev = data.payload as EditVideoViewModel.ShowVideoEvent
                binding.llPreview.visibility = View.VISIBLE
                binding.llAdd.visibility = View.GONE
                // Status 2 also makes ConversationManager refresh its video; in the tip handling
                // below, 2 falls into the hidden-tip branch.
                if (ev.status == 2) {
                    ConversationManager.instance.refreshVideo()
                }
                // For example, status 1 shows the reviewing tip, status 3 shows the rejected tip
                // in a different color, and any other value hides the tip.
                when (ev.status) {
                    1 -> {
                        binding.tvVideoTip.visibility = View.VISIBLE
                        binding.tvVideoTip.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.tvVideoTip.text = getString(R.string.videoReviewingTip)
                    }
                    3 -> {
                        binding.tvVideoTip.visibility = View.VISIBLE
                        binding.tvVideoTip.setTextColor(Color.parseColor("#FF4E4E"))
                        binding.tvVideoTip.text = getString(R.string.videoRejectedTip)
                    }
                    else -> {
                        binding.tvVideoTip.visibility = View.GONE
                    }
                }
                // The stored path is expanded to a full URL by AvatarUrls before it is given to
                // the player.
                binding.videoView.setVideoPath(AvatarUrls.fullUrl(ev.path))
                // A new, unsaved video offers only Save, and an existing one offers only Delete.
                if (ev.isNew) {
                    binding.tvDelete.visibility = View.GONE
                    binding.tvSave.visibility = View.VISIBLE
                } else {
                    binding.tvDelete.visibility = View.VISIBLE
                    binding.tvSave.visibility = View.GONE
                }
            }
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Wires the buttons and prepares the player with its progress hidden. It then requests the
     * current video, whose result arrives later through onEvent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.adjustForStatusBar()
        binding.toolbar.setLeftBtn(::onBackClicked)
        binding.ivAdd.setOnClickListener(::onAddClicked)
        binding.tvDelete.setOnClickListener(::onDeleteClicked)
        binding.tvReplace.setOnClickListener(::onReplaceClicked)
        binding.tvSave.setOnClickListener(::onSaveClicked)
        binding.videoView.setShowProgress(false)
        binding.videoView.prepare()
        viewModel.loadVideo()
    }

}
