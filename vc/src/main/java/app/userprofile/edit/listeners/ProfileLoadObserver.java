/*
 * Fills the edit profile screen from a loaded UserProfile. It copies avatar, nickname, bio and
 * photo list into the view model's request, writes nickname and bio into the text views, rebuilds
 * the avatar adapter's list from the avatar plus photos, and shows the interests or hides their
 * row.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.ActivityEditProfileBinding;
import com.obnotro.vc.func.userprofile.edit.EditAvatarAdapter;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.image.ViewExtensions;
import kotlin.collections.CollectionsKt;

public final class ProfileLoadObserver implements Observer {
    public final EditProfileActivity activity;

    public ProfileLoadObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UserProfile profile = (UserProfile) value;
        EditProfileViewModel viewModel = activity.viewModel;
        // These four request fields are overwritten on every emission, so any unsaved edits to
        // them are replaced by the loaded values.
        viewModel.getRequest().setAvatar(profile.getAvatar());
        EditProfileViewModel viewModel1 = activity.viewModel;
        viewModel1.getRequest().setNickname(profile.getNickname());
        EditProfileViewModel viewModel2 = activity.viewModel;
        viewModel2.getRequest().setBio(profile.getBio());
        EditProfileViewModel viewModel3 = activity.viewModel;
        viewModel3.getRequest().setPhotoList(profile.getPhotoList());
        ActivityEditProfileBinding binding = activity.binding;
        binding.tvNickname.setText(profile.getNickname());
        String bio = profile.getBio();
        // A null or empty bio leaves tvBio with whatever text it already had.
        if (bio != null && bio.length() > 0) {
            ActivityEditProfileBinding binding1 = activity.binding;
            binding1.tvBio.setText(profile.getBio());
        }
        // The profile avatar always takes slot 0 and photos follow in their array order; a null
        // photo list leaves only the avatar.
        ArrayList list = new ArrayList<>();
        list.add(profile.getAvatar());
        String[] photoList = profile.getPhotoList();
        if (photoList != null) {
            CollectionsKt.addAll(list, photoList);
        }
        EditAvatarAdapter adapter = activity.avatarAdapter;
        adapter.getAvatars().clear();
        // Counting the avatar, 9 items is the cap: avatar plus 3 photos makes 4 items and gains an
        // add slot for 5, while avatar plus 8 photos makes 9 and gains none.
        adapter.getAvatars().addAll(list);
        // Append the "add" slot while there is room for more photos
        if (adapter.getAvatars().size() < 9) {
            adapter.getAvatars().add("ADD_AVATAR");
        }
        // A full data-set refresh is used because both the contents and the number of items may
        // have changed.
        adapter.notifyDataSetChanged();
        Collection interests = profile.getInterests();
        // Null and empty interests both hide the divider line and the interest list; otherwise
        // applyInterests receives them with false as its second argument.
        if (interests == null || interests.isEmpty()) {
            ActivityEditProfileBinding binding1 = activity.binding;
            View lineInterests = binding1.lineInterests;
            ViewExtensions.setVisible(lineInterests, false);
            ActivityEditProfileBinding binding2 = activity.binding;
            RecyclerView rvInterests = binding2.rvInterests;
            ViewExtensions.setVisible(rvInterests, false);
        } else {
            List<UserInterest> interests1 = profile.getInterests();
            if (interests1 != null) {
                activity.applyInterests(interests1, false);
            }
        }
    }
}
