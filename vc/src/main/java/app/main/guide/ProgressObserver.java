/*
 * Feeds each progress value, as posted by ProgressHandlerCallback, into the line indicator of the
 * guide activity's layout.
 */
package app.main.guide;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityFemaleNewUserGuideBinding;
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity;
import com.obnotro.vc.widget.LineIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver implements Observer {
    public final FemaleNewUserGuideActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Float progress = (Float) obj;
        ActivityFemaleNewUserGuideBinding binding = activity.binding;
        // The binding is a late-initialized property, so reading it before it is set throws an
        // uninitialized-property exception instead of drawing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LineIndicator lineIndicator = binding.lineIndicator;
        // The value is passed on as received; ProgressHandlerCallback caps it at 1.0.
        lineIndicator.setupProgress(progress);
    }

    public ProgressObserver(FemaleNewUserGuideActivity femaleNewUserGuideActivity) {
        this.activity = femaleNewUserGuideActivity;
    }
}
