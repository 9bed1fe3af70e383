/*
 * Keeps the floating nickname input in step with the soft keyboard. Height changes are forwarded
 * to the input, and visibility changes fade it in or out.
 */
package app.register

import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.room.controller.KeyboardHeightTracker
import app.image.ViewExtensions
import com.obnotro.vc.func.register.RegisterActivity

class KeyboardVisibilityListener(
    private val activity: RegisterActivity
) : KeyboardHeightTracker.KeyboardHeightListener {
    
    override fun onKeyboardHeightChanged(height: Int) {
        activity.binding.nickNameInput.setupKeyboardHeight(height)
    }
    
    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        when {
            // The input is shown only when the keyboard opens while the view flipper shows child
            // 1. A keyboard opening on any other page falls into the hide branch.
            isVisible && activity.binding.viewFlipper.displayedChild == 1 -> {
                ViewExtensions.setVisible(activity.binding.nickNameInput, true)
                activity.binding.nickNameInput.animate()
                    .alpha(1.0f)
                    .setDuration(100)
                    .start()
                
                // Lifts the action bar above the keyboard by setting its bottom margin to the
                // input's keyboardHeight. The layout params are then reassigned so the change is
                // applied.
                val params = activity.binding.nickNameInput.binding.actionBar.layoutParams 
                    as ConstraintLayout.LayoutParams
                params.bottomMargin = activity.binding.nickNameInput.keyboardHeight
                activity.binding.nickNameInput.binding.actionBar.layoutParams = params
                activity.binding.nickNameInput.binding.editText.requestFocus()
            }
            else -> {
                activity.binding.nickNameInput.animate()
                    .alpha(0.0f)
                    .setDuration(100)
                    .start()
                // Hiding waits 100 ms to match the fade duration, so the view stays on screen
                // until the alpha animation ends.
                activity.binding.nickNameInput.postDelayed(HideNickNameInputRunnable(activity.binding.nickNameInput), 100)
            }
        }
    }
}
