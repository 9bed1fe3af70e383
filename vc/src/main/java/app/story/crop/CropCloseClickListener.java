/*
 * Click listener that closes the crop screen by finishing its StoryVideoCropActivity.
 */
package app.story.crop;

import android.view.View;

import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropCloseClickListener implements View.OnClickListener {
    public final StoryVideoCropActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        // Throws a NullPointerException before finish() is reached if the listener was built with
        // a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CropCloseClickListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
