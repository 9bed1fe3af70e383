/*
 * Forwards a tap on the nickname input's close control to that input's onCloseClick callback. The
 * listener neither clears the text nor hides the view itself, so any such effect comes from the
 * callback. With no callback set, the tap does nothing.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.func.register.RegisterNickNameInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NickNameClearClickListener implements View.OnClickListener {
    public final RegisterNickNameInput input;

    public NickNameClearClickListener(RegisterNickNameInput registerNickNameInput) {
        this.input = registerNickNameInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterNickNameInput registerNickNameInput = this.input;
        int defaultInt = RegisterNickNameInput.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(registerNickNameInput, "this$0");
        Function0<Unit> onCloseClick = registerNickNameInput.onCloseClick;
        if (onCloseClick != null) {
            onCloseClick.invoke();
        }
    }
}
