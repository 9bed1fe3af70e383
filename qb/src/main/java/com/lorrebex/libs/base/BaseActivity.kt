package com.lorrebex.libs.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.WindowUtils
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

/**
 * Base screen: inflates the view binding named by the type argument, shows it, then calls
 * [initView]; the screen's view model reports loading, toasts and its own events through its
 * event flow.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    private var loading: Dialog? = null

    open fun initView(savedInstanceState: Bundle?) {}

    open fun provideViewModel(): BaseViewModel? = null

    open fun showBackButton(): Boolean = true

    open fun useDefaultStatusBar(): Boolean = true

    /** Dark status bar icons (for a light screen). */
    open fun useStatusBarDarkFont(): Boolean = true

    open fun onEvent(data: BaseEvent.BaseEventData) {}

    /** The same screen events, under the name some screens handle them by. */
    open fun onDataResult(data: BaseEvent.BaseEventData) {}

    open fun onRedDotUpdate(data: BaseEvent.Data) {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrap(newBase))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        binding = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        if (useDefaultStatusBar()) WindowUtils.setLightStatusBar(window, useStatusBarDarkFont())
        supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton())
        provideViewModel()?.let { vm ->
            lifecycleScope.launch {
                vm.eventFlow().collect { event ->
                    when (event) {
                        is BaseEvent.Loading -> if (event.show) showLoading() else dismissLoading()
                        is BaseEvent.Toast -> if (event.resId != 0) showToast(event.resId) else ToastUtils.show(this@BaseActivity, event.message)
                        is BaseEvent.BaseEventData -> { onEvent(event); onDataResult(event) }
                        is BaseEvent.Data -> onRedDotUpdate(event)
                    }
                }
            }
        }
        initView(savedInstanceState)
    }

    fun showLoading() {
        if (loading == null) {
            loading = Dialog(this).apply { setContentView(ProgressBar(context)); setCancelable(false) }
        }
        if (!isFinishing) loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun showToast(resId: Int) = ToastUtils.show(this, resId)

    fun showNetworkError() = showToast(com.lorrebex.qb.R.string.sendFailedTip)

    fun getStringCompat(resId: Int, vararg args: Any): String = getString(resId, *args)

    fun getColorCompat(resId: Int): Int = ContextCompat.getColor(this, resId)

    fun colorOf(resId: Int): Int = getColorCompat(resId)

    /** What the screen follows while it shows (a gift broadcast's banner: GiftBroadcastEvents). */
    fun eventBus() = ScreenEvents(lifecycle)

    class ScreenEvents(private val lifecycle: androidx.lifecycle.Lifecycle) {
        fun register(observer: androidx.lifecycle.LifecycleObserver) = lifecycle.addObserver(observer)
    }

    fun getResString(resId: Int, vararg args: Any): String = getString(resId, *args)

    fun getResColor(resId: Int): Int = ContextCompat.getColor(this, resId)

    fun getStringRes(resId: Int, vararg args: Any): String = getString(resId, *args)

    fun getColorInt(resId: Int): Int = ContextCompat.getColor(this, resId)

    fun showKeyboard(view: View) {
        view.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The binding under the name some screens use. */
    val mViewBinding: VB get() = binding

    fun hideSoftKeyboard() = hideKeyboard()

    /** The binding under the other names some screens use. */
    val mBinding: VB get() = binding

    fun getViewBinding(): VB = binding

    /** Whether the content starts below the status bar (moment screens lay their toolbar under it themselves). */
    open fun isStatusBarFitted(): Boolean = true

    open fun shouldShowToolBar(): Boolean = true

    fun formatString(resId: Int, vararg args: Any): String = getString(resId, *args)

    fun getFormattedString(resId: Int, vararg args: Any): String = getString(resId, *args)

    /** Tells [listener] when the soft keyboard opens or closes, with its height. */
    fun registerKeyboardListener(listener: com.lorrebex.libs.utils.KeyboardListener) = listener.attach(window.decorView)

    fun stringOf(resId: Int): String = getString(resId)

    /** A short notice at the bottom of the screen. */
    fun showTip(resId: Int) = showToast(resId)

    fun showErrorToast(resId: Int) = showToast(resId)

    /** Whether the screen uses dark status bar icons (the default status bar). */
    open fun isLightStatusBar(): Boolean = useDefaultStatusBar()

    override fun onDestroy() {
        loading?.dismiss()
        super.onDestroy()
    }
}
