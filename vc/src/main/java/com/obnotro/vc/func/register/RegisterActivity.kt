/*
 * Runs a multi-step registration screen whose steps are the children of a ViewFlipper. The user
 * moves forward through showNextStep and back through showPreviousStep, the action-bar left button
 * or the back key. Values entered on each step are written into viewModel.request, and
 * updateNextButtonState selects the info step's submit container only once avatar, nickname and
 * birthday are all filled. Avatar images arrive in onActivityResult, pass through launchCrop to a
 * crop screen, and return under request code 100222 as a file path. Each step change is reported
 * by trackStepView.
 */
package com.obnotro.vc.func.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.common.loadImage
import app.image.StorageManager
import app.image.WindowUtils
import androidx.core.view.updatePadding
import app.user.info.UserInfoMgr
import app.album.AlbumPhoto
import app.register.AvatarPickClickListener
import app.register.BirthdayPickClickListener
import app.register.InviteCodeSkipClickListener
import app.register.InviteCodeSubmitClickListener
import app.register.KeyboardVisibilityListener
import app.register.LoadingStateObserver
import app.register.NicknameFocusListener
import app.register.ProceedClickListener
import app.register.RegisterErrorObserver
import app.register.RegisterSuccessObserver
import app.register.SelectFemaleClickListener
import app.register.SelectMaleClickListener
import app.register.SubmitRegisterClickListener
import app.statistics.StatisticsReporter
import app.chat.room.controller.KeyboardHeightTracker as SoftKeyboardUtils
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityRegisterBinding
import com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity
import java.io.File

class RegisterActivity : BaseActivity() {
    override fun createContentView(): View {
        // binding is a lateinit set only here, so any use of it before this runs throws
        // UninitializedPropertyAccessException.
        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun preInit() {
        // ViewModelProvider scopes the view model to this activity, so request keeps its entered
        // values across configuration changes. loading, registerResult and submitting each feed a
        // separate observer that is given this activity.
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.registerResult.observe(this, RegisterErrorObserver(this))
        viewModel.submitting.observe(this, RegisterSuccessObserver(this))
    }

    lateinit var binding: ActivityRegisterBinding
    lateinit var viewModel: RegisterViewModel
    lateinit var softKeyboardUtils: SoftKeyboardUtils
    /**
     * Read only in onPause; while it is false, the default transition is left in place.
     */
    @JvmField var hasTransitionAnim = false

    override fun initData() {
        trackStepView(0)
    }

    override fun initView() {
        binding.lid.updatePadding(top = WindowUtils.getStatusBarHeight())
        // gender action
        binding.actionBar.setLeftClickListener { if (binding.viewFlipper.displayedChild == 0) finish() else showPreviousStep() }
        binding.genderLayout.rightOption.setOnClickListener(SelectMaleClickListener(this))
        binding.genderLayout.leftOption.setOnClickListener(SelectFemaleClickListener(this))
        binding.genderLayout.optionsContainer.setOnClickListener(ProceedClickListener(this))
        // userinfo action
        binding.layoutInfo.civAvatar.setOnClickListener(AvatarPickClickListener(this))
        binding.layoutInfo.formLayout.setOnClickListener(NicknameFocusListener(this))
        binding.layoutInfo.contentLayout.setOnClickListener(BirthdayPickClickListener(this))
        // Confirming the nickname stores it in the request, shows it in hintText, hides the
        // keyboard and rechecks the submit state, because the nickname is one of the three
        // required fields.
        binding.nickNameInput.onOkClick = {
            viewModel.request.nickName = it
            binding.layoutInfo.hintText.text = it
            softKeyboardUtils.hideKeyboard(this)
            updateNextButtonState()
        }
        binding.nickNameInput.onCloseClick = { softKeyboardUtils.hideKeyboard(this) }
        binding.layoutInfo.submitContainer.setOnClickListener(SubmitRegisterClickListener(this))

        // invite action
        binding.layoutInviteCode.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The container is selected only for a non-blank code of at least six characters. For
            // example, "abc12" (5) stays unselected, "abc123" selects it, and six spaces fail the
            // blank check.
            override fun afterTextChanged(s: Editable?) {
                binding.layoutInviteCode.submitContainer.isSelected =
                    !s.toString().isBlank() && s.toString().length >= 6
            }
        })
        binding.layoutInviteCode.submitText.setOnClickListener(InviteCodeSkipClickListener(this))
        binding.layoutInviteCode.submitContainer.setOnClickListener(InviteCodeSubmitClickListener(this))

