/*
 * Shows or hides MeFragment's viewTaskRedPoint directly from a Boolean LiveData: true shows it and
 * false hides it. The binding must be set before the first emission, or the Kotlin runtime throws
 * an uninitialized-property exception.
 */
package app.me.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;

import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TaskRedPointObserver implements Observer {
    public final MeFragment fragment;

    public TaskRedPointObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            View view = fragmentMeBinding.viewTaskRedPoint;
            Intrinsics.checkNotNullExpressionValue(view, "binding.viewTaskRedPoint");
            // A null emission fails this Kotlin null check instead of hiding the dot.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            ViewExtensions.setVisible(view, bool.booleanValue());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
