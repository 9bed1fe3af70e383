/*
 * Forwards a click on the action bar's left control to the no-argument callback that the
 * CustomActionBar holds for that side.
 */
package app.chat.input;

import android.view.View;

import com.obnotro.vc.widget.CustomActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionBarLeftClickListener implements View.OnClickListener {
    public final CustomActionBar actionBar;

    public ActionBarLeftClickListener(CustomActionBar customActionBar) {
        this.actionBar = customActionBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(actionBar, "this$0");
        // The callback is read at click time, so one set after this listener was attached still
        // runs; when none is set, the click does nothing.
        Function0<Unit> function0 = actionBar.getLeftClickListener$vc();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
