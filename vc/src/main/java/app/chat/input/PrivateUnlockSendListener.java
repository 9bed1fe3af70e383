/*
 * Click listener that ignores the clicked view and runs the no-argument onSend function supplied
 * at construction.
 */
package app.chat.input;

import android.view.View;

import com.obnotro.vc.widget.PrivateUnlockView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateUnlockSendListener implements View.OnClickListener {
    public final Function0<Unit> onSend;

    public PrivateUnlockSendListener(Function0<Unit> function0) {
        this.onSend = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initialState = PrivateUnlockView.INITIAL_STATE;
        // onSend must be non-null; otherwise this Kotlin check throws before anything runs.
        Intrinsics.checkNotNullParameter(onSend, "$onSend");
        onSend.invoke();
    }
}
