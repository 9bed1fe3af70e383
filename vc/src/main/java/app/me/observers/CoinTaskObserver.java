/*
 * Reacts to a coin-task update from MeFragment's LiveData by showing or hiding the task panel
 * clTask. The posted CoinTaskVo is never read: visibility comes only from whether TaskCenterMgr's
 * singleton reports cached task data, so the value just triggers the check. SignInObserver applies
 * the same rule, so the panel reflects whichever of the two fired last.
 */
package app.me.observers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import app.task.TaskCenterMgr;

import com.obnotro.vc.bean.CoinTaskVo;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CoinTaskObserver implements Observer {
    public final MeFragment fragment;

    public CoinTaskObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CoinTaskVo coinTaskVo = (CoinTaskVo) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            ConstraintLayout constraintLayout = fragmentMeBinding.clTask;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clTask");
            // If no task data is cached when the update arrives, the panel stays hidden until a
            // later emission repeats this check.
            ViewExtensions.setVisible(constraintLayout, TaskCenterMgr.Companion.getInstance().getHasCachedTaskData());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
