/*
 * Sets the fragment's gender icon and label from an observed integer state, with one icon and text
 * pair for each of the states 0, 1 and 2. Any other value, including null, leaves the views
 * unchanged. Each branch fetches the binding from the fragment again and skips a view when the
 * binding or that view is null, so a change arriving without views does nothing.
 */
package app.match.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import app.image.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Updates the status icon and text based on the match state.
 */
public final class MatchStatusObserver implements Observer {

    /**
     * Only the binding is read from this fragment, on every change rather than once, and each read
     * is null-checked.
     */
    public final MatchFragment fragment;

    /**
     * Creates status text observer.
     *
     * @param fragment MatchFragment instance
     */
    public MatchStatusObserver(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates status text and icon.
     *
     * <p>States 0, 1 and 2 each have their own icon and text; other values change nothing.
     *
     * @param value Match status state
     */
    @Override
    public final void onChanged(Object value) {
        // A null value fails all three state checks and reaches a bare return, so nothing is
        // updated.
        Integer num = (Integer) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Shared label holder for whichever branch runs; it stays null when the binding or
        // tvGender is missing, which skips setText.
        TextView textView = null;
        if (num == null || num.intValue() != 0) {
            if (num == null || num.intValue() != 1) {
                // State 2 is handled here, state 1 after this block, and state 0 at the end of the
                // method.
                if (num != null && num.intValue() == 2) {
                    FragmentMatchBinding fragmentMatchBinding = fragment.getBinding();
                    ImageView imageView2;
                    if (!(fragmentMatchBinding == null || (imageView2 = fragmentMatchBinding.ivGender) == null)) {
                        imageView2.setImageResource(R.drawable.rs);
                    }
                    FragmentMatchBinding fragmentMatchBinding2 = fragment.getBinding();
                    TextView textView2;
                    if (!(fragmentMatchBinding2 == null || (textView2 = fragmentMatchBinding2.tvGender) == null)) {
                        textView = textView2;
                    }
                    if (textView != null) {
                        textView.setText(ResourceUtils.getString(R.string.ci));
                        return;
                    }
                    return;
                }
                return;
            }
            FragmentMatchBinding fragmentMatchBinding3 = fragment.getBinding();
            ImageView imageView3;
            if (!(fragmentMatchBinding3 == null || (imageView3 = fragmentMatchBinding3.ivGender) == null)) {
                imageView3.setImageResource(R.drawable.t9);
            }
            FragmentMatchBinding fragmentMatchBinding4 = fragment.getBinding();
            TextView textView3;
            if (!(fragmentMatchBinding4 == null || (textView3 = fragmentMatchBinding4.tvGender) == null)) {
                textView = textView3;
            }
            if (textView != null) {
                textView.setText(ResourceUtils.getString(R.string.j3));
                return;
            }
            return;
        }
        // Reached only when the value is non-null and equal to 0.
        FragmentMatchBinding fragmentMatchBinding5 = fragment.getBinding();
        ImageView imageView;
        if (!(fragmentMatchBinding5 == null || (imageView = fragmentMatchBinding5.ivGender) == null)) {
            imageView.setImageResource(R.drawable.u6);
        }
        FragmentMatchBinding fragmentMatchBinding6 = fragment.getBinding();
        TextView textView4;
        if (!(fragmentMatchBinding6 == null || (textView4 = fragmentMatchBinding6.tvGender) == null)) {
            textView = textView4;
        }
        if (textView != null) {
            textView.setText(ResourceUtils.getString(R.string.o4));
        }
    }
}
