/*
 * Removes the avatar at its captured position from the adapter's list, restores the ADD_AVATAR
 * slot if it was absent, and then notifies the RecyclerView adapter of the rows that changed.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter;

import java.util.ArrayList;

public final class AvatarRemoveListener implements View.OnClickListener {
    public final EditAvatarAdapter adapter;
    public final int position;

    public AvatarRemoveListener(EditAvatarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int position = this.position;
        adapter.getAvatars().remove(position);
        if (!adapter.getAvatars().contains("ADD_AVATAR")) {
            // The list was full; bring the "add" slot back at the end
            ArrayList<String> dataList = adapter.getAvatars();
            dataList.add(dataList.size(), "ADD_AVATAR");
        } else {
            // The item count only drops when the add slot already existed; in the full case one
            // item left and one came back, so no removal is reported.
            adapter.notifyItemRemoved(position);
        }
        // Rebinds every row from position to the end: for example 9 items with position 3 gives
        // notifyItemRangeChanged(3, 6).
        adapter.notifyItemRangeChanged(position, adapter.getAvatars().size() - position);
    }
}
