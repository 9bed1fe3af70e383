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
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity

import app.core.common.util.PreferenceDelegate
import app.core.main.feature.album.AlbumVideo
import app.core.main.feature.album.pickVideo
import app.core.main.feature.dialog.LoadingDialog
import app.core.main.feature.dialog.StoryGuideDialog
import app.core.main.feature.story.crop.ClipInfo

class UploadStoryActivity : BaseActivity() {

    override fun createContentView(): View {
        // A bare ImageView; the screen only hosts the picker, crop and upload steps.
        return ImageView(this)
    }

    private lateinit var viewModel: UploadStoryViewModel

    /**
     * Stored in preferences, so the guide dialog appears on the first send only and then the
     * picker opens directly.
     */
    private var firstTimeClickSendStory by PreferenceDelegate.create("KEY_FIRST_TIME_CLICK_SEND_STORY", true)

    override fun initView() {
        viewModel = ViewModelProvider(this)[UploadStoryViewModel::class.java]

        // true shows the loading dialog; false means the upload failed, so the dialog is closed
        // and the screen exits without RESULT_OK.
        viewModel.uploadingState.observe(this) {
            if (it) {
                pendingHelper = LoadingDialog(this).apply { show() }
            } else {
                pendingHelper?.dismiss()
                finish()
            }
        }
        viewModel.uploadDoneState.observe(this) { done ->

            if (done) {
                // RESULT_OK tells the story list to reload; finishing without it leaves the list
                // as it is.
                setResult(Activity.RESULT_OK)
            }
            finish()
        }

        if (firstTimeClickSendStory) {
            firstTimeClickSendStory = false
            val dialog = StoryGuideDialog(this)
            dialog.onConfirm = {
                pickVideo(this, REQUEST_CODE_PERMISSION)
            }
            dialog.show()
        } else {
            pickVideo(this, REQUEST_CODE_PERMISSION)
        }
    }

    override fun loadData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result goes to cropping; the crop result goes to upload. Any other or cancelled
        // result closes this screen.
        if (requestCode == REQUEST_CODE_PERMISSION && resultCode == Activity.RESULT_OK) {
            val videoPath = data?.getParcelableExtra<AlbumVideo>("album")
            if (null != videoPath) {
                StoryVideoCropActivity.start(this, videoPath, REQUEST_CODE_CROP)
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == Activity.RESULT_OK) {
            val uploadInfo = data?.getParcelableExtra<ClipInfo>("KEY_CLIP_INFO")
            if (uploadInfo != null) {
                viewModel.uploadVideo(uploadInfo)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and size must be set before super.onCreate, which installs the content
        // view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        super.onCreate(savedInstanceState)
    }

    private var pendingHelper: LoadingDialog? = null


    companion object {
        /**
         * The story list compares against this code to decide whether to reload.
         */
        const val REQUEST_CODE_UPLOAD_STORY: Int = 1009
        const val REQUEST_CODE_PERMISSION: Int = 1010
        const val REQUEST_CODE_CROP: Int = 1212

        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, UploadStoryActivity::class.java),
                REQUEST_CODE_UPLOAD_STORY,
            )
        }
    }
}
