/*
 * LiveData observer that receives a Pair of a MediaMetadataRetriever and a StoryCropInfo and uses
 * them to set up the crop activity's player surface and seek bar. Each setup runs only if its view
 * already has a non-zero width, so an update that arrives before layout skips that part. A null
 * value is ignored.
 */
package app.story.crop;

import android.media.MediaMetadataRetriever;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityStoryVideoCropBinding;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CropFramesObserver implements Observer {
    public final StoryVideoCropActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (pair != null) {
            MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) pair.getFirst();
            StoryCropInfo storyCropInfo = (StoryCropInfo) pair.getSecond();
            ActivityStoryVideoCropBinding activityStoryVideoCropBinding = activity.binding;
            if (activityStoryVideoCropBinding != null) {
                // A width of 0 means the player view has not been measured yet, so the surface
                // setup is skipped rather than sized to nothing.
                if (activityStoryVideoCropBinding.playerView.getWidth() > 0) {
                    activity.setupPlayerSurface(storyCropInfo);
                }
                ActivityStoryVideoCropBinding activityStoryVideoCropBinding2 = activity.binding;
                if (activityStoryVideoCropBinding2 != null) {
                    // Checked independently of the player view, so the surface may be set up while
                    // the seek bar is skipped, or the reverse.
                    if (activityStoryVideoCropBinding2.cropLayout.getWidth() > 0) {
                        activity.setupSeekBar(mediaMetadataRetriever, storyCropInfo);
                        return;
                    }
                    return;
                }
                // Thrown when binding has not been assigned yet, as Kotlin's lateinit check.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public CropFramesObserver(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
