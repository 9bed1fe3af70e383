package app.match.callbacks;

import android.widget.FrameLayout;

import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.databinding.LayoutMatchPermissionBinding;
import com.obnotro.vc.func.match.MatchFragment;
import com.obnotro.vc.func.match.MatchPermissionLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Performs a click on the frame of the fragment's permission layout, if it is present.
 */
public final class MatchPermissionClickRunnable implements Runnable {

    public final MatchFragment fragment;

    /**
     * Creates runnable for the permission frame click.
     *
     * @param fragment MatchFragment instance
     */
    public MatchPermissionClickRunnable(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clicks the permission frame.
     */
    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Each link in the chain may be null, for example when the binding is already gone. Any
        // null link makes this a no-op instead of throwing.
        FragmentMatchBinding fragmentMatchBinding = fragment.getBinding();
        if (fragmentMatchBinding != null) {
            MatchPermissionLayout matchPermissionLayout = fragmentMatchBinding.permissionLayout;
            if (matchPermissionLayout != null) {
                LayoutMatchPermissionBinding layoutMatchPermissionBinding = matchPermissionLayout.getBinding();
                if (layoutMatchPermissionBinding != null) {
                    FrameLayout frameLayout = layoutMatchPermissionBinding.flCamera;
                    if (frameLayout != null) {
                        // Runs the frame's own click listener, so it follows the same path as a
                        // user tap.
                        frameLayout.performClick();
                    }
                }
            }
        }
    }
}
