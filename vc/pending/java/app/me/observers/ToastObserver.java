package app.me.observers;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.me.MeFragment;

import app.image.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A stateless toast observer, so a single shared instance is enough.
 */
public final class ToastObserver implements Observer {
    public static final ToastObserver instance = new ToastObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        Intrinsics.d(bool, "it");
        // The value chooses between two result messages. A null value fails the check above.
        if (bool.booleanValue()) {
            ToastUtils.show$default(ToastUtils.INSTANCE, R.string.x8, 0, 0, 0, 14);
        } else {
            ToastUtils.show$default(ToastUtils.INSTANCE, R.string.x7, 0, 0, 0, 14);
        }
    }
}
