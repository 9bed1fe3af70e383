/*
 * On each click, hides the stored PrivateUnlockView after a null check; the clicked view is
 * ignored.
 */
package app.chat.input;

import android.view.View;

import com.obnotro.vc.widget.PrivateUnlockView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the private-unlock view on click.
 */
public final class PrivateUnlockClickListener implements View.OnClickListener {
    public final PrivateUnlockView view;

    public PrivateUnlockClickListener(PrivateUnlockView privateUnlockView) {
        this.view = privateUnlockView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initialState = PrivateUnlockView.INITIAL_STATE;
        // The parameter shadows the field, so this.view names the stored unlock view.
        Intrinsics.checkNotNullParameter(this.view, "this$0");
        this.view.hide();
    }
}
