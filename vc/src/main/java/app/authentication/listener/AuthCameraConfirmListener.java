/*
 * Clicking puts the activity's photoPath under the extra key "data", sets RESULT_OK and finishes
 * the screen. The activity that started this one receives the path in its result callback.
 */
package app.authentication.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

public final class AuthCameraConfirmListener implements View.OnClickListener {
    public final AuthenticationCameraActivity activity;

    public AuthCameraConfirmListener(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent();
        intent.putExtra("data", activity.photoPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
