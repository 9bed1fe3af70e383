/*
 * Lets the current user edit their profile: the avatar grid, bio, nickname and interests. Every
 * edit is written into viewModel.request. Flags and avatar comparisons then decide whether leaving
 * asks for confirmation and whether saving submits anything. A new photo comes from the camera or
 * the album, is cropped under request code 100222, and goes to viewModel.detectPicture. Observers
 * registered on the view model's LiveData get this activity, so they can call back into
 * applyAvatarChange, onFaceMatchFailed and onAvatarUploadFailed.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.databinding.ActivityEditProfileBinding
import com.obnotro.vc.func.album.GetPhotoDialog
import app.album.AlbumPhoto
import app.image.MMKVProperty
import app.image.StorageManager
import app.image.WindowUtils
import app.userprofile.edit.listeners.EditProfileAlbumPickLambda
import app.userprofile.edit.listeners.AvatarChangeObserver
import app.userprofile.edit.listeners.EditProfileCameraPermissionLambda
import app.userprofile.edit.listeners.CloseActivityAction
import app.userprofile.edit.listeners.FaceMatchObserver
import app.userprofile.edit.listeners.EditProfileMaskRunnable
import app.userprofile.edit.listeners.InterestsOpenClickListener
import app.userprofile.edit.listeners.LoadingStateObserver
import app.userprofile.edit.listeners.MaskClickListener
import app.userprofile.edit.listeners.NicknameEditClickListener
import app.userprofile.edit.listeners.ProfileLoadObserver
import app.userprofile.edit.listeners.ProfileSavedObserver
import app.userprofile.edit.listeners.SubmitAvatarsAction
import app.user.info.UserInfoMgr
import java.io.File

class EditProfileActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, EditProfileActivity::class.java))
        }

    }

    /**
     * True if the chosen avatar differs from the loaded profile's, or if the upload list differs
     * in order or content from photoList, or if a bio, nickname or interest flag is set. With no
     * profile loaded, the avatar test compares null with request.avatar and the photo test is
     * skipped.
     */
    fun hasChanges(): Boolean {
        val v = UserInfoMgr.getInstance().userProfile.value
        val list = v?.photoList
        return (v?.avatar != viewModel.request.avatar)
                || (list != null && !avatarAdapter.getUploadAvatars().toTypedArray().contentEquals(list))
                || sFlags()
    }

    /**
     * The dialog only picks a source. The album result returns under 100111 and the camera result
     * under 100333 in onActivityResult.
     */
    fun showPhotoDialog() {
        val dialog = GetPhotoDialog(this)
        dialog.onCameraClick = EditProfileCameraPermissionLambda(this)
        dialog.onAlbumClick = EditProfileAlbumPickLambda(this)
        dialog.show()
    }

    lateinit var binding: ActivityEditProfileBinding
    lateinit var viewModel: EditProfileViewModel
    /**
     * Read once when the activity is constructed, so it is null if the profile has not loaded by
     * then.
     */
    var defaultAvatar: Boolean? = UserInfoMgr.getInstance().userProfile.value?.defaultAvatar
    lateinit var avatarAdapter: EditAvatarAdapter
    lateinit var interestsAdapter: InterestsAdapter

    /**
     * -1 means no slot is selected; onDeleteClicked sets it to the tapped position.
     */
    var selectedAvatarIndex = -1
    /**
     * Used by the 100333 result to crop the captured file or delete it; it stays empty until
     * something assigns it.
     */
    var cameraPhotoPath = ""

    /**
     * avatarPending is passed as detectPicture's second argument for cropped photos. swapPending,
     * with both positions, marks a drag swap that applyAvatarChange performs later.
     */
    var avatarPending = false
    var swapPending = false
    var startPosition = 0
    var endPosition = 0

    /**
     * Lets afterTextChanged skip its first call, when the loaded bio is filled in.
     */
    var bioInitializing = true
    var bioChanged = false
    var nicknameChanged = false
    var interestsChanged = false

    override fun preInit() {
        viewModel = ViewModelProvider(this)[EditProfileViewModel::class.java]
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.errorMessage.observe(this, AvatarChangeObserver(this))
        viewModel.faceMatchResult.observe(this, FaceMatchObserver(this))
        viewModel.saveResult.observe(this, ProfileSavedObserver(this))
    }

    /**
     * The text and interest part of hasChanges.
     */
    fun sFlags(): Boolean {
        return bioChanged || nicknameChanged || interestsChanged
    }

    override fun createContentView(): View {
        binding = ActivityEditProfileBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        // Pushes the action bar's content below the status bar and keeps its other padding.
        binding.customActionBar.setPadding(
            binding.customActionBar.paddingLeft,
            WindowUtils.getStatusBarHeight(),
            binding.customActionBar.paddingRight,
            binding.customActionBar.paddingBottom
        )

        // Back with unsaved edits opens EditExitDialog, where confirm submits and cancel closes;
        // otherwise the activity just finishes.
        binding.customActionBar.setLeftClickListener {
            if (hasChanges()) {
                val dialog = EditExitDialog(this)
                dialog.onConfirm = SubmitAvatarsAction(this)
                dialog.onCancel = CloseActivityAction(this)
                dialog.show()
            } else {
                finish()
            }
        }

        binding.customActionBar.setRightClickListener {
            // Saving sends the avatars in their current order; with nothing changed, the button
            // only closes the screen.
            if (hasChanges()) {
                viewModel.saveProfile(avatarAdapter.getUploadAvatars())
            } else {
                finish()
            }
        }


        // The avatar grid has three columns.
        binding.firstRecyclerView.layoutManager = GridLayoutManager(this, 3)
        avatarAdapter = EditAvatarAdapter(this)
        avatarAdapter.listener = object : EditAvatarAdapter.AvatarListener {
            // the cover's edit: the new picture replaces the avatar (AvatarChangeObserver reads pendingReplaceAvatar)
            override fun onAddClicked() {
                avatarPending = true
                pendingReplaceAvatar = true
                swapPending = false
                showPhotoDialog()
            }

            // Clears both pending flags, so the photo picked next is detected with avatarPending
            // false for the slot stored in selectedAvatarIndex.
            override fun onDeleteClicked(position: Int) {
                avatarPending = false
                swapPending = false
                selectedAvatarIndex = position
                showPhotoDialog()
            }

            // The swap is not applied here. The URL is first checked by detectPicture, and
            // applyAvatarChange swaps startPos and endPos once the result arrives. A null URL
            // returns after the flags have been set.
            override fun onAvatarsChanged(url: String?, startPos: Int, endPos: Int) {
                avatarPending = true
                swapPending = true
                startPosition = startPos
                endPosition = endPos
                viewModel.detectPicture(url ?: return, true)
            }
        }

        binding.firstRecyclerView.adapter = avatarAdapter
        ItemTouchHelper(ItemTouchHelperCallback()).attachToRecyclerView(binding.firstRecyclerView)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against 250, e.g. 12 characters gives "12/250".
                binding.firstTextView.text = "${editable?.toString()?.length}/250"
                // The request is updated on every change, including the initial fill, but only
                // later changes set bioChanged.
                viewModel.request.bio = editable?.toString()
                // The first change only fills in the initial bio and is not counted as an edit.
                if (!bioInitializing) {
                    bioChanged = true
                }
                bioInitializing = false
            }
        })
        binding.secondLayout.setOnClickListener(NicknameEditClickListener(this))
        binding.firstLayout.setOnClickListener(InterestsOpenClickListener(this))
        // The interest chips use a four-column grid.
        binding.secondRecyclerView.layoutManager = GridLayoutManager(this, 4)
        interestsAdapter = InterestsAdapter()
        binding.secondRecyclerView.adapter = interestsAdapter
        binding.thirdLayout.setOnClickListener(MaskClickListener(this))
    }

    override fun initData() {
        // The profile LiveData fills the screen through ProfileLoadObserver, and it is also what
        // hasChanges compares against.
        UserInfoMgr.getInstance().userProfile.observe(this, ProfileLoadObserver(this))

        // The per-user flag defaults to true, so the tip shows on the first visit;
        // EditProfileMaskRunnable receives the property so it can clear the flag.
        val firstTimeProperty = MMKVProperty.ofUser(key = "KEY_FIRST_TIME_ENTER_EDIT_PROFILE", true)
        val isFirstTime by firstTimeProperty
        if (isFirstTime) {
            // The tip is posted on the grid's view 350 ms later instead of being shown at once.
            binding.firstRecyclerView.postDelayed(EditProfileMaskRunnable(this, firstTimeProperty), 350)
        }
    }

    /**
     * For a pending swap, this swaps the two slots, resets the positions, and updates
     * request.avatar only if a URL was selected. Otherwise a non-empty URL becomes the avatar and
     * replaces the cover (index -1). Example: swapping 0 and 2 with an empty selectedAvatarUrl
     * only reorders the grid.
     */
    fun applyAvatarChange() {
        if (swapPending) {
            swapPending = false
            avatarAdapter.swapAvatarPositions(startPosition, endPosition)
            startPosition = 0
            endPosition = 0
            if (selectedAvatarUrl.isNotEmpty()) {
                viewModel.request.avatar = selectedAvatarUrl
            }
        } else if (selectedAvatarUrl.isNotEmpty()) {
            viewModel.request.avatar = selectedAvatarUrl
            avatarAdapter.replaceAvatar(selectedAvatarUrl, true, -1)
        }
    }

    /**
     * With hasError the list is taken as flat interests; otherwise each element is a group whose
     * nested interests are flattened. Example: groups of 2 and 3 give 5 selected items and 5 ids,
     * in order.
     */
    fun applyInterests(interests: List<UserInterest>, hasError: Boolean) {
        val extractedInterests = mutableListOf<UserInterest>()
        val interestIds = mutableListOf<Int>()
        if (hasError) {
            interests.forEach { interest ->
                interest.isSelected = true
                extractedInterests.add(interest)
                interestIds.add(interest.id)
            }
        } else {
            interests.forEach { interestGroup ->
                interestGroup.interests?.forEach { interest ->
                    interest.isSelected = true
                    extractedInterests.add(interest)
                    interestIds.add(interest.id)
                }
            }
        }
        viewModel.request.interests = interestIds.toTypedArray()
        interestsAdapter.setItems(extractedInterests, true)
    }

    /**
     * Empty means no avatar is chosen; applyAvatarChange checks for this before touching
     * request.avatar.
     */
    var selectedAvatarUrl = ""

    /** Avatar-upload state that AvatarChangeObserver reads and sets (Java reads the fields). */
    @JvmField var replaceAvatar = false
    @JvmField var previousAvatar: String? = null
    @JvmField var pendingReplaceAvatar: Boolean? = null
    @JvmField var fromAlbum = false

    /** An avatar upload failed (the view model has toasted): the pending replacement is dropped. */
    fun onAvatarUploadFailed() {
        pendingReplaceAvatar = false
        replaceAvatar = false
        dismissLoading()
    }

    /** The face match of a new avatar failed: the avatar kept before the replacement comes back. */
    fun onFaceMatchFailed() {
        // If no previous avatar was recorded, nothing is restored and the failed one stays shown.
        previousAvatar?.let {
            viewModel.request.avatar = it
            avatarAdapter.replaceAvatar(it, true, -1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The nickname is applied and flagged as changed even if the extra is missing, in which
        // case both become null.
        if (requestCode == 101 && resultCode == 102) {
            val nickname = data?.getStringExtra("KEY_NICKNAME")
            binding.secondTextView.text = nickname
            viewModel.request.nickname = nickname
            nicknameChanged = true
            return
        }

        // An album pick is not used directly: its URI goes to startCrop first.
        if (requestCode == 100111 && resultCode == RESULT_OK) {
            data?.getParcelableExtra<AlbumPhoto>("album")?.let {
                startCrop(it.uri)
            }
            return
        }

        if (requestCode == 100222 && resultCode == RESULT_OK) {
            // The cropped file's path is detected, and avatarPending tells the view model which
            // kind of change it is.
            data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.path?.let {
                viewModel.detectPicture(it, avatarPending)
            }
            return
        }

        if (requestCode == 100333) {
            // A finished capture is cropped; a cancelled one has its file deleted so it does not
            // stay in storage.
            if (resultCode == RESULT_OK) {
                startCrop(StorageManager.getUriForFile(File(cameraPhotoPath)))
            } else {
                StorageManager.deleteFile(File(cameraPhotoPath))
            }
            return
        }
    }

    /**
     * Clearing here covers every exit path, including back, cancel and a finished save.
     */
    override fun finish() {
        viewModel.clearCacheFiles()
        super.finish()
    }

    fun startCrop(uri: Uri) {
        // The crop output goes into the photo directory as "<current millis>_crop.jpg", so each
        // crop gets its own file.
        val destinationUri = Uri.fromFile(
            File(File(StorageManager.getPhotoDir()), "${System.currentTimeMillis()}_crop.jpg")
        )
        // The input and output URIs use uCrop's extra keys, and the result returns under 100222.
        startActivityForResult(
            Intent(this, AlbumPhotoCropActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("com.yalantis.ucrop.InputUri", uri)
                    putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                })
            },
            100222
        )
    }
}
