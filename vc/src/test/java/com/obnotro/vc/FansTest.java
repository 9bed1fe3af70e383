/*
 * Signs in a man, waits for the IM login, then has another user follow him on the stub backend and
 * waits for the new fan to appear in the local user database. The test selects the tab at the
 * discover index, finds MessageFragment there and turns its pager to page 2, where FollowFragment
 * is created. It checks the one listed fan and the visibility of its new mark. Selecting the inner
 * tab at 0 must then empty the database's new-fan list. find is a first-match lookup over the
 * fragments a FragmentManager currently holds.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.database.UserDatabase;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.message.FollowFragment;
import com.obnotro.vc.func.message.MessageFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** The fans page of a signed-in man's Messages tab: another user's follow, told over IM, is kept as a new fan in the user database and marked on the list; leaving the page clears the marks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FansTest {
    @Before
    public void backend() {
        BackendServer.start();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "6d2b8f4a1c9e7053");
    }

    @Test
    public void newFanMarkedThenCleared() throws Exception {
        long lena = VcBackend.addUser("google:f-lena", SignInSteps.profile("Lena", 1));
        long me = VcBackend.addUser("google:f-omar", SignInSteps.profile("Omar", 0));
        MainActivity main = (MainActivity) SignInSteps.toMain("f-omar", "Omar", 0);
        // The follow reaches the app over IM, so the test waits for the IM user to be logged in
        // before the stub sends it.
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);

        VcProfileBackend.follow(lena, me);
        // The fan is counted in the database before any list is opened, which separates storing
        // the follow from showing it.
        SignInSteps.await(() -> UserDatabase.Companion.userProfileDao().getNewFans().size() == 1);
        main.selectTab(MainActivity.Companion.getDiscoverTabIndex());
        MessageFragment messages = find(main.getSupportFragmentManager(), MessageFragment.class);
        // Page 2 is selected without smooth scrolling; its child fragment may still attach later,
        // which is why it is awaited rather than looked up at once.
        messages.binding.viewPager.setCurrentItem(2, false);
        SignInSteps.await(() -> find(messages.getChildFragmentManager(), FollowFragment.class) != null);
        FollowFragment fans = find(messages.getChildFragmentManager(), FollowFragment.class);
        // Both the adapter's list and the RecyclerView's child count must reach 1, so the row at
        // child 0 exists when its binding is read below.
        SignInSteps.await(() -> fans.getAdapter().getDiffer().getCurrentList().size() == 1
                && fans.binding.messageList.getChildCount() == 1);
        UserProfile fan = fans.getAdapter().getDiffer().getCurrentList().get(0);
        assertEquals("Lena", fan.getNickname());
        assertEquals("the new fan is marked", View.VISIBLE, com.obnotro.vc.databinding.ItemMessageMsgBinding.bind(fans.binding.messageList.getChildAt(0)).tvNew.getVisibility());

        messages.binding.tabLayout.selectTab(messages.binding.tabLayout.getTabAt(0));
        SignInSteps.await(() -> UserDatabase.Companion.userProfileDao().getNewFans().isEmpty());
    }

    /**
     * Returns the first fragment of the type, or null when none is attached yet; the pager wait
     * depends on that null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
