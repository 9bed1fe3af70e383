/*
 * Runs a multi-page sign-up flow in a ViewFlipper, moving forward with goNextStep and back with
 * goBack. The pages cover gender, nickname, birthday, an optional voice self-introduction, an
 * invitation code and photos. start passes the account identity as Intent extras, and initView
 * reads them, wires the buttons and observes the view model's register state and photo list.
 * Choosing a gender removes or re-inserts the self-intro page, which shifts the index of every
 * later page. A passed invite check stores the code in photoPath, submitRegister later sends it,
 * and a successful registration logs analytics, refreshes the session and opens HomeActivity.
 */
package com.lorrebex.qb.features.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.AgreementItem
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.InviteCodeRequest
import com.lorrebex.libs.net.RegisterRequest
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.UriUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.AnimRes
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRegisterBinding
import com.lorrebex.qb.features.crop.CropActivity
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.register.adapter.AddPhotoLayoutManager
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.GuiderManager
import com.lorrebex.qb.manager.UserManager
import com.lorrebex.qb.widget.PhotoTouchCallback
import retrofit2.HttpException
import dialog.ConfirmDialog
import photo.PhotoAdapter
import photo.PhotoSpacingDecoration
import picker.PhotoSourceDialog
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.launch

/**
 * Handles every click itself through onClick, which tells the views apart by identity.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {

    companion object Starter {
        /**
         * The extra keys written here must match the ones initView reads. Optional profile fields
         * default to "", so missing fields arrive as empty strings.
         */
        fun start(
            context: Context, type: String, account: String,
            avatar: String = "", nickname: String = "", email: String = ""
        ) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("register_account", account)
            intent.putExtra("register_account_type", type)
            intent.putExtra("register_avatar", avatar)
            intent.putExtra("register_nickname", nickname)
            intent.putExtra("register_email", email)

            context.startActivity(intent)
        }
    }


    /**
     * Assigned in initView, with "" as the fallback, before any later code runs.
     */
    lateinit var avatar: String
    /**
     * Compared against "google", "facebook" and "" to choose the RegisterRequest slot that gets
     * account and the analytics event fired on success.
     */
    var accountType: String = ""
    var account: String = ""
    var nickname: String = ""
    var email: String = ""

    /**
     * Passed unchanged into each RegisterRequest. The photo grid itself is driven by
     * viewModel.photoPaths().
     */
    var photos = arrayListOf<AgreementItem>()

    /**
     * Grid slot the user last tapped, or -1 before any tap. A finished crop uploads into this
     * slot, and slot 0 triggers the first-photo analytics events.
     */
    var photoIndex: Int = -1
    /**
     * Starts at the current moment, so the age check rejects it until the birthday picker callback
     * replaces it.
     */
    var birthday: Date = Date()

    private val viewModel by viewModels<RegisterViewModel>()

    /**
     * Holds the verified invitation code, or "" after the invite page is skipped. It is sent as
     * the last RegisterRequest argument, and a non-empty value gates trackUserStep on success.
     */
    var photoPath: String = ""
    /**
     * Starts at 1 and becomes 2 on any edit of the invite code field. It is only reported through
     * trackUserStep.
     */
    var step: Int = 1
    /**
     * Only a result code of 1 counts as a finished crop. The "path" extra is force-unwrapped, so a
     * result without it throws. The last argument is 1 when male is not selected, matching the
     * female=1 mapping in buildRegisterRequest.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                val path = result.data?.getStringExtra("path")!!
                val uri = UriUtils.parse(path)
                viewModel.uploadAvatar(uri.toString(), photoIndex, if (!binding.layoutGender.ivGenderMale.isSelected) 1 else 0)
            }
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The typed getSerializable is used on API 33 and above, and the deprecated
                // untyped one below that. Anything that is not a list falls back to an empty list,
                // and then nothing happens.
                val pictureList: ArrayList<PictureItem> = result.data?.extras?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable("key_selected_data", ArrayList::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getSerializable("key_selected_data") as? ArrayList<*>
                    }
                } as? ArrayList<PictureItem> ?: arrayListOf()

                // Only the first selected picture is sent to cropping. The rest are ignored.
                if (pictureList.isNotEmpty()) {
                    // 拿到第一张，启动裁剪
                    val uri = UriUtils.parse(pictureList[0].path())
                    CropActivity.launch(this, cropLauncher, uri)

                    if(photoIndex == 0){
                        AnalyticsManager.trackPickFirstPhoto()
                    }
                }
            }
        }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.applyInsets(binding.ivRegisterBack)

        // Missing extras become "", which for accountType selects the "" branches of
        // buildRegisterRequest and the success analytics.
        account = intent.getStringExtra("register_account") ?: ""
        accountType = intent.getStringExtra("register_account_type") ?: ""
        nickname = intent.getStringExtra("register_nickname") ?: ""
        avatar = intent.getStringExtra("register_avatar") ?: ""
        email = intent.getStringExtra("register_email") ?: ""

        binding.ivRegisterBack.setOnClickListener(this)
        binding.layoutGender.ivGenderNext.setOnClickListener(this)
        binding.layoutGender.ivGenderMale.setOnClickListener(this)
        binding.layoutGender.ivGenderFemale.setOnClickListener(this)
        binding.layoutNickname.ivNicknameNext.setOnClickListener(this)
        binding.layoutBirthday.ivBirthdayNext.setOnClickListener(this)
        binding.layoutSelfIntro.ivClearAudio.setOnClickListener(this)
        binding.layoutSelfIntro.ivUseAudio.setOnClickListener(this)
        binding.layoutAddPhotos.tvAddPNext.setOnClickListener(this)
        binding.layoutInvitationCode.ivInviteCodeDone.setOnClickListener(this)
        binding.layoutInvitationCode.ivClearInviteCode.setOnClickListener(this)
        binding.tvRegisterInviteCodeSkip.setOnClickListener(this)
        binding.tvRegisterVoiceSkip.setOnClickListener(this)

        // Next and done buttons start disabled. setGender, the two text watchers and the photo
        // observer turn them on when their page has valid input.
        binding.layoutGender.ivGenderNext.isClickable = false
        binding.layoutNickname.ivNicknameNext.isClickable = false
        binding.layoutAddPhotos.tvAddPNext.isClickable = false
        binding.layoutInvitationCode.ivInviteCodeDone.isClickable = false


        // Counter text formats the current length against the 20-character limit, starting at 0.
        binding.layoutNickname.tvNicknameLength.setText(getResString(R.string.item_repost_item_time, 0, 20))
        binding.layoutNickname.etRegisterNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Updates the counter and enables next only for non-empty text. For example, typing
            // "Ann" shows 3 of 20 and makes next clickable, while clearing the field disables it
            // again.
            override fun afterTextChanged(s: Editable?) {
                binding.layoutNickname.tvNicknameLength.setText(
                    getResString(R.string.item_repost_item_time, s?.length ?: 0, 20)
                )

                val hasNick = !s.isNullOrEmpty()
                binding.layoutNickname.ivNicknameNext.isSelected = hasNick
                binding.layoutNickname.ivNicknameNext.isClickable = hasNick
            }
        })

        // Set after the watcher is attached, so a nickname passed in through the Intent fills the
        // counter and enables next straight away.
        binding.layoutNickname.etRegisterNickname.setText(nickname)


        binding.layoutInvitationCode.etRegisterInviteCode.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit clears an earlier invalid-code error and red text color, shows the clear
            // button only for non-empty input, and enables done only then.
            override fun afterTextChanged(s: Editable?) {
                ViewUtils.setVisible(binding.layoutInvitationCode.tvInviteCodeErr, false)
                binding.layoutInvitationCode.etRegisterInviteCode.setTextColor(
                    getResColor(R.color.text_color_b)
                )
                val empty = s.isNullOrEmpty()
                binding.layoutInvitationCode.ivClearInviteCode.visibility =
                    if (empty) View.GONE else View.VISIBLE

                binding.layoutInvitationCode.ivInviteCodeDone.isSelected = !empty
                binding.layoutInvitationCode.ivInviteCodeDone.isClickable = !empty
                step = 2
            }
        })

        // Seeds the picker with today as yyyy-MM-dd. Each selection overwrites birthday, which the
        // age check and buildRegisterRequest read.
        val today = SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(birthday)
        binding.layoutBirthday.dtpRegisterBirthday.setBirthday(today) {
            birthday = it
        }

        binding.layoutSelfIntro.tvSelfIntroTimeText.setText(DateUtil.formatDuration(0))

        binding.layoutSelfIntro.audioRecordBtn.onRecording = { text ->
            binding.layoutSelfIntro.tvSelfIntroTimeText.setText(text)
        }


        binding.layoutSelfIntro.audioRecordBtn.from = PermissionRequest.source.value()
        // The clear and use buttons appear only once a recording has finished. stopAudio hides
        // them again.
        binding.layoutSelfIntro.audioRecordBtn.onRecordFinished = {

            binding.layoutSelfIntro.ivClearAudio.visibility = View.VISIBLE

            binding.layoutSelfIntro.ivUseAudio.visibility = View.VISIBLE

        }

        // Handles both outcomes of registration and the invite-check failure posted from onClick.
        // Error code 1 marks the invite code invalid, 2 shows a network toast, 3 shows the loading
        // dialog, and any other code is ignored.
        viewModel.registerState().observe(this) { state ->

            if (state.isSuccess()) {
                // Register
                AnalyticsManager.trackRegisterStart()
                if(photoPath.length > 0){
                    AnalyticsManager.trackUserStep(step.toString())
                }
                // A "facebook" account type fires no extra analytics event here. Only "google" and
                // "" do.
                if(accountType == "google"){
                    AnalyticsManager.trackGoogleRegister()
                }else if(accountType ==""){
                    AnalyticsManager.trackOtherRegister()
                }

                AppsFlyerLib.getInstance().logEvent(AppContextHolder.context, "Register_done_app", null)
                if(binding.layoutGender.ivGenderMale.isSelected){
                    AppsFlyerLib.getInstance().logEvent(AppContextHolder.context, "Register_done_app_M", null)
                }
                EventBus.post(13, true)


                GuiderManager.onRegisterComplete()
                // 注册成功
                UserManager.refreshSession()
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                // Finishing here keeps the sign-up flow out of the back stack under HomeActivity.
                finish()
            } else {
                when (state.errorCode()) {
                    1 -> {
                        binding.layoutInvitationCode.tvInviteCodeErr.text =
                            getString(R.string.register_invitation_code_error)
                        ViewUtils.setVisible(binding.layoutInvitationCode.tvInviteCodeErr, true)
                        binding.layoutInvitationCode.etRegisterInviteCode.setTextColor(
                            getResColor(R.color.red)
                        )
                    }

                    2 -> {
                        showToast(R.string.e_net_unavailable)
                    }

                    3 -> {
                        loadingDialog.show()
                    }

                    else -> {

                    }
                }

            }
        }


        // trackStep runs once here to record the first displayed page, index 0.
        setupPhotoList()
        trackStep()
    }

    /**
     * Built lazily, the first time error code 3 arrives.
     */
    private val loadingDialog by lazy {
        ConfirmDialog(this).apply {

            setTitleRes(R.string.common_loading_dialog)
            setContent(R.string.register_loading)
        }
    }

    override fun onClick(v: View) {

        // Navigation buttons return early. The remaining views fall through to the else-if chain
        // below.
        if (v == binding.ivRegisterBack) {
            goBack()
            return
        }
        if (v == binding.layoutBirthday.ivBirthdayNext) {
            // A computed age under 18 shows a toast and keeps the user on the birthday page.
            val age = DateUtil.getAge(birthday)
            if (age < 18) {
                // 18岁以下
                Toast.makeText(this, R.string.register_dtp_age_err, Toast.LENGTH_SHORT).show()
                return
            }
            goNextStep()
            return
        }
        // The photos page's next button submits the whole registration, with the invite code held
        // in photoPath.
        if (v == binding.layoutAddPhotos.tvAddPNext) {
            // 提交注册
            submitRegister(photoPath)
            return
        }
        if (v == binding.layoutGender.ivGenderNext
            || v == binding.layoutNickname.ivNicknameNext
            || v == binding.layoutSelfIntro.ivUseAudio) {
            goNextStep()
            return
        }

        if (v == binding.layoutGender.ivGenderMale) {
            setGender(true)
        } else if (v == binding.layoutGender.ivGenderFemale) {
            setGender(false)
        } else if (v == binding.layoutInvitationCode.ivClearInviteCode) {
            binding.layoutInvitationCode.etRegisterInviteCode.setText("")
        } else if (v == binding.layoutSelfIntro.ivClearAudio) {
            stopAudio()
        } else if (v == binding.layoutInvitationCode.ivInviteCodeDone) {
            //请求校验
            val invitedCode =
                binding.layoutInvitationCode.etRegisterInviteCode.text.toString().trim()
            // Any failure, including a non-success ApiResult rethrown as ApiException, is turned
            // into an ApiResult with a code. HTTP 400 maps to -100, other HTTP errors to -200, SSL
            // handshake to -300, timeout, unknown host and other I/O to -200, JSON parsing to
            // -400, and anything else to -500. SSLHandshakeException is listed before IOException
            // because it is a subclass and would otherwise map to -200.
            lifecycleScope.launch {
                var response: ApiResult<Unit>
                showLoading()
                try {
                    val request = InviteCodeRequest(invitedCode)
                    response = ApiClient.service.checkInviteCode(request)
                    if (!response.isSuccess()) {
                        throw ApiException(response.code(), response.message())
                    }
                } catch (e: Exception) {
                    response = ApiResult()
                    response.setException(e)

                    when (e) {
                        is ApiException -> {
                            response.setCode(e.code())
                            response.setMessage(e.message())
                        }

                        is HttpException -> {
                            response.setCode(if (e.code() == 400) -100 else -200)
                            // Keeps the raw error body as the message. If it cannot be parsed as
                            // Unit, data stays null.
                            e.response()?.errorBody()?.string()?.let { json ->
                                response.setMessage(json)
                                try {
                                    response.setData(GsonHolder.gson.fromJson(json, Unit::class.java))
                                } catch (ignored: Exception) {
                                    response.setData(null)
                                }
                            }
                        }

                        is SSLHandshakeException -> response.setCode(-300)

                        is SocketTimeoutException, is UnknownHostException, is IOException -> response.setCode(
                            -200
                        )

                        is JsonParseException -> response.setCode(-400)
                        else -> response.setCode(-500)
                    }
                }

                if (!response.isSuccess()) {
                    AppDispatchers.handleError(response, false)
                }
                if (response.isSuccess()) {
                    // A passing code is kept in photoPath for submitRegister, and the flow
                    // advances.
                    this@RegisterActivity.photoPath = invitedCode
                    goNextStep()
                } else {
                    // Posts a failed RegisterState carrying 1 and the response code into the
                    // LiveData the register observer reads, so invite failures go through the same
                    // error handling as registration.
                    viewModel.registerState().value = RegisterState(false, 1, response.code().toString())
                }

                // Runs after both the success and failure branches.
                dismissLoading()
            }
        } else if (v == binding.tvRegisterInviteCodeSkip) {
            // Skipping clears any earlier code, so an empty string is submitted.
            photoPath = ""
            goNextStep()
        }else if (v == binding.tvRegisterVoiceSkip) {
            // Discards any recording before leaving the self-intro page.
            stopAudio()
            goNextStep()
        }
    }

    /**
     * Acts only while the self-intro page is showing. An active recording is stopped and discarded
     * with stopAudio, while playback is only stopped.
     */
    private fun stopRecording() {
        if(isCurrentPage(binding.layoutSelfIntro.root)){
            if (binding.layoutSelfIntro.audioRecordBtn.isRecording) {
                binding.layoutSelfIntro.audioRecordBtn.stopInternal()
                stopAudio()
            }else if(binding.layoutSelfIntro.audioRecordBtn.isPlaying){
                binding.layoutSelfIntro.audioRecordBtn.stopRecord()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key steps back through pages through goBack, and only closes the screen on the
        // first page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Media callbacks are dropped while paused and playback is restarted in onResume, so the
        // recorder does not act while the screen is hidden.
        binding.layoutSelfIntro.audioRecordBtn.unregisterMediaListener()

        super.onPause()
    }

    override fun onResume() {
        binding.layoutSelfIntro.audioRecordBtn.restartPlayback()
        super.onResume()

    }

    fun stopAudio() {
        binding.layoutSelfIntro.audioRecordBtn.resetRecording()
        binding.layoutSelfIntro.ivClearAudio.visibility = View.GONE
        binding.layoutSelfIntro.ivUseAudio.visibility = View.GONE
    }
    /**
     * Maps the UI state into the request. gender is 1 when male is not selected and 0 otherwise.
     * The birthday is formatted in US locale with a numeric zone, for example
     * 2000-05-01T09:30:00.000+0800. account fills the sixth slot for type "", the eighth for
     * "facebook" and the ninth for "google", and is blank or null elsewhere. paths is the last
     * argument.
     */
    fun buildRegisterRequest(paths:String): RegisterRequest {
        val isFemale = !binding.layoutGender.ivGenderMale.isSelected
        val gender = if (isFemale) 1 else 0
        val inputDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(birthday)
        // Re-reads the field so edits made after start are what gets sent.
        nickname = binding.layoutNickname.etRegisterNickname.text.toString()
        return RegisterRequest(
            nickname,
            gender,
            inputDate,
            "",
            photos,
            if (accountType == "") account else "",
            null,
            if (accountType == "facebook") account else null,
            if (accountType == "google") account else null,
            null,
            email,
            0,
            null,
            "",
            paths
        )
    }


    fun submitRegister(paths:String) {
        // Only the female flow attaches the self-intro audio, and only when the recording path is
        // non-empty. Otherwise the audio is null. The male flow always sends null with flag 0.
        val isFemale = !binding.layoutGender.ivGenderMale.isSelected
        val gender = if (isFemale) 1 else 0
        if (gender == 1) {

            val audioPath =
                binding.layoutSelfIntro.audioRecordBtn.recordData?.path()

            val audioUri = audioPath?.takeIf { it != "" }?.let { AudioConfig.resolveUri(this, it) }


            viewModel.register(buildRegisterRequest(paths), accountType, audioUri, 1)
        } else {
            viewModel.register(buildRegisterRequest(paths), accountType, null, 0)
        }
    }

    /**
     * Compares the displayed index with the view's index. A view removed from the flipper reports
     * -1, so it is never current.
     */
    fun isCurrentPage(view: View): Boolean {
        return binding.viewFlipper.displayedChild == binding.viewFlipper.indexOfChild(view)
    }

    /**
     * Choosing male removes the self-intro page. Choosing female re-inserts it at index 3 only if
     * it is absent, so repeated taps never add a duplicate. Every page after it therefore sits one
     * index lower in the male flow.
     */
    fun setGender(isMale: Boolean) {
        binding.layoutGender.ivGenderMale.isSelected = isMale
        binding.layoutGender.ivGenderFemale.isSelected = !isMale

        binding.layoutGender.ivGenderNext.isSelected = true
        binding.layoutGender.ivGenderNext.isClickable = true

        val target = binding.layoutSelfIntro.root
        if (isMale) {
            binding.viewFlipper.removeView(target)
        } else {
            val index = binding.viewFlipper.indexOfChild(target)
            if (index < 0) {
                binding.viewFlipper.addView(target, 3)
            }
        }
    }

    /**
     * Wires the photo grid. Tapping an empty slot or a photo records photoIndex and opens the
     * source dialog, deletes go to the view model, and the view model's photoPaths list redraws
     * the grid.
     */
    private fun setupPhotoList() {
        val photoDialog = PhotoSourceDialog(this)

        viewModel.loadPhotos()

        val adapter = PhotoAdapter()
        binding.layoutAddPhotos.recyclerAddPhotos.layoutManager =
            AddPhotoLayoutManager()
        binding.layoutAddPhotos.recyclerAddPhotos.adapter = adapter
        binding.layoutAddPhotos.recyclerAddPhotos.addItemDecoration(
            PhotoSpacingDecoration(ScreenUtils.dpToPx(4))
        )

        adapter.setOnAddClick { index ->
            photoIndex = index
            // 点击空位，显示照片弹窗
            photoDialog.show()
        }

        adapter.setOnPhotoClick { index ->
            photoIndex = index  // 先记住索引
            photoDialog.show()  // 弹出图库/拍照
        }

        adapter.setOnDeleteClick { index ->
            viewModel.removePhoto(index)
        }


        val callback = PhotoTouchCallback(adapter)
        callback.setOnMoveListener { from, to ->
        }
        ItemTouchHelper(callback).attachToRecyclerView(binding.layoutAddPhotos.recyclerAddPhotos)

        // The gallery choice crops the returned path, and the first slot also logs trackPhotoCrop.
        // A null path does nothing.
        photoDialog.setOnPickClick {

            CameraLauncher.pickImage(this, source = PermissionRequest.source.value()) { path ->

                path?.let {

                    val uri = UriUtils.parse(path)
                    CropActivity.launch(this, cropLauncher, uri)

                    if(photoIndex == 0){
                        AnalyticsManager.trackPhotoCrop()
                    }
                }
            }
        }

        photoDialog.setOnTakeClick {

            // Only the first captured item is sent to cropping. An empty or null list does
            // nothing.
            CameraLauncher.takePhoto(this, 1, 1) { list ->

                if (!list.isNullOrEmpty()) {
                    // 第一张照片
                    val uri = UriUtils.parse(list[0].path())
                    CropActivity.launch(this, cropLauncher, uri)
                    if(photoIndex == 0){
                        AnalyticsManager.trackPickFirstPhoto()
                    }
                }
            }
        }

        // Next is enabled only when the first slot holds a path, so photos must never be an empty
        // list here.
        viewModel.photoPaths().observe(this) { photos ->
            val disabled = photos[0].isEmpty()
            binding.layoutAddPhotos.tvAddPNext.isClickable = !disabled
            binding.layoutAddPhotos.tvAddPNext.isSelected = !disabled
            adapter.submitList(photos)
        }
    }

    /**
     * Stops any recording or playback before the page changes. Afterwards each skip link is shown
     * only on its own page, and the new page is tracked.
     */
    fun goNextStep() {
        // 切换到下一个页面
        stopRecording()
        binding.viewFlipper.setInAnimation(this, AnimRes.IN_NEXT)
        binding.viewFlipper.setOutAnimation(this, AnimRes.OUT_NEXT)
        binding.viewFlipper.showNext()  // 切换到下一个页面

        refreshNextButtons()

        ViewUtils.setVisible(binding.tvRegisterVoiceSkip, isCurrentPage(binding.layoutSelfIntro.root))
        ViewUtils.setVisible(binding.tvRegisterInviteCodeSkip, isCurrentPage(binding.layoutInvitationCode.root))
        trackStep()
    }

    fun goBack() {
        stopRecording()
        // On the first page, going back closes the screen. Backward moves are not passed to
        // trackStep.
        if (binding.viewFlipper.displayedChild == 0) {
            finish()        // 第一步 → 关闭页面
            return
        }
        binding.viewFlipper.setInAnimation(this, AnimRes.IN_PREV)
        binding.viewFlipper.setOutAnimation(this, AnimRes.OUT_PREV)
        binding.viewFlipper.showPrevious()

        refreshNextButtons()

        ViewUtils.setVisible(binding.tvRegisterVoiceSkip, isCurrentPage(binding.layoutSelfIntro.root))
        ViewUtils.setVisible(binding.tvRegisterInviteCodeSkip, isCurrentPage(binding.layoutInvitationCode.root))
    }

    /**
     * Opens the keyboard on the nickname and invite code pages and hides it everywhere else.
     */
    fun refreshNextButtons() {
        val isOnInviteCode = isCurrentPage(binding.layoutInvitationCode.root)
        if (isCurrentPage(binding.layoutNickname.root)) {
            showKeyboard(binding.layoutNickname.etRegisterNickname)
        } else if (isOnInviteCode) {
            showKeyboard(binding.layoutInvitationCode.etRegisterInviteCode)
        } else {
            hideKeyboard()
        }
    }

    /**
     * Works by flipper index, so in the male flow indices after 3 refer to different pages than in
     * the female flow. Index 1 logs nothing. Index 4 branches on the selected gender, and index 5
     * always logs the male-flow and step-five events.
     */
    private fun trackStep() {
        val currentChild = binding.viewFlipper.displayedChild
        when (currentChild) {
            0 -> {
                AnalyticsManager.trackStepWelcome()
            }
            2 ->{
                AnalyticsManager.trackStepTwo()
            }
            3 ->{
                AnalyticsManager.trackStepThree()
            }
            4 ->{
                if(binding.layoutGender.ivGenderMale.isSelected){
                    AnalyticsManager.trackMaleFlow()
                }else{
                    AnalyticsManager.trackFemaleFlow()
                }
            }
            5 -> {
                AnalyticsManager.trackMaleFlow()
                AnalyticsManager.trackStepFive()
            }
        }
    }
}
