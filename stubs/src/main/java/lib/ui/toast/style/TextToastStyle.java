// Stand-in for the toast library's default style: a plain TextView with id android.R.id.message.
package lib.ui.toast.style;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TextToastStyle implements ToastStyle {
    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        return view;
    }
}
