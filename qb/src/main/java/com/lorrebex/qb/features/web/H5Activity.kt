/*
 * Hosts an https page in a WebView with a toolbar and progress bar, and passes the activity to a
 * VideoChatHandler that is registered as a JavaScript interface. Both start and initView refuse
 * urls that don't begin with https, and the WebViewClient blocks main-frame navigation to any
 * other scheme. Unless the caller fixed a title, page titles are cached per url in titleByUrl. A
 * picture picked through the page's file chooser is kept in photoUri. checkGreetingImage later
 * uploads and checks it, zips a copy, uploads the zip and reports the outcome to the page through
 * evaluateJs.
 */
package com.lorrebex.qb.features.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.ImageCheckRequest
import com.lorrebex.libs.net.ImageCheckResponse
import com.lorrebex.libs.net.JsResult
import com.lorrebex.libs.net.handleApiError
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.CameraLauncher
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ImageUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityH5Binding
import com.lorrebex.qb.features.feedback.FeedbackActivity
import com.lorrebex.qb.manager.MessageChecker
import com.lorrebex.qb.manager.TrackManager
import com.lorrebex.qb.manager.UploadManager

import com.lorrebex.qb.manager.AppConfig
import dialog.ConfirmDialog
import logging.AppLogger2

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import com.google.gson.JsonParseException

/**
 * 通用H5承载页
 *
 * url参数须以https开头，否则拒绝打开
 */
class H5Activity : BaseActivity<ActivityH5Binding>(), View.OnClickListener {

    /**
     * Title given by the caller; while it is null, the toolbar follows the titles the page
     * reports.
     */
    private var pageTitle: String? = null
    /**
     * Forces full-screen chrome for every page, not just pages on AppConfig.fullScreenHost.
     */
    private var fullScreen: Boolean = false
    /**
     * Set only by the file chooser callback; checkGreetingImage reads it, and null there means
     * there is no picture to check.
     */
    private var photoUri: Uri? = null
    /**
     * Passed unchanged to TrackManager when the activity finishes.
     */
    private var entrance: String = ""

