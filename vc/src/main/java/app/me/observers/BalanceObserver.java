/*
 * Writes each float balance from a LiveData into MeFragment's tvBalance text view; if the
 * fragment's binding is not yet set, the Kotlin runtime throws an uninitialized-property
 * exception.
 */
package app.me.observers;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BalanceObserver implements Observer {
    public final MeFragment fragment;

    public BalanceObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Float f = (Float) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            // String.valueOf keeps the decimal part, so 12.0 shows as "12.0", and a null value
            // prints "null".
            fragmentMeBinding.tvBalance.setText(String.valueOf(f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
