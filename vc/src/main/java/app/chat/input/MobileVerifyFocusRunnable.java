/*
 * Puts input focus on the etInput field of a MobileVerifyLayout and opens the soft keyboard for
 * it; because it is a Runnable, it can be posted to run later.
 */
package app.chat.input;

import app.image.ViewExtensions;
import com.obnotro.vc.widget.EditTextSelectionWatcher;
import com.obnotro.vc.widget.MobileVerifyLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MobileVerifyFocusRunnable implements Runnable {
    public final MobileVerifyLayout view;

    public MobileVerifyFocusRunnable(MobileVerifyLayout mobileVerifyLayout) {
        this.view = mobileVerifyLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int initialIndex = MobileVerifyLayout.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Focus is requested before the keyboard is shown so that the keyboard opens for this
        // field.
        view.binding.etInput.requestFocus();
        EditTextSelectionWatcher editTextSelectionWatcher = view.binding.etInput;
        Intrinsics.checkNotNullExpressionValue(editTextSelectionWatcher, "binding.etInput");
        ViewExtensions.showKeyboard(editTextSelectionWatcher);
    }
}
