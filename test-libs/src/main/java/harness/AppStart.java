/*
 * Drives an app under Robolectric the way a person starting it would, and reports what they would
 * see. launch resolves the manifest's launcher and hands its intent to start, which builds that
 * activity to resumed and then idles the main looper so posted work has run. follow then takes
 * each intent the app started, through nextStarted, and starts it the same way, up to a hop limit.
 * visibleTexts and screenshot read the window that was reached together with the latest dialog if
 * it is showing, and report prints both.
 */
package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts an app the way its host does: the Application from the manifest, then the manifest's launcher. */
public final class AppStart {
    private AppStart() {}

    /** Builds the launcher activity that the manifest declares and runs it to the resumed state. */
    public static Activity launch() throws ClassNotFoundException {
        // The Application that Robolectric created from the manifest, so its package and package
        // manager are the app's own.
        Application app = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // With several launcher activities, the first one the package manager returns is used.
        if (found.isEmpty()) throw new IllegalStateException("the manifest declares no launcher activity");
        String name = found.get(0).activityInfo.name;
        // setClassName gives the intent an explicit component, which start needs because it reads
        // getComponent to find the class.
        main.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Builds the activity that the intent names, runs it to resumed and lets the main looper settle. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: an intent without one throws here, and a class missing from
        // the classpath throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached when it is returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity that the app started, or null. */
    public static Intent nextStarted() {
        // Idling first runs posted work, so an activity started from a posted task is already
        // recorded when the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity removes the intent it returns, so each started activity is handed
        // out once, in the order the app started them.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Follows the activities the app starts from the launcher on, until one starts no other. */
    public static Activity follow(Activity activity, int hops) throws ClassNotFoundException {
        for (int i = 0; i < hops; i++) {
            Intent next = nextStarted();
            // Stops early when the app started nothing, or started something by an implicit intent
            // that start could not build; with hops 0 the activity passed in comes back.
            if (next == null || next.getComponent() == null) break;
            activity = start(next);
        }
        return activity;
    }

    /** The texts a person sees: the shown TextViews of the activity and of the dialog on top, if any. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden container
        // drops its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones skipped, so a label holding only spaces adds
            // nothing.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window (and the dialog on top) into a PNG file; needs the NATIVE graphics mode. */
    public static File screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size is at least 1 by 1 because createBitmap rejects a zero width or height, as with
        // a window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog over the window: a 1080x1920 window and an 800x400 dialog give a
            // shift of 140 right and 760 down.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Creates any folders missing on the way to the PNG before it is written.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Prints what the start reached: the screen's class and its visible texts; saves the screenshot. */
    public static void report(Activity activity, File png) throws IOException {
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) System.out.println("  text: " + text);
        System.out.println("Screenshot: " + screenshot(activity, png).getAbsolutePath());
    }
}
