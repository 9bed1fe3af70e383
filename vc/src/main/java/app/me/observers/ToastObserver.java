package app.me.observers;

import android.view.Gravity;
import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.me.MeFragment;

import app.image.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Stateless observer, shared through one static instance, that shows a centred toast built from
 * layout gm on each Boolean emission: string x8 for true, x7 for false. It holds no fragment, so
 * one instance can serve any number of observations.
 */
public final class ToastObserver implements Observer {
    public static final ToastObserver instance = new ToastObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] kPropertyArr = MeFragment.delegatedProperties;
        // A null emission throws a Kotlin null-check exception, so no toast appears for it.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ToastUtils.INSTANCE.showToastRes(R.string.x8, R.layout.gm, Gravity.CENTER, 0);
        } else {
            ToastUtils.INSTANCE.showToastRes(R.string.x7, R.layout.gm, Gravity.CENTER, 0);
        }
    }
}
