/*
 * Shows a fixed toast message when a file view is tapped, without using the view that was tapped.
 */
package app.chat;

import android.view.View;

import com.video.andr.R;
import app.image.ToastUtils;
import app.image.ViewUtils;


public final class FileViewClickListener implements View.OnClickListener {
    /**
     * The listener keeps no state, so one shared instance serves every view.
     */
    public static final FileViewClickListener INSTANCE = new FileViewClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToastUtils.INSTANCE.showToast(ViewUtils.getString2(R.string.fv));
    }
}
