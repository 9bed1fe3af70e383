/*
 * Shows a follow popup below the activity's follow icon when run, unless the activity is
 * finishing. It inflates the popup layout, makes a tap on it dismiss the window, and stores the
 * window on the activity. It then shows the follow icon and anchors the popup to it; any exception
 * along the way ends the attempt quietly.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.video.andr.R;
import com.obnotro.vc.func.chat.ChatActivity;

import app.image.ViewExtensions;
import app.image.ViewUtils;

public final class FollowPopupRunnable implements Runnable {
   public final ChatActivity activity;

   public FollowPopupRunnable(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {


      // Skips all work on a finishing activity, so no window is created for a closing screen.
      if (activity.isFinishing()) {
         return;
      }

      try {
         PopupWindow window;
         View view = LayoutInflater.from(activity).inflate(R.layout.fy, null);
         view.setOnClickListener(new PopupDismissClickListener(activity));
         // Width is 205 dp converted to pixels; the height -2 is the wrap-content layout value.
         window = new PopupWindow(view, (int) ViewUtils.dpToPx(205.0F), -2);
         // Stored on the activity before showing, so the PopupDismissClickListener attached above
         // dismisses this same window.
         activity.popupWindow = window;
         window.setFocusable(true);

         window = activity.popupWindow;
         window.setOnDismissListener(new ChatFollowDismissListener(activity));

         ImageView ivHasFollow = activity.getBinding().ivHasFollow;
         ViewExtensions.setVisible(ivHasFollow, true);

         window = activity.popupWindow;

         // The x offset is -6 dp, shifting the popup left of the icon's edge; the icon is made
         // visible just before so the anchor is shown.
         PopupWindowCompat.showAsDropDown(window, activity.getBinding().ivHasFollow, -(int) ViewUtils.dpToPx(6.0F), 0, 83);
      } catch (Exception ignored) { }
   }
}