    lateinit var handler: VideoChatHandler

    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val feedbackLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onFeedbackResult)

    private fun onFeedbackResult(it: ActivityResult) {
        // A successful result from the feedback screen closes this page too, which also runs the
        // tracking in finish.
        if (it.resultCode == Activity.RESULT_OK) finish()
    }

    override fun onClick(v: View?) {
    }

    private fun logEvaluateResult(value: String?) {
        AppLogger2.log(this, "H5", value)
    }

    private fun onToolBarBackClick(v: View?) = onBackPressed()

    @SuppressLint("JavascriptInterface")
    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.setupToolBar(binding.toolBar)
        entrance = intent.getStringExtra("entrance") ?: ""
        fullScreen = intent.getBooleanExtra("full_screen", false)
        val url = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(url) || !isHttpsUrl(url)) return

        pageTitle = intent.getStringExtra("title")
        binding.toolBar.setTitle(pageTitle ?: "")

        binding.toolBar.setLeftBtn { onToolBarBackClick(it) }

        binding.webView.settings.domStorageEnabled = true
        // JavaScript is needed for the bridge and for evaluateJs; DOM storage lets pages use
        // localStorage.
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val target = request?.url ?: return false
                // Returning true cancels the load, so only top-level navigations to a non-https
                // scheme are stopped; subframe loads and https links proceed in the WebView, and a
                // null request gets default handling.
                return request.isForMainFrame && !"https".equals(target.scheme, ignoreCase = true)
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                // From API 26, when details are present, the dead WebView is detached and
                // destroyed and the page is closed. Returning true in every case tells the WebView
                // the app handled the crash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null) {
                    (binding.webView.parent as ViewGroup).removeView(binding.webView)
                    binding.webView.destroy()
                    finish()
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                updateChromeOnPage(url)
                // Restores the cached title when returning to a url seen before; an unknown url
                // clears the title until onReceivedTitle arrives.
                if (pageTitle == null) setTitleFromPage(titleByUrl[view?.url ?: ""] ?: "")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                updateChromeOnPage(url)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Shows the bar on every progress update, so in full-screen mode it can reappear
                // until the next page start or finish hides it again.
                ViewUtils.setVisible(binding.progressBar, true)
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, titleSP: String?) {
                if (pageTitle == null) {
                    // Caches under the WebView's current url, the same key onPageStarted looks up.
                    titleByUrl[view?.url ?: ""] = titleSP ?: ""
                    setTitleFromPage(titleSP ?: "")
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Lets the user pick one picture; the WebView expects the callback to be answered
                // once per chooser, with null when nothing was picked.
                CameraLauncher.selectPicture(this@H5Activity, 1, 1) {
                    if (!it.isNullOrEmpty()) {
                        // Kept so that checkGreetingImage can upload this picture.
                        photoUri = Uri.parse(it[0].path)
                        filePathCallback?.onReceiveValue(arrayOf(Uri.parse(it[0].path)))
                    } else {
                        filePathCallback?.onReceiveValue(null)
                    }
                }
                // True means the chooser is handled here and filePathCallback will be answered.
                return true
            }
        }

        // Missing extras become empty strings rather than the "0" defaults that start supplies.
        handler = VideoChatHandler(this, intent.getStringExtra("entry") ?: "", intent.getStringExtra("position") ?: "")
        // The same handler object is exposed to the page under two names.
        binding.webView.addJavascriptInterface(handler, "VideoChat")
        binding.webView.addJavascriptInterface(handler, String(Base64.decode("SlNCcmlkZ2VTZXJ2aWNl".toByteArray(), Base64.DEFAULT)))
        AppLogger2.log(this, "H5", "url = $url")
        binding.webView.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and leaves the page only at its first entry.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    override fun finish() {
        super.finish()
        // Tracking runs on every finish, including the crash and feedback paths.
        TrackManager.onPageFinish(1, entrance)
    }

    /**
     * 发送打招呼数据
     */
    fun sendGreetingData(isPass: Boolean, greetData: Map<String, Any?>? = null) {
        // Sends the tag and the Gson JSON of JsResult to the page's actionToJs function, embedded
        // as a single-quoted JavaScript string.
        evaluateJs(script = "actionToJs('AUTO_GREETING_CHECK', '${GsonHolder.gson.toJson(JsResult(isPass, greetData))}')")
    }

    /**
     * 上传用户照片并校验，打包zip上传后将图片地址、zip地址和大小发送到JS
     */
    fun checkGreetingImage() {
        if (isFinishing) return
        if (photoUri == null) {
            // With no chosen picture, the check passes and no data is sent.
            sendGreetingData(true)
        } else {
            lifecycleScope.launch {
                // Upload, check, copy and zip run on the IO dispatcher; the dialog and the JS call
                // run after withContext returns, back on the main thread.
                val greetData = withContext(Dispatchers.IO) {
                    var greetData: Map<String, Any?>? = null
                    val photoUrl = UploadManager.uploadImage(photoUri!!)
                    if (!photoUrl.isNullOrEmpty()) {
                        // Inside apply, this is the uploaded image url: it is the check request
                        // item, the key into the results and the imageUrl sent to JS.
                        photoUrl.apply {
                            // Any failure of the check call becomes a failed ApiResult instead of
                            // being thrown, so the code below handles a single type.
                            val checkResponse: ApiResult<ImageCheckResponse> = try {
                                val result = ApiClient.service.checkImages(ImageCheckRequest(listOf(this)))
                                if (!result.isSuccess()) {
                                    throw ApiException(result.code, result.message)
                                }
                                result
                            } catch (e: Exception) {
                                ApiResult<ImageCheckResponse>().also { failed ->
                                    failed.exception = e
                                    when (e) {
                                        is ApiException -> {
                                            failed.code = e.code
                                            failed.message = e.msg
                                        }
                                        is HttpException -> {
                                            // For example, HTTP 400 gives code -100 and any other
                                            // status gives -200; the error body becomes the
                                            // message and, if it parses, the data.
                                            failed.code = if (e.code() == 400) -100 else -200
                                            val errorBody = e.response()?.errorBody()?.string()
                                            if (errorBody != null) {
                                                failed.message = errorBody
                                                try {
                                                    failed.data = GsonHolder.gson.fromJson(errorBody, ImageCheckResponse::class.java)
                                                } catch (parseError: Exception) {
                                                    failed.data = null
                                                }
                                            }
                                        }
                                        is SSLHandshakeException -> failed.code = -300
                                        is SocketTimeoutException, is UnknownHostException, is IOException -> failed.code = -200
                                        is JsonParseException -> failed.code = -400
                                        else -> failed.code = -500
                                    }
                                }
                            }
                            if (!checkResponse.isSuccess()) {
                                // Unsuccessful results go to handleApiError, and the flow then
                                // ends with no greeting data.
                                handleApiError(checkResponse, false)
                            }
                            // The picture passes only if the check succeeded and the results map
                            // holds true for this url; a missing key counts as a failure.
                            if (checkResponse.isSuccess() && checkResponse.data?.results?.get(this) == true) {
                                val greetingZip = "${AudioConfig.getRootDir()}${File.separator}" + "zip${File.separator}"
                                File(greetingZip).mkdirs()
                                val greetingImage = "${AudioConfig.getRootDir()}${File.separator}" + "image${File.separator}"
                                File(greetingImage).mkdirs()
                                // One timestamp T names both the copied picture T.jpg in the image
                                // folder and the archive T.zip in the zip folder.
                                val magicTime = System.currentTimeMillis()
                                val path = AudioConfig.getRootDir() + File.separator + "zip" + File.separator + "$magicTime.zip"
                                val imagePath = ImageUtils.copyFromUri(photoUri!!, "$magicTime.jpg")

                                val oriImage = File(imagePath)
                                val copiedPath = oriImage.copyTo(File(greetingImage, "$magicTime.jpg"), overwrite = false).path
                                // greetData stays null if zipping or the zip upload fails.
                                if (AudioConfig.zip(copiedPath, path)) {
                                    val zipUrl = UploadManager.uploadFile(path)
                                    if (!zipUrl.isNullOrEmpty()) {
                                        val zipFile = File(path)
                                        greetData = mapOf(Pair("imageUrl", this), Pair("zipUrl", zipUrl), Pair("zipSize", zipFile.length()))
                                    }
                                }
                            }
                        }
                    }
                    greetData
                }
                // Null covers every failure after a picture was chosen: the user sees a dialog and
                // the page receives a failing result.
                if (greetData == null) {
                    ConfirmDialog(this@H5Activity).apply {
                        setContent(R.string.greeting_check_failed)
                        setPositiveButton(R.string.confirm)
                        show()
                    }
                    sendGreetingData(false)
                } else {
                    sendGreetingData(true, greetData)
                }
            }
        }
    }

    /**
     * 是否打招呼
     */
    fun sendGreetingIfNeeded(json: String?) {
        if (isFinishing) return
        // A null or empty json counts as a pass without any check.
        val isGreeting = if (json.isNullOrEmpty()) {
            true
        } else {
            MessageChecker.check(this@H5Activity, json, 2)
        }
        sendGreetingData(isGreeting)
    }

    /**
     * 给JS发信令
     */
    fun evaluateJs(script: String) {
        // Values returned by the script are only logged.
        binding.webView.evaluateJavascript(script) { evaluateJsResult(it) }
    }

    /**
     * 打开反馈页面
     */
    fun openFeedback() {
        feedbackLauncher.launch(Intent(this@H5Activity, FeedbackActivity::class.java))
    }

    /**
     * 根据页面URL决定是否隐藏标题栏和进度条并全屏
     */
    fun updateChromeVisibility(url: String?) {
        // Only hides the toolbar and progress bar and sets the window to full screen; a later page
        // off that host does not restore them.
        url?.takeIf { fullScreen || it.contains(AppConfig.fullScreenHost) }?.apply {
            ViewUtils.setVisible(binding.toolBar, false)
            ViewUtils.setVisible(binding.progressBar, false)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * 设置工具栏标题
     */
    fun setToolBarTitle(title: String?) {
        binding.toolBar.setTitle(title ?: "")
    }

    private fun evaluateJsResult(value: String?) {
        logEvaluateResult(value)
    }

    private val titleByUrl = HashMap<String, String>()

    private fun isHttpsUrl(url: String): Boolean {
        // Both tests are needed: the prefix test alone accepts schemes like "httpsx", and the
        // parsed scheme is compared ignoring case.
        return url.startsWith("https") && "https".equals(Uri.parse(url).scheme, ignoreCase = true)
    }

    /** Whether the page shown is on one of the app's own hosts (the server's, or the configured full-screen host), the only pages the bridge serves. */
    fun isAppPage(): Boolean {
        val page = Uri.parse(binding.webView.url ?: "")
        // With no page loaded, the url is empty, its scheme is null and the result is false.
        // Otherwise the host must equal that of ApiClient.baseUrl or AppConfig.fullScreenHost,
        // ignoring case.
        return "https".equals(page.scheme, ignoreCase = true) &&
            (Uri.parse(ApiClient.baseUrl).host.equals(page.host, ignoreCase = true) || AppConfig.fullScreenHost.equals(page.host, ignoreCase = true))
    }

    private fun updateChromeOnPage(url: String?) {
        updateChromeVisibility(url)
    }

    private fun setTitleFromPage(title: String) {
        setToolBarTitle(title = title)
    }

    companion object Launcher {

        /**
         * 打开指定链接地址
         * @param context the context
         * @param url the url
         * @param title the title
         */
        fun start(
                context: Context,
                url: String,
                title: String? = null,
                entrance: String = "",
                entry: String = "0",
                position: String = "0",
                fullScreen: Boolean = false,
        ) {
            // Only the prefix is checked here; initView repeats the stricter scheme check when the
            // activity opens.
            if (TextUtils.isEmpty(url) || !url.startsWith("https")) return

            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("entrance", entrance)
            intent.putExtra("entry", entry)
            intent.putExtra("full_screen", fullScreen)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

    }

    /** The about-us screen's way in: title first, then the url. */
    object launcher {
        /**
         * Forwards to start with title and url swapped into start's order, leaving every other
         * option at its default.
         */
        fun start(context: Context, title: String, url: String) = H5Activity.start(context, url, title)
    }
}
