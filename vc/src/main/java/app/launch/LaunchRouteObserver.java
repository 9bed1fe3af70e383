/*
 * Observes the page mode chosen for the launch screen and routes from it. Mode 1 opens the login
 * screen and mode 2 opens the main screen, each with the launch extras bundle copied into the
 * intent. The launch activity is finished whatever the value.
 */
package app.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.launch.LaunchActivity;
import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the login screen (1) or the main screen (2) with the launch extras, then finishes the launch activity.
 */
public final class LaunchRouteObserver implements Observer {
    public final LaunchActivity activity;
    public final Bundle bundle;

    public LaunchRouteObserver(LaunchActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void onChanged(Object t) {
        // The emitted value is cast to Integer and may be null. Null, or any value other than 1 or
        // 2, starts no screen.
        Integer pageMode = (Integer) t;
        int defaultState = LaunchActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bundle, "$bundle");
        if (pageMode != null && pageMode.intValue() == 1) {
            Intent intent = new Intent(activity, LoginMainActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (pageMode != null && pageMode.intValue() == 2) {
            Intent intent2 = new Intent(activity, MainActivity.class);
            intent2.putExtras(bundle);
            activity.startActivity(intent2);
        }
        // This runs for every value, including null and unknown modes, so an unrecognised mode
        // closes the launch screen without opening another one.
        activity.finish();
    }
}
