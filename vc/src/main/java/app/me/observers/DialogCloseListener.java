/*
 * Click handler for a StoryTipsDialog button that runs the dialog's optional onCancelListener
 * callback and then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package app.me.observers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements View.OnClickListener {
    public final StoryTipsDialog dialog;

    public DialogCloseListener(StoryTipsDialog storyTipsDialog) {
        this.dialog = storyTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> function0 = dialog.onCancelListener;
        if (function0 != null) {
            function0.invoke();
        }
        // Reached whether or not a cancel callback was set, so the click always closes the dialog.
        dialog.dismiss();
    }
}
