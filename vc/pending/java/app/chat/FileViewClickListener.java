package app.chat;

import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import app.image.ToastUtils;

import kotlin.reflect.KProperty;

/**
 * Stateless click handler for file messages, kept as one shared instance. A click only shows a
 * toast and does not open the file.
 */
public final class FileViewClickListener implements View.OnClickListener {
    public static final FileViewClickListener INSTANCE = new FileViewClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] properties = ChatContentAdapter.FileViewHolder.properties;
        ToastUtils.show(ToastUtils.INSTANCE, R.string.fv, 0, 0, 0, 14);
    }
}
