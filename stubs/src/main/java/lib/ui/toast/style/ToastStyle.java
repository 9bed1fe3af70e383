// Stand-in for the toast library's style interface (a Toaster-like JitPack library, renamed lib.ui.toast
// in the app): a style makes the toast's view and says where it sits.
package lib.ui.toast.style;

import android.content.Context;
import android.view.View;

public interface ToastStyle {
    /** The toast's view; the text goes into its TextView with id android.R.id.message (or the view itself). */
    View createView(Context context);
}
