/*
 * When run, hides the nickname input view by calling ViewExtensions.setVisible with false. Because
 * it is a Runnable, a caller can schedule the hide instead of doing it on the spot.
 */
package app.register;

import com.obnotro.vc.func.register.RegisterNickNameInput;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class HideNickNameInputRunnable implements Runnable {
    public final RegisterNickNameInput input;

    public HideNickNameInputRunnable(RegisterNickNameInput registerNickNameInput) {
        this.input = registerNickNameInput;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RegisterNickNameInput registerNickNameInput = this.input;
        Intrinsics.checkNotNullParameter(registerNickNameInput, "this$0");
        ViewExtensions.setVisible(registerNickNameInput, false);
    }
}
