/*
 * Observer that shows or hides the owner's video fragment view. An observed state of 1 makes it
 * VISIBLE, and anything else, null included, makes it GONE. The view is touched only when the
 * fragment exists, has a view, and that view has a parent.
 */
package app.agora.call.state;

import android.view.View;

import androidx.lifecycle.Observer;

public final class VideoViewVisibilityObserver implements Observer {
    public final CallStateManager owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object state) {
        View view;
        // The observed value is cast to Integer, so any other type throws ClassCastException.
        Integer num = (Integer) state;
        if (num != null && num.intValue() == 1) {
            VideoFragment videoFragment = owner.videoFragment;
            if ((videoFragment != null ? videoFragment.getView() : null) != null) {
                VideoFragment videoFragment2 = owner.videoFragment;
                View fragmentView = videoFragment2 == null ? null : videoFragment2.getView();
                // A view without a parent is left alone and keeps its current visibility.
                if (fragmentView.getParent() != null) {
                    VideoFragment videoFragment3 = owner.videoFragment;
                    view = videoFragment3 != null ? videoFragment3.getView() : null;
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        // Null or any value other than 1, for example 0 or 2, reaches this branch and hides the
        // view.
        VideoFragment videoFragment4 = owner.videoFragment;
        if ((videoFragment4 != null ? videoFragment4.getView() : null) != null) {
            VideoFragment videoFragment5 = owner.videoFragment;
            View fragmentView = videoFragment5 == null ? null : videoFragment5.getView();
            if (fragmentView.getParent() != null) {
                VideoFragment videoFragment6 = owner.videoFragment;
                view = videoFragment6 != null ? videoFragment6.getView() : null;
                view.setVisibility(View.GONE);
            }
        }
    }

    public VideoViewVisibilityObserver(CallStateManager owner) {
        this.owner = owner;
    }
}
