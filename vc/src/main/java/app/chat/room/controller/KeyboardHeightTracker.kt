/*
 * Tracks the soft keyboard for an activity by registering a KeyboardLayoutListener on the content
 * view's tree observer at construction. That listener writes keyboardVisible, heightSaved and
 * keyBoardHeight back here and notifies listener. The measured height persists in global MMKV
 * storage, so it survives restarts, with minKeyboardHeight as its default. attach moves the
 * observer to another content view, and the other methods hide the keyboard or set the soft-input
 * mode.
 */
package app.chat.room.controller

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.image.MMKVProperty
import com.obnotro.common.base.BaseApplication

class KeyboardHeightTracker(private val activity: Activity) {

    var listener: KeyboardHeightListener? = null
    var keyboardVisible = false
    var heightSaved = false
    var contentView: View? = activity.findViewById(android.R.id.content)
    /**
     * 240dp converted to pixels, e.g. 720 at density 3; it is the stored default and the floor for
     * saved heights.
     */
    val minKeyboardHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        240f, // Default keyboard height
        activity.resources.displayMetrics
    ).toInt()
    val screenHeight: Int =
        BaseApplication.getApplication().getResources().getDisplayMetrics().heightPixels
    private val heightPref = MMKVProperty.ofGlobal("KEY_BOARD_HEIGHT", minKeyboardHeight)
    var keyBoardHeight by heightPref

    private val globalLayoutListener = KeyboardLayoutListener(this)

    init {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }


    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    /** Listens to the layout of the activity's content view again (the chat calls it after each history load). */
    fun attach(activity: Activity) {
        // Removing the listener from the old view first keeps the same listener from being
        // registered twice.
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        contentView = activity.findViewById(android.R.id.content)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /**
     * Both modes keep the keyboard hidden when the window gains focus; this one stops the window
     * from resizing or panning for it.
     */
    fun setSoftInputPan(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    fun setSoftInputResize(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}
