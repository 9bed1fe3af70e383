/*
 * On any emission, clears the per-chat first-show flag for quick messages and hides the quick
 * message panel when its binding and root exist. The emitted value itself is not used.
 */
package app.chat;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.LayoutQuickMsgBinding;
import com.obnotro.vc.func.chat.ChatActivity;

import app.image.MMKVProperty;
import app.image.ViewExtensions;

public final class QuickMsgVisibilityObserver implements Observer {
   public final ChatActivity activity;

   public QuickMsgVisibilityObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // The flag key includes the partner's uid, so it is kept separately for each chat target.
      MMKVProperty.of("KEY_FIRST_SHOW_QUICK_MSG" + activity.uid, Boolean.TRUE)
            .setValue(ChatActivity.propertyDelegates[6], Boolean.FALSE);
      // The binding and its root are each checked before hiding. The flag is written first, so it
      // changes even when nothing is hidden.
      LayoutQuickMsgBinding quickMsgBinding = activity.quickMsgBinding;
      if (quickMsgBinding != null) {
         FrameLayout root = quickMsgBinding.rootView;
         if (root != null) {
            ViewExtensions.setVisible(root, false);
         }
      }
   }
}
