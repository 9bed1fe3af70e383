/*
 * Moves the tab bar vertically by a fraction of its own height, using the height read when the
 * runnable runs.
 */
package app.main.listener;

import android.widget.HorizontalScrollView;

import com.obnotro.vc.databinding.ActivityMainBinding;
import com.obnotro.vc.func.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabTranslateRunnable implements Runnable {
    public final MainActivity activity;
    public final float translationRatio;

    @Override
    public final void run() {
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HorizontalScrollView tabLayout = binding.tabLayout;
        // For example, a height of 150 px and a ratio of 0.5 give translationY 75, moving the bar
        // down. A ratio of 0 restores it, and a height of 0 gives no shift.
        tabLayout.setTranslationY(tabLayout.getHeight() * translationRatio);
    }

    public TabTranslateRunnable(MainActivity mainActivity, float f) {
        this.activity = mainActivity;
        this.translationRatio = f;
    }
}
