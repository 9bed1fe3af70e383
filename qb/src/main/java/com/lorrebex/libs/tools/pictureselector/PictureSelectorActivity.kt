/*
 * Runs a media picker screen that reads the caller's limits and already chosen items from the
 * launching intent, shows the album in a three-column grid fed by the view model, and returns the
 * chosen list as key_selected_data with RESULT_OK. Folder names and their item lists arrive on two
 * separate live data streams and are cached in directoryMap and directoryNames, so the folder
 * panel and folder queries both use the latest copy. Tapping a grid item opens a full-screen
 * preview whose select control shares updateSelection with the grid's check mark. The isAnimating
 * flag is set as each slide, fade or zoom is built and cleared when it ends, and onKeyDown uses it
 * to ignore the back key mid-animation.
 */
package com.lorrebex.libs.tools.pictureselector

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorrebex.lib.R
import com.lorrebex.lib.databinding.ActivityPictureSelectorBinding
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.WindowUtils
import com.lorrebex.libs.utils.setVisible

class PictureSelectorActivity : BaseActivity<ActivityPictureSelectorBinding>() {

    /** 相册类型 */
    private var albumType: Int = 3

    /** 最大可选中数 */
    private var maxSelectionSize: Int = 9

    /** 最大视频时长 */
    private var maxVideoDuration: Long = Long.MAX_VALUE

    /** 最小视频时长 */
    private var minVideoDuration: Long = Long.MIN_VALUE

    /** 是否显示相机拍摄按钮 */
    private var showCamera: Boolean = false

    /** 场景 */
    private var fromType: Int = 0

    /**
     * Obtained with viewModels(), so it is scoped to this activity; provideViewModel hands the
     * same instance to the base class.
     */
    private val viewModel: PictureSelectorViewModel by viewModels()
    /**
     * Created in initView before bindListeners and loadData run, so their listener and data calls
     * reach a real adapter.
     */
    private var adapter: PictureAdapter? = null
    private var directoryAdapter: DirectoryAdapter? = null

    /**
     * Chosen items in the order they were added; it starts from the caller's list, grows with
     * values from currentAsSelectedItem, and is what the done button returns.
     */
    private var selectedPictures: ArrayList<PictureItem> = ArrayList()

    /**
     * Item now in the preview overlay; the preview select controls act on it, and it stays set
     * after the overlay closes until another item is previewed.
     */
    private var previewPicture: PictureItem? = null
    /**
     * While true, onKeyDown consumes the back key so no second animation starts over a running
     * one.
     */
    private var isAnimating = false

