/*
 * Switches MeFragment between two layouts from a Boolean LiveData. True hides panel clVip and
 * shows both the avatar badge ivAvatarVip and panel clVipPrivilege; false does the reverse. The
 * three views are updated in that order, re-reading fragment.binding each time, and an unset
 * binding raises the Kotlin uninitialized-property exception.
 */
package app.me.observers;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.image.ViewExtensions;

import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class VipStateObserver implements Observer {
    public final MeFragment fragment;

    public VipStateObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            ConstraintLayout constraintLayout = fragmentMeBinding.clVip;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clVip");
            // bool is unboxed here, before the null check further down, so a null emission throws
            // NullPointerException before any view changes.
            ViewExtensions.setVisible(constraintLayout, !bool.booleanValue());
            FragmentMeBinding fragmentMeBinding2 = fragment.binding;
            if (fragmentMeBinding2 != null) {
                ImageView imageView = fragmentMeBinding2.ivAvatarVip;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAvatarVip");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The badge and clVipPrivilege always take the opposite state from clVip, e.g.
                // false leaves clVip visible and both of these hidden.
                ViewExtensions.setVisible(imageView, bool.booleanValue());
                FragmentMeBinding fragmentMeBinding3 = fragment.binding;
                if (fragmentMeBinding3 != null) {
                    ConstraintLayout constraintLayout2 = fragmentMeBinding3.clVipPrivilege;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clVipPrivilege");
                    ViewExtensions.setVisible(constraintLayout2, bool.booleanValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
