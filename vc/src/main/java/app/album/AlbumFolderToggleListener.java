/*
 * Each click flips the activity's preview container between hidden and shown, and rotates the back
 * button to match. Nothing happens while the activity's directories list is empty. The listener
 * only reads the activity's binding and directories, so both must be set up before the first
 * click.
 */
package app.album;

import android.view.View;

import com.obnotro.vc.databinding.ActivitySelectPhotoBinding;
import com.obnotro.vc.func.album.SelectAlbumActivity;

public final class AlbumFolderToggleListener implements View.OnClickListener {
    /**
     * The activity whose binding and directories each click reads; the listener holds it for its
     * whole lifetime.
     */
    public final SelectAlbumActivity activity;

    public AlbumFolderToggleListener(SelectAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * Each of the five binding reads throws an uninitialized-property exception if the activity's
     * binding is still null.
     */
    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // With no directories loaded the click is ignored, and the container keeps its current
        // visibility.
        if (!activity.directories.isEmpty()) {
            ActivitySelectPhotoBinding binding = activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only GONE counts as hidden. A container left INVISIBLE takes the else branch and is
            // set to GONE.
            if (binding.previewContainer.getVisibility() == View.GONE) {
                ActivitySelectPhotoBinding binding2 = activity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.previewContainer.setVisibility(View.VISIBLE);
                ActivitySelectPhotoBinding binding3 = activity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The rotation is absolute, not added, so repeated clicks alternate between -180
                // and 0 degrees, each over 150 ms.
                binding3.backButton.animate().rotation(-180f).setDuration(150).start();
            } else {
                ActivitySelectPhotoBinding binding4 = activity.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.previewContainer.setVisibility(View.GONE);
                ActivitySelectPhotoBinding binding5 = activity.binding;
                if (binding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.backButton.animate().rotation(0f).setDuration(150).start();
            }
        }
    }
}
