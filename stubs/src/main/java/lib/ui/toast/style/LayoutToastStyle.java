// Stand-in for the toast library's layout style: inflates the given layout (which holds a TextView with id
// android.R.id.message); the wrapped base style is kept for callers that unwrap it.
package lib.ui.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutToastStyle implements ToastStyle {
    private final int layoutId;
    private final ToastStyle baseStyle;

    public LayoutToastStyle(int layoutId, ToastStyle baseStyle) {
        this.layoutId = layoutId;
        this.baseStyle = baseStyle;
    }

    public ToastStyle getBaseStyle() {
        return baseStyle;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
