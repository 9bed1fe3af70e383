package com.obnotro.vc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.video.andr.R;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import java.util.function.BooleanSupplier;

/** Steps the tests that sign in share: Google sign-in from the login screen, and waiting for the next screen. */
final class SignInSteps {
    private SignInSteps() {
    }

    /** Taps the login screen's Google button as this account and answers the sign-in screen it asks for. */
    static void google(Activity login, String id, String name, String email) {
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount(id, name, email, null));
        login.findViewById(R.id.ff).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the Google sign-in screen was asked for", chooser);
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
    }

    /** From the app's start (its media and notification permissions granted): a Google account whose profile is set up signs in and reaches the main screen. */
    static Activity toMain(String googleId, String nickname, int gender) throws Exception {
        return toMain(googleId, profile(nickname, gender));
    }

    /** The same with the account's whole /user/init body. */
    static Activity toMain(String googleId, com.google.gson.JsonObject init) throws Exception {
        String nickname = init.get("nickname").getAsString();
        Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.POST_NOTIFICATIONS);
        Activity login = harness.AppStart.follow(harness.AppStart.launch(), 3);
        userDatabase(stubs.backend.VcBackend.addUser("google:" + googleId, init));
        google(login, googleId, nickname + " Test", nickname.toLowerCase() + "@example.test");
        return harness.AppStart.start(awaitStarted(app));
    }

    /**
     * Opens this user's database in the test's own call, before the app first reaches it: the app names the file
     * with a digest whose algorithm is hidden (README, Known limits), so the test sets an in-memory database as
     * UserDatabase's instance for this id, and the app's own openForUser(id) returns early. Main code is untouched.
     */
    static void userDatabase(long userId) throws Exception {
        userDatabase(androidx.test.core.app.ApplicationProvider.getApplicationContext(), userId);
    }

    /** The same with this context for Room: a test that starts the app only afterwards passes one that doesn't create it. */
    static void userDatabase(android.content.Context context, long userId) throws Exception {
        com.obnotro.vc.database.UserDatabase db = androidx.room.Room.inMemoryDatabaseBuilder(context, com.obnotro.vc.database.UserDatabase.class)
                .allowMainThreadQueries().build();
        for (String name : new String[] {"instance", "currentUserId"}) {
            java.lang.reflect.Field f = com.obnotro.vc.database.UserDatabase.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("instance") ? db : String.valueOf(userId));
        }
    }

    /** Signs in as this account (see toMain) and opens Settings from the Me tab. */
    static com.obnotro.vc.func.setting.SettingActivity toSettings(String googleId, com.google.gson.JsonObject init) throws Exception {
        com.obnotro.vc.func.main.MainActivity main = (com.obnotro.vc.func.main.MainActivity) toMain(googleId, init);
        main.selectTab(com.obnotro.vc.func.main.MainActivity.Companion.getMineTabIndex());
        shadowOf(Looper.getMainLooper()).idle();
        com.obnotro.vc.func.me.MeFragment me = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.obnotro.vc.func.me.MeFragment) me = (com.obnotro.vc.func.me.MeFragment) f;
        assertNotNull("the Me tab is shown", me);
        me.binding.tvSetting.performClick();
        return (com.obnotro.vc.func.setting.SettingActivity) harness.AppStart.start(awaitStarted(main.getApplication()));
    }

    /** A profile as the register screen sends it (/user/init), for accounts the tests give the server: nickname, gender, birthday, country US, an avatar in the object store's CDN. */
    static com.google.gson.JsonObject profile(String nickname, int gender) {
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("nickname", nickname);
        p.addProperty("birthday", "1999-04-12");
        p.addProperty("avatar", "https://cdn.vc.test/user-img/" + nickname.toLowerCase() + ".jpg");
        p.addProperty("gender", gender);
        p.addProperty("location_country", "US");
        return p;
    }

    /** With a new 64x64 photo on the device (DeviceMedia), picks it in the album screen that host opened, and crops it on the crop screen that follows; host gets the crop's result. */
    static void pickAndCropPhoto(Activity host) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the album was opened", album);
        DeviceMedia.install("Camera", "picked.jpg");
        pickInAlbum(host, album, "the device's photo in the album");
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("the crop screen was opened", crop);
        com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity cropper =
                (com.obnotro.vc.func.userprofile.edit.AlbumPhotoCropActivity) harness.AppStart.start(crop.intent);
        until("the photo to crop", () -> cropper.binding.cropImageView.getViewBitmap() != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the app drops clicks within 500 ms of the last one
        cropper.findViewById(R.id.iv_right).performClick();
        until("the crop screen saved the photo", () -> cropper.isFinishing() && shadowOf(cropper).getResultCode() == Activity.RESULT_OK);
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    /** Starts the album screen that host opened with this request, waits for its one item (what names it), picks it and hands host the album's result. */
    static void pickInAlbum(Activity host, ShadowActivity.IntentForResult album, String what) throws Exception {
        com.obnotro.vc.func.album.SelectAlbumActivity albumScreen = (com.obnotro.vc.func.album.SelectAlbumActivity) harness.AppStart.start(album.intent);
        androidx.recyclerview.widget.RecyclerView grid = albumScreen.binding.photoList;
        until(what, () -> grid.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        until("the album answered", () -> albumScreen.isFinishing() && shadowOf(albumScreen).getResultCode() == Activity.RESULT_OK);
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(albumScreen).getResultIntent());
    }

    /** Runs the main looper until the condition holds (the app's network answers arrive on other threads). */
    static void until(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("not reached: " + what + "; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the list row (or any view) that shows this text: the text's ancestor just below a RecyclerView, else the text itself. */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The same within a view tree, such as a dialog's. */
    static void tapText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertNotNull("a view shows " + text, found.isEmpty() ? null : found.get(0));
        android.view.View v = found.get(0);
        while (v.getParent() instanceof android.view.View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? v : found.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's network callbacks to start the next screen (skipping intents without a component). */
    static Intent awaitStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            if (next == null) Thread.sleep(50);
        }
        throw new AssertionError("no next screen; toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper run until done holds (10 s at most). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out; toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }
}
