/*
 * Observer that pushes a delivered story list into the story fragment's player and indicator. A
 * null or empty list clears the profile's first story URL and finishes the activity. Otherwise the
 * first story's URL is stored on the profile, the indicator gets one segment per story, the player
 * adapter's URL list is replaced, and the pager jumps to the position given in the arguments
 * before the pager and indicator are made visible. Each view step is skipped when the binding or
 * that view is null, so a call after the view is gone only updates the profile and adapter.
 */
package app.userprofile.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.vc.bean.Story;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentUserStoryBinding;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.player.VideoPlayerAdapter;
import com.obnotro.vc.widget.LineIndicator;

import java.util.ArrayList;
import java.util.List;

import app.image.ViewExtensions;
import app.im.message.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserStoryListObserver implements Observer {
    public final UserStoryFragment fragment;

    public UserStoryListObserver(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UserStoryFragment userStoryFragment = this.fragment;
        List<Story> list = (List) obj;
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(userStoryFragment, "this$0");
        // Without stories there is nothing to show, so the screen closes
        if (list == null || list.isEmpty()) {
            UserProfile userProfile = userStoryFragment.userProfile;
            if (userProfile != null) {
                userProfile.setFirstStoryUrl(null);
                userStoryFragment.requireActivity().finish();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            throw null;
        }
        UserProfile userProfile2 = userStoryFragment.userProfile;
        if (userProfile2 != null) {
            LineIndicator lineIndicator;
            LineIndicator lineIndicator2;
            LineIndicator lineIndicator3;
            ViewPager2 viewPager2;
            ViewPager2 viewPager22;
            ViewPager2 viewPager23;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The list is non-empty here, so first() cannot fail.
            userProfile2.setFirstStoryUrl(((Story) kotlin.collections.CollectionsKt.first(list)).getUrl());
            FragmentUserStoryBinding fragmentUserStoryBinding = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding == null || (lineIndicator = fragmentUserStoryBinding.lineIndicator) == null)) {
                lineIndicator.setProgressMode(2);
            }
            FragmentUserStoryBinding fragmentUserStoryBinding2 = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding2 == null || (lineIndicator2 = fragmentUserStoryBinding2.lineIndicator) == null)) {
                // One segment per story; for example, three stories give three segments.
                lineIndicator2.setupIndicator(list.size());
            }
            VideoPlayerAdapter videoPlayerAdapter = userStoryFragment.getPlayerAdapter();
            // The mapping keeps order, so URL i belongs to story i and to indicator segment i; the
            // size hint only sets the starting capacity.
            ArrayList arrayList = new ArrayList(CommonUtils.collectionSizeOrDefault(list, 10));
            for (Story story : list) {
                arrayList.add(story.getUrl());
            }
            // Clear and then addAll replace the adapter's URLs in the same list object, and
            // notifyDataSetChanged then rebinds every page, since no finer change is reported.
            videoPlayerAdapter.getUrls().clear();
            videoPlayerAdapter.getUrls().addAll(arrayList);
            videoPlayerAdapter.notifyDataSetChanged();
            FragmentUserStoryBinding fragmentUserStoryBinding3 = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding3 == null || (viewPager2 = fragmentUserStoryBinding3.viewPager) == null)) {
                // Keeps one page on each side of the current page prepared.
                viewPager2.setOffscreenPageLimit(1);
            }
            Bundle arguments = userStoryFragment.getArguments();
            // The start position comes from KEY_POSITION and is 0 when the arguments or the key
            // are missing; it is not checked against the list size.
            userStoryFragment.setPosition(arguments != null ? arguments.getInt("KEY_POSITION", 0) : 0);
            FragmentUserStoryBinding fragmentUserStoryBinding4 = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding4 == null || (viewPager22 = fragmentUserStoryBinding4.viewPager) == null)) {
                // Passing false jumps straight to the page without a scroll animation.
                viewPager22.setCurrentItem(userStoryFragment.getPosition(), false);
            }
            FragmentUserStoryBinding fragmentUserStoryBinding5 = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding5 == null || (viewPager23 = fragmentUserStoryBinding5.viewPager) == null)) {
                // The pager and indicator are shown only after the URLs and position are set.
                ViewExtensions.setVisible(viewPager23, true);
            }
            FragmentUserStoryBinding fragmentUserStoryBinding6 = userStoryFragment.getBinding();
            if (!(fragmentUserStoryBinding6 == null || (lineIndicator3 = fragmentUserStoryBinding6.lineIndicator) == null)) {
                ViewExtensions.setVisible(lineIndicator3, true);
                return;
            }
            return;
        }
        // Thrown when userProfile is unset, in the same way as the throw on the empty-list path.
        Intrinsics.throwUninitializedPropertyAccessException("userProfile");
        throw null;
    }
}
