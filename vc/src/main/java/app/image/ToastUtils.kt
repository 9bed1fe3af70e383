/*
 * Shows toasts through ToastManager. showToast chooses a layout and a position, then show checks
 * the text, touches the presenter, and in debug builds logs a source line before handing the text
 * to the toast host. The showToastRes variants resolve a string resource first. Style and position
 * are stored on ToastManager globally, so whatever the last showToast call set also applies to
 * later direct calls to show.
 */
package app.image

import android.util.Log
import android.view.Gravity
import androidx.annotation.StringRes
import com.video.andr.R
import lib.ui.toast.ToastManager
import lib.ui.toast.ToastPresenter
import lib.ui.toast.style.LayoutToastStyle
import java.lang.reflect.Modifier

object ToastUtils {
    /** The object itself, for callers that fetch an instance first. */
    @JvmStatic val instance: ToastUtils get() = this

    /**
     * Converted once, when this object is first initialized; later density changes do not alter
     * it.
     */
    private val DEFAULT_OFFSET_PX = dpToPx(58f).toInt()

    /** The style in place before this object first applies a layout; each layout wraps this one. */
    private val baseStyle by lazy { ToastManager.getStyle() }

    /**
     * Java callers get overloads that drop trailing arguments, from content alone up to all four.
     */
    @JvmOverloads
    fun showToast(content: String, layoutId: Int = R.layout.gm, gravity: Int = Gravity.CENTER, offset: Int = DEFAULT_OFFSET_PX) {
        // Each call wraps the base style, so repeated calls do not nest one LayoutToastStyle
        // inside another.
        if (layoutId > 0) {
            // 用指定布局包装基础样式
            val toastStyle = LayoutToastStyle(layoutId, baseStyle)
            // The same style is set on the manager and on its current host.
            ToastManager.setStyle(toastStyle)
            ToastManager.getHost().style = toastStyle
        }
        // Centered toasts get zero offsets and ignore offset; any other gravity passes offset as
        // the last setPosition argument.
        if (gravity == Gravity.CENTER) {
            ToastManager.setPosition(gravity, 0, 0)
        } else {
            ToastManager.setPosition(gravity, 0, offset)
        }
        show(content)
    }

    /**
     * With only an id, Kotlin resolves to the one-argument overload below, so the bottom layout is
     * used rather than this overload's centered defaults.
     */
    fun showToastRes(@StringRes id: Int, layoutId: Int = R.layout.gm, gravity: Int = Gravity.CENTER, offset: Int = DEFAULT_OFFSET_PX) =
        showToast(getString2(id), layoutId, gravity, offset)

    // 设置 Toast 在屏幕底部显示
    fun showToastRes(@StringRes id: Int) = showToast(getString2(id), R.layout.gn, Gravity.BOTTOM, DEFAULT_OFFSET_PX)

    fun show(content: String) {
        if (content.isEmpty()) {
            // Toast 内容不能为空
            return
        }

        // 如果还没有初始化就使用默认的初始化
        ToastManager.getPresenter()

        // Walks the stack from the innermost frame outward. It logs the first frame that has a
        // positive line number and whose class loads, is not ToastPresenter or ToastManager, and
        // is neither an interface nor abstract.
        if (ToastManager.isDebuggable()) {
            // 打印调用 Toast 的代码位置
            val stackTrace = Throwable().stackTrace
            for (element in stackTrace) {
                val clickViewName = element.className

                val lineNumber = element.lineNumber
                // Frames without line information report zero or a negative value and are skipped.
                if (lineNumber <= 0) {
                    continue
                }
                try {
                    val clickViewClass = Class.forName(clickViewName)
                    // 跳过 Toast 框架自身的类
                    if (ToastPresenter::class.java == clickViewClass) {
                        continue
                    }
                    if (ToastManager::class.java == clickViewClass) {
                        continue
                    }
                    // 跳过接口
                    if (clickViewClass.isInterface) {
                        continue
                    }
                    // 跳过抽象类
                    if (Modifier.isAbstract(clickViewClass.modifiers)) {
                        continue
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    continue
                }

                // Logged as "(File.kt:123) text"; the loop stops at the first frame that passes.
                Log.i("ToastUtils", "(" + element.fileName + ":" + lineNumber + ") " + content)
                break
            }
        }

        ToastManager.getHost().show(content)
    }
}
