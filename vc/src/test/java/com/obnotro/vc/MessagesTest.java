/*
 * Runs one signed-in session through the messages tab from start to end. It seeds two users and
 * one follow in the backend and signs in with Google. It then injects a text message from the
 * other user into the IM manager. The test checks that the message reaches the conversation list,
 * the tab badge, the chat screen and the user database. Every UI check polls through
 * SignInSteps.await, because the IM, the list differs and the database writes all settle
 * asynchronously. One FollowFragment class serves both the follows page in the messages pager and
 * the fans screen, so find() looks it up by type in whichever fragment manager owns it.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.im.model.Conversation;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.message.FollowFragment;
import com.obnotro.vc.func.message.MessageFragment;
import com.obnotro.vc.func.message.MessageSubMsgFragment;
import com.obnotro.vc.func.setting.FansActivity;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.database.UserDatabase;
import com.tencent.imsdk.v2.V2TIMManager;
import com.video.andr.R;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;
import stubs.backend.VcProfileBackend;

/** The Messages tab of a signed-in user: another user's IM message lists its conversation with its last message and unread count, counted on the tab's badge and cached in the user database (tapping it opens the chat), and the follows page; then the Me tab's fans entry (FansActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagesTest {
    @Before
    public void backend() {
        // Started before each test so the app's requests during launch and sign-in have a server
        // to answer them.
        BackendServer.start();
        // Pins the device's ANDROID_ID so the app reads the same value on every run; each test
        // class uses its own value.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9c3e5a7b1d0f2468");
    }

    @Test
    public void conversationsAndFollows() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so the flow below does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = AppStart.follow(AppStart.launch(), 3);
        // The account key is "google:" plus the id passed to SignInSteps.google below, so signing
        // in as "m-600101" reaches this seeded user.
        long me = VcBackend.addUser("google:m-600101", SignInSteps.profile("Dana", 1));
        long omar = VcBackend.addUser("google:m-omar", SignInSteps.profile("Omar", 0));
        // The one follow pair; both the follows page and the fans page below expect exactly one
        // entry.
        VcProfileBackend.FOLLOWS.add(me + ":" + omar);
        // Set up for the seeded user's id before sign-in; the conversation cache checked at the
        // end is read from UserDatabase.
        SignInSteps.userDatabase(me);
        SignInSteps.google(login, "m-600101", "Dana Test", "dana@example.test");
        // Sign-in ends by starting the main screen; awaitStarted yields that intent, and
        // AppStart.start brings the activity up so the test can drive it directly.
        MainActivity main = (MainActivity) AppStart.start(SignInSteps.awaitStarted(app));
        // Waits for the IM login so the message injected next has a signed-in receiver.
        SignInSteps.await(() -> V2TIMManager.getInstance().getLoginUser() != null);

        // Delivered as if sent by the other user, whose IM id is that user's backend id as a
        // string.
        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage("Hello Dana"), String.valueOf(omar));
        main.selectTab(MainActivity.Companion.getDiscoverTabIndex());
        MessageFragment messages = find(main.getSupportFragmentManager(), MessageFragment.class);
        assertNotNull("the Messages tab is shown", messages);
        // The conversation list is a child of the messages fragment, so it is looked up in that
        // fragment's child manager, not the activity's.
        MessageSubMsgFragment chats = find(messages.getChildFragmentManager(), MessageSubMsgFragment.class);
        // Exactly one conversation is expected, because one sender sent one message.
        SignInSteps.await(() -> chats.conversationAdapter.getItemCount() == 1);
        // Read from the differ's current list, which is what the adapter is actually showing.
        Conversation c = chats.conversationAdapter.differ.getCurrentList().get(0);
        assertEquals(String.valueOf(omar), c.getUserId());
        assertEquals("Hello Dana", c.getLastText());
        // One unread message, because the conversation has not been opened yet.
        assertEquals(1, c.getUnreadCount());
        // The badge lives in the messages tab's custom view, not in a fragment.
        android.widget.TextView badge = main.binding.tabLayout.getTabAt(MainActivity.Companion.getMessageTabIndex()).getCustomView().findViewById(R.id.tv_red_dot);
        // contentEquals is used because getText returns a CharSequence, not a String.
        SignInSteps.await(() -> "1".contentEquals(badge.getText()));
        assertEquals("the tab's badge counts the unread message", android.view.View.VISIBLE, badge.getVisibility());
        RecyclerView list = chats.binding.messageList;
        // Waits for the RecyclerView to lay out the row itself, not only the adapter data; the
        // click below needs a child view.
        SignInSteps.await(() -> list.getChildCount() == 1);
        AppStart.report(main, new File("target/messages-vc.png"));
        assertTrue(AppStart.visibleTexts(main).contains("Hello Dana"));
        // Tapping the row must start the chat screen, which is checked on the next started intent.
        list.getChildAt(0).performClick();
        Intent chat = SignInSteps.awaitStarted(app);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // Jumps to page 2 without smooth scrolling; the page's fragment is created afterwards,
        // hence the wait before looking it up.
        messages.binding.viewPager.setCurrentItem(2, false);
        SignInSteps.await(() -> find(messages.getChildFragmentManager(), FollowFragment.class) != null);
        FollowFragment follows = find(messages.getChildFragmentManager(), FollowFragment.class);
        SignInSteps.await(() -> follows.getAdapter().getDiffer().getCurrentList().size() == 1);
        // The followed user's profile is checked by nickname against the seeded profile.
        UserProfile followed = follows.getAdapter().getDiffer().getCurrentList().get(0);
        assertEquals("Omar", followed.getNickname());

        // The tab switch happens after the conversation was received, so its cache entry may
        // already exist or be written shortly; the poll below allows for either.
        main.selectTab(MainActivity.Companion.getMineTabIndex());
        SignInSteps.await(() -> UserDatabase.Companion.conversationDao().findConversation(String.valueOf(omar)) != null);
        assertEquals("the conversation is cached in the user database", "Hello Dana",
                UserDatabase.Companion.conversationDao().findConversation(String.valueOf(omar)).getLastText());
        // The fans entry of the Me tab starts FansActivity, whose page is again a FollowFragment.
        find(main.getSupportFragmentManager(), MeFragment.class).binding.clFans.performClick();
        FansActivity fans = (FansActivity) AppStart.start(SignInSteps.awaitStarted(app));
        FollowFragment fansPage = find(fans.getSupportFragmentManager(), FollowFragment.class);
        SignInSteps.await(() -> fansPage.getAdapter().getDiffer().getCurrentList().size() == 1);
    }

    /**
     * Returns the first fragment of the given type directly attached to this manager, or null;
     * nested fragments are not searched, which is why nested pages go through
     * getChildFragmentManager.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
