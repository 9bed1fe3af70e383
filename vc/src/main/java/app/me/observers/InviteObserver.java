/*
 * Drives MeFragment's invite panel from the posted RateConfig. The panel is shown only when a
 * config is present and VcConfig's resolveRestrict() returns false; otherwise it is hidden and
 * nothing else changes. When shown, the description depends on the current user's gender value: 0
 * picks string p_ in #FFB000, anything else, including no profile, picks string pa in #BC7AEB.
 * Beyond the null check, the RateConfig contents are never read.
 */
package app.me.observers;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import app.im.user.config.VcConfig;
import app.user.info.UserInfoMgr;

import com.video.andr.R;
import com.obnotro.vc.bean.RateConfig;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class InviteObserver implements Observer {
    public final MeFragment fragment;

    public InviteObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RateConfig rateConfig = (RateConfig) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null config short-circuits, so resolveRestrict() is consulted only when a config
        // exists.
        boolean z = (rateConfig == null || VcConfig.Companion.getInstance().resolveRestrict()) ? false : true;
        FragmentMeBinding fragmentMeBinding = fragment.binding;
        if (fragmentMeBinding != null) {
            ConstraintLayout constraintLayout = fragmentMeBinding.clInvite;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clInvite");
            ViewExtensions.setVisible(constraintLayout, z);
            // A hidden panel keeps its previous description text and colour, because both are
            // rewritten only inside this branch.
            if (z) {
                // From here z is reused to mean the profile's gender equals 0, no longer that the
                // panel is visible.
                UserProfile value = UserInfoMgr.Companion.getInstance().userProfile.getValue();
                // A null profile lands in the else branch, the same as any non-zero gender.
                if (value != null && value.getGender() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    FragmentMeBinding fragmentMeBinding2 = fragment.binding;
                    if (fragmentMeBinding2 != null) {
                        fragmentMeBinding2.tvInviteDesc.setTextColor(Color.parseColor("#FFB000"));
                        FragmentMeBinding fragmentMeBinding3 = fragment.binding;
                        if (fragmentMeBinding3 != null) {
                            // Each binding access is checked again before use, so an unset binding
                            // throws the Kotlin uninitialized-property exception at whichever
                            // write reaches it first.
                            fragmentMeBinding3.tvInviteDesc.setText(fragment.getString(R.string.p_));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentMeBinding fragmentMeBinding4 = fragment.binding;
                    if (fragmentMeBinding4 != null) {
                        fragmentMeBinding4.tvInviteDesc.setTextColor(Color.parseColor("#BC7AEB"));
                        FragmentMeBinding fragmentMeBinding5 = fragment.binding;
                        if (fragmentMeBinding5 != null) {
                            fragmentMeBinding5.tvInviteDesc.setText(fragment.getString(R.string.pa));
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
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
