/*
 * Acts as a single shared callback for an activity launched for a result, and it takes no action
 * on that result.
 */
package app.match.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MatchResultCallback implements ActivityResultCallback {
    public static final MatchResultCallback INSTANCE = new MatchResultCallback();

    @Override
    public final void onActivityResult(Object obj) {
        // The result is not used.
        ActivityResult result = (ActivityResult) obj;
    }
}
