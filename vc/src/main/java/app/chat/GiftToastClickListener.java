/*
 * Shared stateless click handler that shows a toast with a fixed string resource, so one instance
 * serves any number of views.
 */
package app.chat;

import android.view.View;

import com.video.andr.R;

import app.image.ToastUtils;
import app.image.ViewUtils;

public final class GiftToastClickListener implements View.OnClickListener {
   public static final GiftToastClickListener instance = new GiftToastClickListener();

   @Override
   public final void onClick(View view) {
      ToastUtils.INSTANCE.showToast(ViewUtils.getString(R.string.k8));
   }
}
