/*
 * Forwards a tap on the photo grid's add cell to the adapter's PhotoActionListener as onAddPhoto;
 * it does nothing while no listener is set.
 */
package app.feedback;

import android.view.View;

import com.obnotro.vc.func.feedback.PhotoAdapter;

public final class PhotoAddClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;

    public PhotoAddClickListener(PhotoAdapter photoAdapter) {
        adapter = photoAdapter;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter.PhotoActionListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAddPhoto();
        }
    }
}
