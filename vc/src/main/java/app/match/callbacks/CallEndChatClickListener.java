/*
 * Handles the chat button on the end-of-call dialog. It logs a statistics event carrying the other
 * user's id, closes the dialog and, if a current activity is available, opens the chat screen with
 * that user.
 */
package app.match.callbacks;

import android.view.View;

import com.obnotro.common.base.BaseActivity;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.match.MatchCallEndDialog;
import com.obnotro.vc.util.WindowLifecycle;

import app.statistics.StatisticsReporter;

public final class CallEndChatClickListener implements View.OnClickListener {
    public final MatchCallEndDialog dialog;
    public final UserProfile profile;

    public CallEndChatClickListener(UserProfile userProfile, MatchCallEndDialog matchCallEndDialog) {
        this.profile = userProfile;
        this.dialog = matchCallEndDialog;
    }

    @Override
    public final void onClick(View view) {
        // The user id goes in as a string in one argument slot, and the other slots stay null for
        // the reporter's defaults.
        StatisticsReporter.INSTANCE.reportWithDefaults("c000_call_end_pop_chat", null, null, null, null,
                String.valueOf(profile.getId()), null);
        // The dialog closes before the activity lookup, so it is dismissed even when no chat
        // screen can be opened.
        dialog.finish();
        BaseActivity activity = (BaseActivity) WindowLifecycle.INSTANCE.getCurrentActivity();
        if (activity != null) {
            // The chat is opened with the profile id as a string and the source tag "5".
            ChatActivity.Companion.start(activity, String.valueOf(profile.getId()), "5");
        }
    }
}