        // input cotrol
        softKeyboardUtils = SoftKeyboardUtils(this)
        softKeyboardUtils.listener = KeyboardVisibilityListener(this)
        // softKeyboardUtils is created just above, so its keyBoardHeight can be read here. The
        // nickname lambdas also need it, but they run only on later clicks, after initView has set
        // it.
        binding.nickNameInput.setupKeyboardHeight(softKeyboardUtils.keyBoardHeight)
    }

    /**
     * All three fields must be non-empty. For example, a stored avatar and nickname with an empty
     * birthday still leaves the container unselected.
     */
    fun updateNextButtonState() {
        binding.layoutInfo.submitContainer.isSelected =
            viewModel.request.avatar.isNotEmpty() &&
            viewModel.request.nickName.isNotEmpty() &&
            viewModel.request.birthday.isNotEmpty()
    }

    /**
     * Clearing the avatar path deselects the submit container. The placeholder is then chosen by
     * gender: z3 when gender is 0, z2 for any other value.
     */
    fun resetAvatar() {
        viewModel.request.avatar = ""
        updateNextButtonState()
        if (viewModel.request.gender == 0) {
            binding.layoutInfo.civAvatar.setImageResource(R.drawable.z3)
        } else {
            binding.layoutInfo.civAvatar.setImageResource(R.drawable.z2)
        }
    }

    /**
     * Advances one child with the ap/ao animations, sets the left icon to rp, then syncs lid and
     * the statistics to the new index.
     */
    fun showNextStep() {
        binding.actionBar.setLeftSrc(R.drawable.rp)
        binding.viewFlipper.setInAnimation(this, R.anim.ap)
        binding.viewFlipper.setOutAnimation(this, R.anim.ao)
        binding.viewFlipper.displayedChild = binding.viewFlipper.displayedChild + 1
        binding.lid.setCurrentIndex(binding.viewFlipper.displayedChild)
        trackStepView(binding.viewFlipper.displayedChild)
    }

    /**
     * On step 0 this finishes the activity instead of moving. Otherwise it steps back with the
     * an/aq animations, syncs lid and restores the w3 icon once back on step 0. For example, going
     * back from step 2 reports f000_page_userinfo.
     */
    fun showPreviousStep() {
        if (binding.viewFlipper.displayedChild == 0) {
            finish()
            return
        }
        binding.viewFlipper.setInAnimation(this, R.anim.an)
        binding.viewFlipper.setOutAnimation(this, R.anim.aq)
        binding.viewFlipper.showPrevious()
        binding.lid.setCurrentIndex(binding.viewFlipper.displayedChild)
        if (binding.viewFlipper.displayedChild == 0) {
            binding.actionBar.setLeftSrc(R.drawable.w3)
        }
        trackStepView(binding.viewFlipper.displayedChild)
    }

    /**
     * Steps 0, 1 and 2 each report their own page event, with the last login type as the object;
     * any other step reports nothing.
     */
    fun trackStepView(step: Int) {
        when(step) {
            0 -> {
                StatisticsReporter.reportWithDefaults("f000_page_gender", obj = UserInfoMgr.getInstance().lastLoginTypePref.toString())
            }
            1 -> {
                StatisticsReporter.reportWithDefaults("f000_page_userinfo", obj = UserInfoMgr.getInstance().lastLoginTypePref.toString())
            }
            2 -> {
                StatisticsReporter.reportWithDefaults("f000_page_invite", obj = UserInfoMgr.getInstance().lastLoginTypePref.toString())
            }
        }
    }

    /**
     * Both branches for request 100333 build a File from this path, so it must be set before that
     * result arrives.
     */
    var curFile: String = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An album pick (100111) or a written photo (100333) is sent to launchCrop, and only the
        // crop result (100222) updates the avatar.
        when (requestCode) {
            // photo picked from the album
            100111 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getParcelableExtra<AlbumPhoto>("album")?.let {
                        launchCrop(it.uri)
                    }
                }
            }
            // cropped avatar returned by launchCrop
            100222 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The crop screen returns its output URI under the same key launchCrop uses.
                    // Only the URI's file path is stored, so a URI without a path leaves the
                    // avatar unchanged.
                    data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.let { uri ->
                        uri.path?.let { path ->
                            viewModel.request.avatar = path
                            binding.layoutInfo.civAvatar.loadImage(path)
                            updateNextButtonState()
                        }
                    }
                }
            }
            // photo written to curFile
            100333 -> {
                // On success the written file is cropped through a URI from StorageManager; on
                // cancel or failure it is deleted so no unused file is kept.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        launchCrop(StorageManager.getUriForFile(File(curFile)))
                    }
                    else -> {
                        StorageManager.deleteFile(File(curFile))
                    }
                }
            }
        }
    }

    /**
     * The output is named after the current time in milliseconds plus _crop.jpg inside the photo
     * directory, so each crop writes a new file. Its result comes back under 100222, which
     * onActivityResult handles.
     */
    fun launchCrop(input: Uri) {
        val folder = File(StorageManager.getPhotoDir())
        val output = Uri.fromFile(File(folder, "${System.currentTimeMillis()}_crop.jpg"))
        val intent = Intent(this, AlbumPhotoCropActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("com.yalantis.ucrop.InputUri", input)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", output)
        intent.putExtras(bundle)
        startActivityForResult(intent, 100222)
    }

    override fun onBackPressed() {
        // Back follows the same rule as the left button: on step 0 it finishes the activity, and
        // on any later step it goes back one step.
        showPreviousStep()
    }

    override fun onPause() {
        super.onPause()
        // overridePendingTransition is called only when the flag is true, right after the system
        // pause, so the r/q animations replace the default only in that case.
        if (hasTransitionAnim) {
            overridePendingTransition(R.anim.q, R.anim.r)
        }
    }

    companion object {
        /** Stability flag the Compose compiler gave every class; Java listeners read it. */
        @JvmField val `$stable` = 0
    }
}