    override fun initView(savedInstanceState: Bundle?) {
        // On Android 13 and newer the typed getSerializableExtra overload is used, and older
        // versions use the deprecated untyped one; either way the list is cast unchecked, so its
        // elements are taken to be PictureItem.
        @Suppress("UNCHECKED_CAST")
        val selectedPictures: ArrayList<PictureItem>? = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "key_selected_data", ArrayList::class.java
                ) as ArrayList<PictureItem>?
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("key_selected_data") as? ArrayList<PictureItem>
            }
        }
        // A missing extra gives an empty list, so selectedPictures is never null from here on.
        this.selectedPictures = selectedPictures ?: ArrayList()
        // Each extra falls back to the same default as its field, and the Elvis also covers a null
        // intent.
        albumType = intent?.getIntExtra("key_album_type", 3) ?: 3
        maxSelectionSize = intent?.getIntExtra("key_max_selection_size", 9) ?: 9
        // With the Long.MAX_VALUE and Long.MIN_VALUE defaults, no video duration can fail either
        // bound in updateSelection.
        maxVideoDuration =
            intent?.getLongExtra("max_selection_video_duration", Long.MAX_VALUE) ?: Long.MAX_VALUE
        minVideoDuration =
            intent?.getLongExtra("min_selection_video_duration", Long.MIN_VALUE) ?: Long.MIN_VALUE
        showCamera = intent?.getBooleanExtra("key_is_show_camera", false) ?: false
        fromType = intent?.getIntExtra("key_from", 0) ?: 0
        mBinding.rvAlbum.layoutManager = GridLayoutManager(this, 3)
        adapter = PictureAdapter()
        mBinding.rvAlbum.adapter = adapter
        mBinding.rvAlbum.addItemDecoration(AlbumSpacingDecoration(this))
        // With no item animator, item refreshes after a selection change are drawn without the
        // default change animation.
        mBinding.rvAlbum.itemAnimator = null
        mBinding.rvDirectorySelect.layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        directoryAdapter = DirectoryAdapter()
        mBinding.rvDirectorySelect.adapter = directoryAdapter
        // Listeners are bound before loadData so the adapters' callbacks exist before the first
        // list arrives.
        bindListeners()
        loadData()
        // This only decides whether the manager bar is shown; it requests nothing.
        checkMediaPermission()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // The manager bar runs PermissionRequest with the caller's scene and album type and
        // reloads the album when it reports back, so a changed grant shows up in the grid.
        mBinding.tvManager.setOnClickListener {
            PermissionRequest(this).from(this.fromType).albumType(this.albumType).onResult {
                loadData()
            }.start()
        }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        // The container's visibility serves as the panel's open state.
        mBinding.flDirectoryBn.setOnClickListener {
            if (mBinding.flDirectorySelect.visibility == View.VISIBLE) {
                hideDirectorySelect()
            } else {
                showDirectorySelect()
            }
        }
        mBinding.vwDirectorySelectMask.setOnClickListener {
            hideDirectorySelect()
        }
        // An empty selection is refused with a toast; otherwise the whole list, including items
        // passed in by the caller, goes back as the result.
        mBinding.ivDone.setOnClickListener {
            if (selectedPictures.isEmpty()) {
                Toast.makeText(
                    this, getString(R.string.picture_selector_choose_one), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val result = Intent().apply {
                putExtra("key_selected_data", selectedPictures)
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        // Closing zooms from full size back to half while fading out, mirroring the open call in
        // showPreview.
        mBinding.ivPreviewClose.setOnClickListener {
            animatePreview(1.0f, 0.5f, false)
        }
        mBinding.tvPreviewSelectTxt.setOnClickListener {
            togglePreviewSelection()
        }
        mBinding.ivPreviewSelectBg.setOnClickListener {
            togglePreviewSelection()
        }
        // Only finger-down on the video view toggles play and pause, and the control icon is shown
        // exactly while paused. Returning true consumes every touch on this view.
        mBinding.cvPreview.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN && view is VideoView) {
                if (view.isPlaying) {
                    mBinding.ivVideoCtrlBtn.visibility = View.VISIBLE
                    view.pause()
                } else {
                    mBinding.ivVideoCtrlBtn.visibility = View.GONE
                    view.start()
                }
            }
            true
        }
        // Each newly prepared video is put back at its start before the user taps play.
        mBinding.cvPreview.setOnPreparedListener {
            it.seekTo(0)
        }
        // When playback ends the control icon returns so the user can tap to play again.
        mBinding.cvPreview.setOnCompletionListener {
            mBinding.ivVideoCtrlBtn.visibility = View.VISIBLE
        }
        // Picking a folder queries it and closes the panel in one step.
        directoryAdapter?.setOnDirectoryClickListener { directoryName ->
            loadDirectory(directoryName)
            hideDirectorySelect()
        }
        // Grid check marks go through the same updateSelection as the preview control, so both
        // paths apply the same duration and count limits.
        adapter?.setOnSelectChangeListener { picture, selected ->
            updateSelection(picture, selected)
        }
        adapter?.setOnItemClickListener { picture, _ ->
            showPreview(picture)
        }
    }

    /**
     * Latest folder-name to items map from the view model; each emission replaces its contents in
     * place.
     */
    private var directoryMap: HashMap<String, ArrayList<PictureItem>> = HashMap()

    private var directoryNames = ArrayList<String>()

    /**
     * Pushes the current selection into the grid, asks the view model for the album type and
     * subscribes to its three streams. Every new map reloads the ALL folder, and every new list
     * scrolls the grid back to the top.
     */
    private fun loadData() {
        adapter?.setSelectedPictures(selectedPictures)
        updateDoneState()
        viewModel.loadAlbumType(albumType)
        viewModel.directoryMapLiveData.observe(this) {
            this.directoryMap.clear()
            this.directoryMap.putAll(it)
            loadDirectory("ALL")
        }
        viewModel.directoryNamesLiveData.observe(this) {
            this.directoryNames.clear()
            this.directoryNames.addAll(it)
            // The folder panel is given the map as it stands when the names arrive.
            directoryAdapter?.updateData(directoryMap, directoryNames)
        }
        viewModel.pictureListLiveData.observe(this) {
            adapter?.submitList(it)
            mBinding.rvAlbum.scrollToPosition(0)
        }
        // The counter is given the selected count and the maximum, e.g. 2 and 9 for two chosen of
        // nine allowed.
        mBinding.tvSelectedNum.text =
            getResString(R.string.picture_selector_selected_num, selectedPictures.size, maxSelectionSize)
    }

    /**
     * The cached map, camera flag and album type go to the view model with the folder name; the
     * result comes back through pictureListLiveData, not as a return value.
     */
    private fun loadDirectory(name: String) {
        viewModel.queryDirectory(name, directoryMap, showCamera, albumType)
        mBinding.tvDirectory.text = AudioConfig.getDisplayName(name)
    }

    /**
     * Fades the mask in while the list slides down from one full height above into place. The list
     * is INVISIBLE first and becomes VISIBLE only when the slide starts, so it does not flash in
     * its final spot beforehand.
     */
    private fun showDirectorySelect() {
        mBinding.vwDirectorySelectMask.startAnimation(
            AlphaAnimation(0f, 1f).apply {
                duration = 150L
            }
        )
        mBinding.flDirectorySelect.visibility = View.VISIBLE
        mBinding.rvDirectorySelect.visibility = View.INVISIBLE
        mBinding.rvDirectorySelect.startAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f,
                Animation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 150L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        mBinding.rvDirectorySelect.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
                isAnimating = true
            }
        )
    }

    /**
     * Slides the list up by its own height while the mask fades out. The container is hidden only
     * in onAnimationEnd, so the panel stays on screen until the slide finishes.
     */
    private fun hideDirectorySelect() {
        mBinding.rvDirectorySelect.startAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -1f
            ).apply {
                duration = 150L
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        mBinding.rvDirectorySelect.visibility = View.INVISIBLE
                        mBinding.flDirectorySelect.visibility = View.GONE
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
                isAnimating = true
            }
        )
        mBinding.vwDirectorySelectMask.startAnimation(
            AlphaAnimation(1f, 0f).apply {
                duration = 150L
            }
        )
    }

    /**
     * Branch order decides the result: full image or video access on Android 13+ hides the bar,
     * limited access on API 34+ shows it, and legacy storage access or no access hides it.
     */
    private fun checkMediaPermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_IMAGES
                    ) == PermissionChecker.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VIDEO
                    ) == PermissionChecker.PERMISSION_GRANTED) -> {
                mBinding.llManager.setVisible(false)
            }

            // Reached on API 34+ only when neither full media permission is granted but the
            // user-selected one is, which is the one case where the bar is shown.
            Build.VERSION.SDK_INT >= 34 &&
                    ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PermissionChecker.PERMISSION_GRANTED -> {
                mBinding.llManager.setVisible(true)
            }

            ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PermissionChecker.PERMISSION_GRANTED -> {
                mBinding.llManager.setVisible(false)
            }

            else -> {
                mBinding.llManager.setVisible(false)
            }
        }
    }

    /**
     * Type 1 items load into the image view through Glide; every other type is set up as video,
     * with the control icon shown until the user taps to play.
     */
    private fun showPreview(picture: PictureItem) {
        // The camera entry opens the camera instead of a preview
        if (picture.type == 4) {
            openCamera()
            return
        }
        previewPicture = picture
        if (picture.type == 1) {
            mBinding.cvPreview.visibility = View.GONE
            mBinding.ivVideoCtrlBtn.visibility = View.GONE
            mBinding.zivPreview.visibility = View.VISIBLE
            Glide.with(this).load(picture.path).into(mBinding.zivPreview)
        } else {
            mBinding.cvPreview.visibility = View.VISIBLE
            mBinding.ivVideoCtrlBtn.visibility = View.VISIBLE
            mBinding.zivPreview.visibility = View.GONE
            mBinding.cvPreview.setVideoPath(picture.path)
        }
        // Zooms in from half size, then sets the preview select controls for this item.
        animatePreview(0.5f, 1f, true)
        updatePreviewSelectState()
    }

    /**
     * Deselection removes the stored entry that isSameItem matches, refreshes this item and then
     * each item still selected. Selection checks video duration bounds first, then the count
     * limit: with a maximum of 9 and 9 chosen, a tenth is refused with a toast.
     */
    private fun updateSelection(picture: PictureItem, selected: Boolean) {
        if (!selected) {
            selectedPictures.remove(selectedPictures.find { PictureItem.isSameItem(it, picture) })
            adapter?.notifyPictureChanged(picture)
            selectedPictures.forEach {
                adapter?.refreshItem(it)
            }
        } else {
            if (picture.type == 2) {
                // The toast shows the limit divided by 1000, e.g. a limit of 15000 is shown as 15.
                if (picture.duration > maxVideoDuration) {
                    Toast.makeText(
                        this,
                        getString(R.string.picture_selector_max_duration, maxVideoDuration / 1000),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A rejected video returns before updateDoneState, so the done button and
                    // counter stay as they were.
                    return
                }
                if (picture.duration < minVideoDuration) {
                    Toast.makeText(
                        this,
                        getString(R.string.picture_selector_min_duration, minVideoDuration / 1000),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            if (selectedPictures.size >= maxSelectionSize) {
                Toast.makeText(
                    this,
                    getString(R.string.picture_selector_max_selected, maxSelectionSize),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The value from currentAsSelectedItem is stored rather than the grid item itself.
                selectedPictures.add(picture.currentAsSelectedItem())
                adapter?.notifyPictureChanged(picture)
            }
        }
        updateDoneState()
    }

    /**
     * Flips the previewed item's state based on whether selectedPictures already holds it, then
     * repaints the preview controls; with no previewed item nothing happens.
     */
    private fun togglePreviewSelection() {
        previewPicture?.let {
            updateSelection(it, !PictureItem.isSelected(selectedPictures, it))
            updatePreviewSelectState()
        }
    }

    /**
     * Opens with a 0.5 to 1 zoom and fade in, closes with 1 to 0.5 and fade out, both scaled
     * around the centre. Any playing video is stopped first. On open the overlay is INVISIBLE
     * until the set starts; on close it is set GONE in onAnimationEnd.
     */
    private fun animatePreview(from: Float, to: Float, open: Boolean) {
        if (mBinding.cvPreview.isPlaying) {
            mBinding.cvPreview.stopPlayback()
        }
        if (open) {
            mBinding.clPreview.visibility = View.INVISIBLE
            // While the preview is open false is passed; closing restores the value from
            // isLightStatusBar.
            WindowUtils.setLightStatusBar(window, false)
        } else {
            WindowUtils.setLightStatusBar(window, isLightStatusBar())
        }
        val scale = ScaleAnimation(
            from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        val alpha = if (open) {
            AlphaAnimation(0f, 1f)
        } else {
            AlphaAnimation(1f, 0f)
        }
        mBinding.vwDirectorySelectMask.startAnimation(alpha)
        // AnimationSet(false) lets each child keep its own interpolator, while the 150 ms duration
        // set here is pushed to both children.
        val animationSet = AnimationSet(false).apply {
            duration = 150L
            addAnimation(scale)
            addAnimation(alpha)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    mBinding.clPreview.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@PictureSelectorActivity.isAnimating = false
                    if (!open) {
                        mBinding.clPreview.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

            })
            isAnimating = true
        }
        mBinding.clPreview.startAnimation(animationSet)
    }

    /**
     * A capture adds one more item, so the camera is refused once the limit is reached. After
     * camera permission is granted, the capture is appended and returned at once, skipping the
     * done button; album types other than 1 and 2 launch nothing.
     */
    private fun openCamera() {
        if (selectedPictures.size >= maxSelectionSize) {
            Toast.makeText(
                this,
                getString(R.string.picture_selector_max_selected, maxSelectionSize),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        PermissionRequest(this).permission(Manifest.permission.CAMERA).from(fromType)
            .onResult {
                if (albumType == 1) {//仅图片
                    CameraLauncher.openImageCamera(this, fromType) { fileUri ->
                        if (fileUri != null) {
                            // The capture is added to a copy, so selectedPictures itself is not
                            // changed; a null uri leaves the screen open.
                            val currentList = ArrayList(selectedPictures)
                            currentList.add(PictureItem().apply {
                                type = 1
                                path = fileUri.toString()
                            })
                            val intent = Intent().apply {
                                putExtra("key_selected_data", currentList)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                } else if (albumType == 2) {//仅视频
                    CameraLauncher.openVideoCamera(this, fromType) { fileUri ->
                        if (fileUri != null) {
                            val currentList = ArrayList(selectedPictures)
                            currentList.add(PictureItem().apply {
                                type = 2
                                path = fileUri.toString()
                            })
                            val intent = Intent().apply {
                                putExtra("key_selected_data", currentList)
                            }
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }.onDenied {

            }.start()
    }

    /**
     * Switches the done icon between its disabled look at zero items and its enabled look
     * otherwise, and rewrites the counter with the same values as loadData.
     */
    private fun updateDoneState() {
        when {
            selectedPictures.size == 0 -> {
                mBinding.ivDone.setImageResource(R.drawable.picture_selector_done_disabled)
            }

            else -> {
                mBinding.ivDone.setImageResource(R.drawable.picture_selector_done_enabled)
            }
        }
        mBinding.tvSelectedNum.text =
            getResString(R.string.picture_selector_selected_num, selectedPictures.size, maxSelectionSize)
    }

    /**
     * A chosen item gets the checked badge, hint colour and the number from indexOfSelected;
     * otherwise the unchecked badge, white text and empty number.
     */
    private fun updatePreviewSelectState() {
        previewPicture?.let {
            if (PictureItem.isSelected(selectedPictures, it)) {
                mBinding.ivPreviewSelectBg.setImageResource(R.drawable.picture_selector_item_selected)
                mBinding.tvPreviewSelectTxt.setTextColor(getResColor(R.color.picture_selector_hint_90))
                mBinding.tvPreviewSelectItem.text =
                    PictureItem.indexOfSelected(selectedPictures, it).toString()
            } else {
                mBinding.ivPreviewSelectBg.setImageResource(R.drawable.picture_selector_item_unselected)
                mBinding.tvPreviewSelectTxt.setTextColor(getResColor(R.color.picture_selector_white))
                mBinding.tvPreviewSelectItem.text = ""
            }
        }
    }

    /**
     * Gives the base class the same activity-scoped view model used throughout this screen.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Back is handled in layers: ignored during an animation, then it closes the preview, then the
     * folder panel, and only when none applies does it fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                isAnimating -> {
                    return true
                }

                mBinding.clPreview.isVisible -> {
                    animatePreview(1f, 0.5f, false)
                    return true
                }

                mBinding.flDirectorySelect.isVisible -> {
                    hideDirectorySelect()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
    }

}
