/*
 * On each sign-in info update, shows MeFragment's task panel clTask only if TaskCenterMgr's
 * singleton holds cached task data. The SignInfoResponse is never inspected, even when null, and
 * only prompts the check. CoinTaskObserver uses the same rule, so the panel's state comes from
 * whichever observer fired last.
 */
package app.me.observers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import app.task.TaskCenterMgr;

import com.obnotro.vc.bean.SignInfoResponse;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SignInObserver implements Observer {
    public final MeFragment fragment;

    public SignInObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SignInfoResponse signInfoResponse = (SignInfoResponse) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            ConstraintLayout constraintLayout = fragmentMeBinding.clTask;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clTask");
            // The panel is hidden while no task data is cached; a later sign-in or coin-task
            // update checks again.
            ViewExtensions.setVisible(constraintLayout, TaskCenterMgr.Companion.getInstance().getHasCachedTaskData());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
