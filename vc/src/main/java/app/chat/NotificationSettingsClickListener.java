/*
 * Opens the system notification settings for this app when clicked. If that intent cannot be
 * started, it falls back to the app details settings screen, and if both fail the click does
 * nothing. Both start with request code 9999 so a result can be matched.
 */
package app.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnotro.vc.func.chat.ChatActivity;

import app.notification.NotificationInnerMgr;

import java.util.Objects;

public final class NotificationSettingsClickListener implements View.OnClickListener {
   public final ChatActivity activity;

   public NotificationSettingsClickListener(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Only checks that the manager instance exists, throwing NullPointerException before any
      // intent is built if it does not.
      Objects.requireNonNull(NotificationInnerMgr.Companion.getInstance());
      try {
         Intent intent = new Intent();
         intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
         // The package goes under two extra keys and the uid under a third, since different
         // Android versions read different keys for this action.
         intent.putExtra("app_package", activity.getPackageName());
         intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
         intent.putExtra("app_uid", activity.getApplicationInfo().uid);
         activity.startActivityForResult(intent, 9999);
      } catch (Exception e) {
         // Fall back to the app details screen where notification settings are not reachable directly
         try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI has the form package:<name>, which tells the details screen which app
            // to open.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 9999);
         } catch (Exception ignored) {}
      }
   }
}
