/*
 * Base screen that wires density scaling, edge-to-edge status-bar setup, optional EventBus
 * registration and loading/progress dialogs into the activity lifecycle. onCreate sets the view
 * from createContentView, then calls preInit, initView and initData in that order, so all three
 * see the content view in place. onStop (when finishing) and onDestroy share the cleanedUp flag,
 * so dismissLoading and onCleanup run at most once.
 */
package com.obnotro.common.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import com.video.andr.R
import com.obnotro.common.dialog.LoadingDialog
import app.ui.dialog.click.ProgressDialog
import app.image.ImmersiveLayoutListener
import app.image.LanguageManager
import app.image.StatusBarHierarchyListener
import app.kit.core.util.ViewFactory
import app.image.WindowUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {
    /** 资源是否已被调用 onCleanup() 释放。避免 onStop/onDestroy 重复调用的标志。 */
    private var cleanedUp = false

    /**
     * Kept as Lazy objects rather than delegated properties, so dismissLoading can check
     * isInitialized without building the dialog.
     */
    private val loadingDialog = lazy { LoadingDialog(this) }
    private val progressDialog = lazy { ProgressDialog(this) }

    /**
     * Hiding reads value, which builds the progress dialog if it was never shown.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            if (!isFinishing && !isDestroyed) {
                progressDialog.value.show()
            }
        } else {
            progressDialog.value.dismiss()
        }
    }

    fun getLoadingDialog() = loadingDialog.value

    /**
     * 如果当前Activity没有finish,并且当前Dailog没有显示，则显示Dailog
     */
    fun showLoading() {
        if (!isFinishing && !isDestroyed) {
            if (!getLoadingDialog().isShowing) {
                getLoadingDialog().show()
            }
        }
    }

    fun dismissLoading() {
        if (loadingDialog.isInitialized()) {
            if (getLoadingDialog().isShowing) {
                getLoadingDialog().dismiss()
            }
        }
    }
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }

    open fun shouldScaleDensity() = true
    abstract fun createContentView(): View
    abstract fun initView()
    abstract fun initData()

    /**
     * Runs on every resource lookup and rewrites the DisplayMetrics of both the Application and
     * this activity. For example, with widthPixels 1080, density becomes 1080 / 375 = 2.88 and
     * densityDpi becomes 460 (460.8 truncated). With scaling off, the Application's metrics keep
     * whatever an earlier scaling activity wrote.
     */
    override fun getResources(): Resources {
        return if (shouldScaleDensity()) {
            // 按 375 的设计宽度同时调整 Application 与当前 Activity 的屏幕密度
            val appDm = BaseApplication.getApplication().resources.displayMetrics
            appDm.density = appDm.widthPixels / 375.0f
            appDm.densityDpi = (appDm.density * 160).toInt()

            val res = super.getResources()
            val dm = res.displayMetrics
            dm.density = dm.widthPixels / 375.0f
            dm.densityDpi = (dm.density * 160).toInt()
            res
        } else {
            super.getResources()
        }
    }

    /**
     * 是否开启沉浸式状态栏
     */
    override fun isImmersive() = true

    /**
     * 是否启用 EventBus
     * 默认不启用
     */
    open fun isEventBusEnabled() = false

    /**
     * 是否启用 Edge-to-Edge 全屏显示，默认开启。
     * 开启后在 decor view 上添加状态栏背景视图并监听布局变化。
     */
    open fun isEdgeToEdge() = true

    /**
     * 预初始化，在 setContentView 之后、initView 之前调用
     */
    open fun preInit() {}

    /**
     * 资源清理（资源释放等）
     * 由 onStop（finish 时）或 onDestroy 触发，只调用一次
     */
    open fun onCleanup() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate because a LayoutInflater accepts a factory only once,
        // and AppCompat sets its own in onCreate when none is present.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), ViewFactory)
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        if (isEdgeToEdge()) {
            val statusBarHeight = WindowUtils.getStatusBarHeight()

            val contentRoot = (window.decorView as ViewGroup).getChildAt(0)
            contentRoot.addOnLayoutChangeListener(
                ImmersiveLayoutListener(contentRoot, this)
            )
            // 清除内容区域顶部及左右内边距
            findViewById<View>(android.R.id.content).apply {
                setPadding(0, 0, 0, paddingBottom)
            }
            // 状态栏背景视图添加到 decor view，位于根布局之上
            if (window.decorView.findViewById<View>(R.id.a19) == null) {
                val view = View(window.context).apply {
                    id = R.id.a19
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, WindowUtils.getStatusBarHeight(),
                        Gravity.TOP
                    )
                }
                (window.decorView as ViewGroup).addView(view)
                (window.decorView as ViewGroup).setOnHierarchyChangeListener(StatusBarHierarchyListener())
            }
            window.decorView.findViewById<View>(R.id.a19).apply {
                // Below API 23 the bar is black at alpha 127 of 255, about half opacity; from API
                // 23 on it is fully transparent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    this.setBackgroundColor(Color.argb(127, 0, 0, 0))
                } else {
                    this.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        // isImmersive is overridden above to return true, so unless a subclass overrides it again,
        // this always passes true.
        WindowUtils.setLightStatusBar(this, isImmersive())
        preInit()
        initView()
        initData()
    }

    /**
     * If onStop already cleaned up while finishing, the flag keeps onCleanup from running a second
     * time here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        if (!cleanedUp) {
            cleanedUp = true
            dismissLoading()
            onCleanup()
        }
    }

    /**
     * Activity 正在 finish 时，在 onStop() 中提前释放资源。
     */
    override fun onStop() {
        super.onStop()
        // A stop that is not finishing keeps resources, since the activity may come back to the
        // foreground.
        if (isFinishing && !cleanedUp) {
            cleanedUp = true
            dismissLoading()
            onCleanup()
        }
    }

    fun hideSoftInput() {
        val imm =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
