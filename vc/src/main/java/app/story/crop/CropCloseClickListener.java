package app.story.crop;

import android.app.Activity;
import android.view.View;

import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the crop screen without setting a result, so the caller receives no clip info.
 */
public final class CropCloseClickListener implements View.OnClickListener {
    public final StoryVideoCropActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity storyVideoCropActivity = this.activity;
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(storyVideoCropActivity, "this$0");
        storyVideoCropActivity.finish();
    }

    public CropCloseClickListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
