/*
 * Resets the gift dialog's arrow when its popup closes, animating the arrow's rotation back to
 * zero over 150 ms.
 */
package app.gift;

import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

import com.obnotro.vc.func.gift.GiftDialog;

/**
 * Listener that rotates the arrow of GiftDialog back when the popup is dismissed.
 */
public final class GiftDismissListener implements PopupWindow.OnDismissListener {
    public final GiftDialog dialog;

    public GiftDismissListener(GiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    final public void onDismiss() {
        // Each builder step is null-checked, and the animation starts only if every step returned
        // an animator.
        ViewPropertyAnimator animator = dialog.binding.ivArrow.animate();
        if (animator != null) {
            animator = animator.rotation(0.0F);
            if (animator != null) {
                animator = animator.setDuration(150L);
                if (animator != null) {
                    animator.start();
                }
            }
        }
    }
}
