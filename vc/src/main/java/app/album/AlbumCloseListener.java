/*
 * Click handler that ends the SelectAlbumActivity given to its constructor, setting no result
 * itself.
 */
package app.album;

import android.view.View;

import com.obnotro.vc.func.album.SelectAlbumActivity;

/**
 * Closes the album screen without returning a result.
 */
public final class AlbumCloseListener implements View.OnClickListener {
    public final SelectAlbumActivity activity;

    public AlbumCloseListener(SelectAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null activity reference throws here, before finish is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
