/*
 * Copies one float coin balance into two gem-count text views of MeFragment, one named male and
 * one female, as the same whole number. Each write re-reads fragment.binding and raises the Kotlin
 * uninitialized-property exception if it is still unset.
 */
package app.me.observers;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CoinBalanceObserver implements Observer {
    public final MeFragment fragment;

    public CoinBalanceObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Float f = (Float) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            // The int cast truncates toward zero, so 12.9 shows as "12" and -0.5 as "0"; a null
            // value fails on floatValue() with a NullPointerException.
            fragmentMeBinding.tvGemsMaleCount.setText(String.valueOf((int) f.floatValue()));
            FragmentMeBinding fragmentMeBinding2 = fragment.binding;
            if (fragmentMeBinding2 != null) {
                // Same truncated number as the male view; no gender check decides which view is
                // filled, both always are.
                fragmentMeBinding2.tvGemsFemaleCount.setText(String.valueOf((int) f.floatValue()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
