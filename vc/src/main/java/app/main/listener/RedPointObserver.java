/*
 * Shows or hides the red point inside the mine tab's custom view for each boolean posted. The tab
 * is found by the index MainActivity supplies; if the tab or its custom view is missing, nothing
 * changes.
 */
package app.main.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityMainBinding;
import com.obnotro.vc.func.main.MainActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the red point on the custom view of the mine tab (task center red dot).
 */
public final class RedPointObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        ActivityMainBinding binding = activity.binding;
        // The binding is late-initialized, so reading it before it is set throws instead of
        // updating the tab.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(MainActivity.Companion.getMineTabIndex());
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                View view = customView.findViewById(R.id.view_red_point);
                // The found view and the boxed flag go to the helper unchecked, so a missing view
                // or null flag is left to ViewExtensions.setVisible.
                ViewExtensions.setVisible(view, visible);
            }
        }
    }

    public RedPointObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
