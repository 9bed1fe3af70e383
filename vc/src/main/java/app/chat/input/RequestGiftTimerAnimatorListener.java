/*
 * Animates the arc of a RequestGiftTimerView: on each ValueAnimator frame, it sets the view's
 * sweepAngle field from the animation's progress.
 */
package app.chat.input;

import android.animation.ValueAnimator;

import com.obnotro.vc.widget.RequestGiftTimerView;

import kotlin.jvm.internal.Intrinsics;

public final class RequestGiftTimerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RequestGiftTimerView timerView;

    public RequestGiftTimerAnimatorListener(RequestGiftTimerView requestGiftTimerView) {
        this.timerView = requestGiftTimerView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int initialValue = RequestGiftTimerView.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(timerView, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // The field is written directly rather than through a setter; a fraction of 0.5 gives 180
        // degrees and 1 gives 360.
        timerView.sweepAngle = valueAnimator.getAnimatedFraction() * 360.0f;
    }
}
