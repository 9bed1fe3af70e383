/*
 * Updates MeFragment's VIP-privilege label whenever the observed list changes. The emitted list is
 * ignored; the count comes from SubsPrivileges' own list, cast to ArrayList, so the label reflects
 * that shared state at call time. The label is hidden for a count of zero, and its text is
 * formatted from string pf with the count as the argument.
 */
package app.me.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import app.subs.SubsPrivileges;

import com.video.andr.R;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class PrivilegeObserver implements Observer {
    public final MeFragment fragment;

    public PrivilegeObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The cast throws ClassCastException if getPrivileges() returns a List that is not an
        // ArrayList.
        int size = ((ArrayList) SubsPrivileges.INSTANCE.getPrivileges()).size();
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            TextView textView = fragmentMeBinding.tvVipPrivilege;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvVipPrivilege");
            // Example: three privileges show the label; none hides it.
            ViewExtensions.setVisible(textView, size != 0);
            FragmentMeBinding fragmentMeBinding2 = fragment.binding;
            if (fragmentMeBinding2 != null) {
                // The text is set even when the label is hidden, so a count of 0 still formats pf
                // with 0.
                fragmentMeBinding2.tvVipPrivilege.setText(fragment.getString(R.string.pf, Integer.valueOf(size)));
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
