/*
 * Forwards every Boolean emission to MeFragment.refreshAgency(). The value itself, whether true,
 * false or null, is ignored, so each emission causes exactly one refresh.
 */
package app.me.observers;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RefreshObserver implements Observer {
    public final MeFragment fragment;

    public RefreshObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refreshAgency();
    }
}
