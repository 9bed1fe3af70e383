/*
 * Shows the fan count on MeFragment only while the current UserProfile from UserInfoMgr has a
 * gender value of 0. With no profile or another gender the method returns without touching
 * tvFansCount, so the view keeps its earlier visibility and text. For a matching profile the badge
 * is visible only for a positive count and shows the count as plain digits.
 */
package app.me.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import app.user.info.UserInfoMgr;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentMeBinding;
import com.obnotro.vc.func.me.MeFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FansCountObserver implements Observer {
    public final MeFragment fragment;

    public FansCountObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserProfile value = UserInfoMgr.Companion.getInstance().userProfile.getValue();
        // The profile is read anew on each emission, so a profile change alone does not update the
        // badge; it changes on the next count.
        if (value != null && value.getGender() == 0) {
            FragmentMeBinding fragmentMeBinding = fragment.binding;
            if (fragmentMeBinding != null) {
                TextView textView = fragmentMeBinding.tvFansCount;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvFansCount");
                // A null count throws a Kotlin null-check exception here, before any view is
                // changed.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // Zero and negative counts hide the badge, yet the text below is still written,
                // e.g. 0 puts "0" into the hidden view.
                ViewExtensions.setVisible(textView, num.intValue() > 0);
                FragmentMeBinding fragmentMeBinding2 = fragment.binding;
                if (fragmentMeBinding2 != null) {
                    fragmentMeBinding2.tvFansCount.setText(String.valueOf(num));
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
}
