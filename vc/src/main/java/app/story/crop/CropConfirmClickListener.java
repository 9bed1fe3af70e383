/*
 * Handles the crop screen's confirm button. It reads the StoryCropInfo from the view model's
 * metadata pair, copies the player view's clip start and end into it, and checks the resulting
 * length. A length from 3000 to 15000 ms returns the info to the caller with RESULT_OK and
 * finishes the screen. Any other length only shows a toast and leaves the screen open. The click
 * has no effect until the metadata has loaded, which CropFramesObserver also waits for.
 */
package app.story.crop;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityStoryVideoCropBinding;
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity;
import com.obnotro.vc.func.story.crop.StoryVideoCropViewModel;

import app.image.ToastUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirms the crop and returns the chosen clip range to the caller.
 */
public final class CropConfirmClickListener implements View.OnClickListener {
    /**
     * Screen whose viewModel and binding are read on each click; a viewModel that was never set
     * throws, and so does a missing binding once crop info is present.
     */
    public final StoryVideoCropActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = StoryVideoCropActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StoryVideoCropViewModel storyVideoCropViewModel = activity.viewModel;
        if (storyVideoCropViewModel != null) {
            // The metadata value pairs a retriever with the crop info, and only the info is used
            // here.
            Pair<MediaMetadataRetriever, StoryCropInfo> value = storyVideoCropViewModel.metadata.getValue();
            StoryCropInfo second = value != null ? value.getSecond() : null;
            // With no metadata loaded yet, the click does nothing.
            if (second != null) {
                ActivityStoryVideoCropBinding activityStoryVideoCropBinding = activity.binding;
                if (activityStoryVideoCropBinding != null) {
                    // The start and end are written into the shared info object before validation,
                    // so even a rejected range stays stored there.
                    second.startClipMs = activityStoryVideoCropBinding.playerView.getStartClipMs();
                    ActivityStoryVideoCropBinding activityStoryVideoCropBinding2 = activity.binding;
                    if (activityStoryVideoCropBinding2 != null) {
                        long endClipMs = activityStoryVideoCropBinding2.playerView.getEndClipMs();
                        second.endClipMs = endClipMs;
                        // The length is in ms. For example, start 2000 and end 10000 give 8000,
                        // which passes, while end 20000 gives 18000, which is rejected. An end
                        // before the start gives a negative length, which the lower bound also
                        // rejects.
                        long j2 = endClipMs - second.startClipMs;
                        // Clips must last between 3 and 15 seconds
                        if (j2 > 15000L || j2 < 3000L) {
                            // The bounds are inclusive, so exactly 3000 or 15000 passes. A
                            // rejected range shows a centred toast and keeps the screen open so
                            // the range can be changed and confirmed again.
                            ToastUtils.INSTANCE.showToastRes(R.string.wx, R.layout.gm, android.view.Gravity.CENTER, 0);
                        } else {
                            Intent intent = new Intent();
                            // The same info object, now holding the new start and end, goes into
                            // the intent, so StoryCropInfo must be a type putExtra accepts.
                            intent.putExtra("KEY_CLIP_INFO", second);
                            // RESULT_OK (-1) with the clip info under KEY_CLIP_INFO.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return;
        }
        // This is reached only when viewModel is null, before any metadata is checked.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public CropConfirmClickListener(StoryVideoCropActivity storyVideoCropActivity) {
        this.activity = storyVideoCropActivity;
    }
}
