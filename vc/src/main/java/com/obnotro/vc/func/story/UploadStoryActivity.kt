/*
 * Hosts the story upload flow behind a blank full-screen window and reports success to its caller.
 * On the first use per user a guide dialog is shown, and closing it opens the video picker; later
 * uses open the picker at once. A picked AlbumVideo goes to the crop screen, and the returned crop
 * info (imported under the alias ClipInfo) is handed to MeViewModel.uploadStory. The view model's
 * isLoading drives a loading dialog, and an isError value finishes the activity, setting RESULT_OK
 * when it is true. StoryVideoListActivity reloads its list on that result.
 */
package com.obnotro.vc.func.story

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.me.MeViewModel
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity

import app.image.MMKVProperty
import app.album.AlbumVideo
import com.obnotro.common.dialog.LoadingDialog
import app.me.observers.StoryTipsDialog as StoryGuideDialog
import app.story.crop.StoryCropInfo as ClipInfo

class UploadStoryActivity : BaseActivity() {

    override fun createContentView(): View {
        return ImageView(this)
    }

    private lateinit var viewModel: MeViewModel

    /**
     * Stored per user through MMKVProperty and true until first cleared, so the guide appears once
     * per user.
     */
    private var firstTimeClickSendStory by MMKVProperty.ofUser("KEY_FIRST_TIME_CLICK_SEND_STORY", true)

    override fun initView() {
        // The Me tab's upload does these steps in full: the clip is cut (mp4parser), uploaded and
        // posted as a story.
        viewModel = ViewModelProvider(this)[MeViewModel::class.java]

        // true shows the loading dialog; false closes it once the upload has ended.
        viewModel.isLoading.observe(this) {
            if (it) {
                pendingHelper = LoadingDialog(this).apply { show() }
            } else {
                pendingHelper?.dismiss()
            }
        }
        // isError is true once the story is posted and false when the upload failed.
        viewModel.isError.observe(this) { done ->

            if (done) {
                setResult(Activity.RESULT_OK)
            }
            // Finishes on either value, so any reported outcome closes the flow.
            finish()
        }

        if (firstTimeClickSendStory) {
            // Cleared before the dialog is shown, so the guide is not shown again even if the
            // activity is left while it is open.
            firstTimeClickSendStory = false
            val dialog = StoryGuideDialog(this)
            dialog.onCancelListener = {
                pickVideo()
            }
            dialog.show()
        } else {
            pickVideo()
        }
    }

    /** Videos (storage type 2) from the album screen, answered under REQUEST_CODE_PERMISSION. */
    private fun pickVideo() = SelectAlbumActivity.requestStoragePermissionForActivity(this, 2, REQUEST_CODE_PERMISSION)

    override fun initData() {}

    /**
     * Three cases: a picked video goes to cropping, a cropped clip is uploaded, and any other
     * request code or a non-OK result (such as a cancelled picker) finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == Activity.RESULT_OK) {
            val videoPath = data?.getParcelableExtra<AlbumVideo>("album")
            if (null != videoPath) {
                StoryVideoCropActivity.start(this, videoPath, REQUEST_CODE_CROP)
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            // The crop screen is read under "KEY_CLIP_INFO"; when it is absent, no upload starts.
            val uploadInfo = data?.getParcelableExtra<ClipInfo>("KEY_CLIP_INFO")
            if (uploadInfo != null) {
                viewModel.uploadStory(uploadInfo)
            }
        } else {
            finish()
        }
    }

    /**
     * Window features must be requested before any content is added, so the no-title request and
     * the full-size layout come ahead of super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        super.onCreate(savedInstanceState)
    }

    /**
     * Holds the dialog shown while isLoading is true, so the false value can dismiss it.
     */
    private var pendingHelper: LoadingDialog? = null


    companion object {
        const val REQUEST_CODE_UPLOAD_STORY: Int = 1009
        const val REQUEST_CODE_PERMISSION: Int = 1010
        const val REQUEST_CODE_CROP: Int = 1212

        /**
         * The request code is the one StoryVideoListActivity checks before reloading its stories.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, UploadStoryActivity::class.java),
                REQUEST_CODE_UPLOAD_STORY,
            )
        }
    }
}
