/*
 * Copies the crop rectangle currently drawn by the overlay view onto the crop image view of
 * AlbumPhotoCropActivity, so the image view's crop region matches what the overlay shows.
 */
package app.userprofile.edit.listeners;

import com.obnotro.vc.databinding.ActivityCropAlbumPhotoBinding;
import com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity;

public final class AlbumCropRectRunnable implements Runnable {
    public final AlbumPhotoCropActivity activity;

    public AlbumCropRectRunnable(AlbumPhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCropAlbumPhotoBinding binding = this.activity.binding;
        binding.cropImageView.setCropRect(binding.cropOverlayView.getCropRectF());
    }
}
