/*
 * Click handler that dismisses whatever popup window the activity holds at click time and does
 * nothing when none is set.
 */
package app.chat;

import android.view.View;
import android.widget.PopupWindow;

import com.obnotro.vc.func.chat.ChatActivity;

public final class PopupDismissClickListener implements View.OnClickListener {
   public final ChatActivity activity;

   public PopupDismissClickListener(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PopupWindow popupWindow = this.activity.popupWindow;
      if (popupWindow != null) {
         popupWindow.dismiss();
      }
   }
}
