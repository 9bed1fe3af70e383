/*
 * Sends the typed nickname to the input's onOkClick callback when the confirm button is tapped.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.func.register.RegisterNickNameInput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NickNameConfirmClickListener implements View.OnClickListener {
    public final RegisterNickNameInput input;

    public NickNameConfirmClickListener(RegisterNickNameInput registerNickNameInput) {
        this.input = registerNickNameInput;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterNickNameInput registerNickNameInput = this.input;
        int defaultInt = RegisterNickNameInput.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(registerNickNameInput, "this$0");
        // The button's selected state serves as its enable flag. While it is not selected the tap
        // is ignored, so whatever sets that state decides when a nickname may be submitted. The
        // text is read from the field at tap time and passed as a String.
        if (registerNickNameInput.binding.confirmButton.isSelected()) {
            Function1 onOkClick = registerNickNameInput.onOkClick;
            if (onOkClick != null) {
                onOkClick.invoke(registerNickNameInput.binding.nickNameInput.getText().toString());
            }
        }
    }
}
