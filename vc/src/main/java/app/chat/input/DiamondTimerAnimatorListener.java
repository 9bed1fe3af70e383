/*
 * Drives the arc of a DeductDiamondTimeView from a ValueAnimator: on every animation frame, the
 * animator's progress becomes a sweep angle on the view.
 */
package app.chat.input;

import android.animation.ValueAnimator;

import com.obnotro.vc.widget.DeductDiamondTimeView;

import kotlin.jvm.internal.Intrinsics;

public final class DiamondTimerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeductDiamondTimeView timerView;

    public DiamondTimerAnimatorListener(DeductDiamondTimeView deductDiamondTimeView) {
        this.timerView = deductDiamondTimeView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int initialValue = DeductDiamondTimeView.initialValue;
        Intrinsics.checkNotNullParameter(timerView, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // The fraction scales a full circle: 0.25 gives 90 degrees, 0.5 gives 180 and 1 gives 360.
        timerView.setSweepAngle(valueAnimator.getAnimatedFraction() * 360.0f);
    }
}
