/*
 * Observes an integer count and writes it into a text view of the owning panel through a format
 * string resource. Updates are dropped without notice while the panel has no view or that view
 * lacks the text element.
 */
package app.match.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;

import app.image.ViewUtils;

public final class CoinCountObserver implements Observer {
    public final OnlineCountPanel owner;

    public CoinCountObserver(OnlineCountPanel onlineCountPanel) {
        this.owner = onlineCountPanel;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer count = (Integer) obj;
        View view = owner.getView();
        TextView textView;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.a4h);
        } else {
            textView = null;
        }
        if (textView != null) {
            // The count fills the format string's only argument.
            Object[] args = new Object[1];
            args[0] = count;
            textView.setText(ViewUtils.getString(R.string.dm, args));
        }
    }
}
