// Stand-in for SVGAPlayer's SVGAImageView: a plain ImageView showing an SVGADrawable (which draws
// nothing). Playback is timed like the real view (frames / fps, loops) with a ValueAnimator, so the
// SVGACallback gets onStep, onRepeat, onFinished and onPause as in the library.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward, Forward, Clear
    }

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        this(context, null, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads none of the view's XML attributes, unlike SVGAPlayer, whose view takes loopCount,
        // fillMode, clearsAfterStop, source and autoPlay from the layout.
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    /** Number of plays; 0 or less repeats forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    private SVGADrawable svgaDrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    public void startAnimation() {
        stepToFrame(0, true);
    }

    /** Shows {@code frame}; with {@code andPlay} plays on from there to the last frame. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation(false);
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        final SVGAVideoEntity item = drawable.getVideoItem();
        final int frames = Math.max(item.getFrames(), 1);
        final int start = Math.max(0, Math.min(frame, frames - 1));
        drawable.setCleared(false);
        drawable.setCurrentFrame(start);
        if (!andPlay) return;
        int fps = item.getFPS() > 0 ? item.getFPS() : 20;
        ValueAnimator a = ValueAnimator.ofInt(start, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration((frames - start) * 1000L / fps);
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(animation -> {
            int f = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(f);
            if (callback != null) callback.onStep(f, (f + 1) / (double) frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (canceled) return;
                if (fillMode == FillMode.Backward) drawable.setCurrentFrame(0);
                if (fillMode == FillMode.Clear) drawable.setCleared(true);
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        animating = true;
        a.start();
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (clear && drawable != null) drawable.setCleared(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
