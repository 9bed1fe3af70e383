/*
 * Removes one photo from the feedback photo grid. It puts the "add" placeholder back when needed,
 * tells the RecyclerView which rows changed and reports the new count to the adapter's listener.
 * The position is fixed when the listener is built.
 */
package app.feedback;

import android.view.View;

import com.obnotro.vc.func.feedback.PhotoAdapter;

import java.util.ArrayList;

public final class PhotoRemoveClickListener implements View.OnClickListener {
    public final int position;
    public final PhotoAdapter adapter;

    public PhotoRemoveClickListener(int i, PhotoAdapter photoAdapter) {
        position = i;
        adapter = photoAdapter;
    }

    @Override
    public final void onClick(View view) {
        if (position == adapter.getPhotos().size() - 1) {
            adapter.getPhotos().remove(position);
            // restore the "add" placeholder once the list drops below the limit
            if (adapter.getPhotos().size() == 8 && !adapter.getPhotos().contains("add")) {
                ArrayList<String> data = adapter.getPhotos();
                data.add(data.size(), "add");
                adapter.notifyItemRangeChanged(position, 1);
            } else {
                adapter.notifyItemRemoved(position);
            }
        } else {
            adapter.getPhotos().remove(position);
            if (adapter.getPhotos().size() == 8 && !adapter.getPhotos().contains("add")) {
                ArrayList<String> data = adapter.getPhotos();
                data.add(data.size(), "add");
            } else {
                adapter.notifyItemRemoved(position);
            }
            // Rows after the removed one shift up, so all rows from position to the end are
            // rebound. For example, 9 photos with index 3 removed refill to 9 with the
            // placeholder, and rows 3 to 8 refresh.
            adapter.notifyItemRangeChanged(position, adapter.getPhotos().size() - position);
        }
        PhotoAdapter.PhotoActionListener listener = adapter.getListener();
        if (listener != null) {
            // Reports the list size minus one; two photos plus the placeholder report 2.
            listener.onPhotoDelete(adapter.getPhotos().size() - 1);
        }
    }
}
