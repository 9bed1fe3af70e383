/*
 * Click listener that dismisses the delete-tips dialog without running its onConfirm callback.
 */
package app.story.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final DeleteStoryTipsDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws a NullPointerException if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public DismissClickListener(DeleteStoryTipsDialog dialog) {
        this.dialog = dialog;
    }
}
