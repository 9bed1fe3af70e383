/*
 * Signs a man in with preset balances, then checks the Me tab against the stub server's values and
 * walks through its entries. After sign-in, the per-user MMKV store is checked to be the one named
 * for the user's id. The Me tab is then selected and its views polled until the server's ID, gems
 * and points arrive. The ID's click is checked through the clipboard, then each entry is clicked
 * in turn and the next started screen compared with the matching class.
 */
package com.obnotro.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.image.MMKVProperty;
import app.user.info.UserInfoMgr;
import com.obnotro.pay.BuyActivity;
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.me.MeFragment;
import com.obnotro.vc.func.setting.FansActivity;
import com.obnotro.vc.func.setting.SettingActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.tencent.mmkv.MMKV;
import harness.AppStart;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;
import stubs.backend.VcBackend;

/** The Me tab after a Google sign-in: the user's profile, ID and balances from the server, and its entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MeTest {
    @Before
    public void backend() {
        BackendServer.start();
        // A fixed ANDROID_ID makes the sign-in see the same device on every run.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5b7d9f1a3c4e6082");
    }

    @Test
    public void meTabShowsProfileAndBalancesAndOpensItsEntries() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Gender 0 is a man, so the tab shows the male gem card checked below.
        long me = VcBackend.addUser("google:g-6230", SignInSteps.profile("Dana", 0));
        // The ":1" entry shows as the gems count and ":2" as the points balance, as the waits
        // below check.
        VcBackend.BALANCES.put(me + ":1", 120f);
        VcBackend.BALANCES.put(me + ":2", 35f);
        MainActivity main = (MainActivity) SignInSteps.toMain("g-6230", "Dana", 0);
        // This compares identity: MMKVProperty.ofUser must hand back the very MMKV instance opened
        // under "user_" plus the user's id.
        assertSame("per-user values go to the signed-in user's store", MMKV.mmkvWithID("user_" + me),
                MMKVProperty.ofUser("KEY_ANY", 0).getMmkv());

        main.binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex()).select();
        MeFragment meTab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) meTab = (MeFragment) f;
        assertNotNull("the last tab is the Me tab", meTab);
        MeFragment tab = meTab;
        // The ID is polled because it arrives from the server after the tab shows; it reads "ID:"
        // followed by the number.
        SignInSteps.until("the ID", () -> tab.binding.tvId.getText().toString().equals("ID:" + me));
        SignInSteps.until("the gems", () -> tab.binding.tvGemsMaleCount.getText().toString().equals("120"));
        // Only the leading "35" is checked, so whatever follows it in the shown balance does not
        // matter.
        SignInSteps.until("the points", () -> tab.binding.tvBalance.getText().toString().startsWith("35"));
        assertEquals("Dana", tab.binding.tvNickname.getText().toString());
        assertEquals("a man's gem card", View.VISIBLE, tab.binding.clGemsMale.getVisibility());
        AppStart.report(main, new File("target/me-vc.png"));

        tab.binding.tvId.performClick();
        // The copied text is the bare id, without the "ID:" prefix that the view shows.
        assertEquals(String.valueOf(me), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // The two arrays pair by index: each click must start the screen at the same index, in
        // this order, because each check takes the next started screen.
        View[] entries = {tab.binding.civAvatar, tab.binding.tvSetting, tab.binding.clFans, tab.binding.ivAuthState, tab.binding.clGemsMale};
        Class<?>[] screens = {EditProfileActivity.class, SettingActivity.class, FansActivity.class, AuthenticationIntroActivity.class, BuyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), SignInSteps.awaitStarted(app).getComponent().getClassName());
        }
    }
}
