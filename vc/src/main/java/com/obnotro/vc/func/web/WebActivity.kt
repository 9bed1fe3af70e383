/*
 * Hosts a WebView that loads the URL from the launch intent and gives the page a JavaScript bridge
 * named "VideoChat". The web view client records each page's host as it starts loading.
 * actionFromJs then checks that host against ApiConfig.appUrl before acting, so pageHost is shared
 * between main-thread client callbacks and bridge calls. Depending on the command, the bridge
 * relays a request through WebViewModel and sends the reply back with evaluateJavascript, reports
 * statistics, or posts a runnable to the main-thread handler. Back navigation walks the web
 * history before closing, and the companion object builds the "url" and "title" extras.
 */
package com.obnotro.vc.func.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider

import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityWebBinding

import app.beauty.util.ApiConfig
import app.image.ToastUtils
import app.image.ServerTimeSync
import app.image.setVisible
import app.statistics.StatisticsReporter
import app.web.callbacks.WebCloseRunnable
import app.web.callbacks.WebLoadingObserver
import app.web.callbacks.WebLogValueCallback
import app.web.callbacks.WebParamActionRunnable

import org.json.JSONObject

class WebActivity : BaseActivity() {
    lateinit var binding: ActivityWebBinding
    lateinit var viewModel: WebViewModel

    /**
     * Bridge methods run on a WebView background thread, so anything that touches views from
     * actionFromJs is posted through this main-looper handler.
     */
    val handler = Handler(Looper.getMainLooper())

    // Host of the page the web view shows; the bridge acts only for the app's own hosts.
    @Volatile
    private var pageHost: String? = null

    override fun createContentView(): View {
        binding = ActivityWebBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        binding.actionBar.setLeftClickListener {
            onBackPressed()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // When detail is null nothing is torn down, but true is still returned, which
                // tells the system the render crash was handled. Otherwise the WebView is detached
                // from its parent, destroyed, and the activity finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    detail?.let {
                        val webParent = binding.webView.parent as ViewGroup
                        webParent.removeView(binding.webView)
                        binding.webView.destroy()
                        finish()
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Set at the start of each navigation, before any script on the new page can call
                // the bridge; a null url clears it, which makes actionFromJs drop every call.
                pageHost = url?.let { Uri.parse(it).host }
                updateFullScreen(this@WebActivity, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.INVISIBLE
                // Also called when loading starts, so the full-screen switch can happen before the
                // page finishes.
                updateFullScreen(this@WebActivity, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is shown on every progress update and hidden again only in
                // onPageFinished.
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page title is used only when the launcher passed no "title" extra; a null
                // page title shows as empty.
                if (intent.getStringExtra("title") == null) {
                    binding.actionBar.setTitle(title?:"")
                }
            }
        }

        val settings = binding.webView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        // The activity itself is the bridge object, but page scripts can reach only methods
        // annotated with @JavascriptInterface, here actionFromJs.
        binding.webView.addJavascriptInterface(this, "VideoChat")
    }

    /**
     * Goes full screen when the url contains the R.string.jr text, unless it exactly equals
     * R.string.tw or R.string.an. The visibility check makes repeat calls no-ops, and nothing here
     * restores the top bar.
     */
    private fun updateFullScreen(activity : WebActivity, url: String?) {
        if (url == null) {
            return
        }
        val fullScreenUrl = activity.getString(R.string.jr)
        if (url.contains(fullScreenUrl)) {
            if (url == activity.getString(R.string.tw)
                || url == activity.getString(R.string.an)) {
                return
            }
            activity.run {
                if (binding.llTop.visibility != View.GONE) {
                    binding.llTop.setVisible(false)
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            }
        }
    }

    override fun initData() {
        // A missing "url" extra leaves the WebView blank; the "title" extra, when present,
        // overrides later page titles.
        val url = intent.getStringExtra("url")
        url?.let {
            binding.webView.loadUrl(url)
        }

        val title = intent.getStringExtra("title")
        title?.let {
            binding.actionBar.setTitle(title)
        }
    }

    override fun preInit() {
        // viewModel must exist before any bridge call reaches viewModel.request.
        viewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        viewModel.loading.observe(this, WebLoadingObserver(this))
    }

    override fun isEdgeToEdge(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status-bar flags and colour are set before super.onCreate runs the base activity's
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the base class finishes its teardown first.
        binding.webView.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Handled on key up: the back key steps back through web history, and otherwise falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            this.binding.webView.goBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            this.binding.webView.goBack()
        } else {
            finish()
        }
    }

    @JavascriptInterface
    fun actionFromJs(cmd: String, param: String) {
        XLog.log("WebView", "cmd = $cmd param = $param")
        // With no recorded host, the call is ignored.
        val host = pageHost ?: return
        // The host passes on an exact match or as a subdomain: with appUrl "a.b", "x.a.b" passes
        // but "xa.b" fails because the dot is required.
        if (host != ApiConfig.appUrl && !host.endsWith("." + ApiConfig.appUrl)) return
        when(cmd) {
            "REQUIRE_INTERFACE" -> {
                try {
                    // param must be JSON holding an object "key"; otherwise the exception is
                    // swallowed and the page gets no reply.
                    val paramJson = JSONObject(param)
                    val key = paramJson.getJSONObject("key")
                    viewModel.request(param) { success, response, code, errorMsg ->
                        if (!isFinishing && !isDestroyed) {
                            // Builds {"data":{"data":<response value>},"date":<server
                            // time>,"key":<key object>}; a null response writes the literal null.
                            val builder = StringBuilder()
                                .append("{\"data\":{\"data\":")
                                .append(response?.value)
                                .append("},\"date\":")
                                .append(ServerTimeSync.currentSystemTime)
                                .append(",\"key\":")
                                .append(key)
                                .append("}")
                                .toString()
                            XLog.log("WebView", "responseJS=${builder}")
                            // The response is passed as a quoted string literal so its content cannot break out of the script
                            binding.webView.evaluateJavascript(
                                "actionToJs('ACCEPT_RESPONSE',${JSONObject.quote(builder)})",
                                WebLogValueCallback.INSTANCE
                            )
                            // The page still receives the reply on failure; the toast is shown in
                            // addition.
                            if (!success) {
                                ToastUtils.instance.showToastRes(R.string.rl)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            "CLIENT_STATISTICS" -> {
                try {
                    val paramJson = JSONObject(param)
                    // All four string fields are required; if any one is missing, the report is
                    // skipped without a message.
                    val operationCode = paramJson.getString("operation_code")
                    val cat = paramJson.getString("statistics_object")
                    val tab = paramJson.getString("tab")
                    val entrance = paramJson.getString("entrance")
                    StatisticsReporter.reportWithDefaults(operationCode, cat, entrance, tab)
                } catch (e: Exception) {
                }
            }
            "JS_GO_BACK" -> {
                // Posted so the close runs on the main thread instead of the bridge thread.
                handler.post(WebCloseRunnable(this))
            }
            "JS_JUMP_PAGE" -> {
                handler.post(WebParamActionRunnable(param, this))
            }
        }
    }

    companion object Launcher {
        fun start(context: Context, url: String, title: String?) {
            // An empty url opens nothing; title may be null, in which case the page's own title
            // fills the action bar.
            if (TextUtils.isEmpty(url)) return
            val webIntent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
            context.startActivity(webIntent)
        }

        fun startForResult(activity: Activity, url: String, title: String) {
            if (TextUtils.isEmpty(url)) return
            val webIntent = Intent(activity, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
            // Request code 100 identifies this screen's result in the caller's onActivityResult.
            activity.startActivityForResult(webIntent, 100)
        }
    }
}
