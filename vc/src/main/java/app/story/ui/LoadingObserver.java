/*
 * Observer that shows a fresh DeleteStoryLoadingDialog on true and, on false, dismisses the dialog
 * stored on the activity and clears the reference.
 */
package app.story.ui;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.story.StoryVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
    public final StoryVideoActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i2 = StoryVideoActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            DeleteStoryLoadingDialog deleteStoryLoadingDialog = new DeleteStoryLoadingDialog(activity);
            // Stored on the activity so the false branch can later find and dismiss this dialog.
            activity.deleteLoadingDialog = deleteStoryLoadingDialog;
            deleteStoryLoadingDialog.show();
            return;
        }
        Dialog dialog = activity.deleteLoadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when no dialog was stored, so a repeated false does nothing.
        activity.deleteLoadingDialog = null;
    }

    public LoadingObserver(StoryVideoActivity storyVideoActivity) {
        this.activity = storyVideoActivity;
    }
}
