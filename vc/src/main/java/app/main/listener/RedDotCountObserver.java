/*
 * Updates the unread badge on the message tab from each count. It finds the tab by the index
 * MainActivity supplies, finds the badge text view in the tab's custom view, and then sets the
 * badge's visibility and text. If any of these lookups returns null, the update is skipped.
 */
package app.main.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityMainBinding;
import com.obnotro.vc.func.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows an unread count badge on the message tab.
 */
public final class RedDotCountObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // A null count throws only once the badge view has been found, when intValue() is first
        // called.
        Integer count = (Integer) obj;
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The tab index is read on each change, not stored.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(MainActivity.Companion.getMessageTabIndex());
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView view = (TextView) customView.findViewById(R.id.tv_red_dot);
                if (view != null) {
                    // Counts of zero or below hide the badge, for example 0 gives GONE and 5 gives
                    // VISIBLE; the text is still set while the badge is hidden.
                    view.setVisibility(count.intValue() > 0 ? View.VISIBLE : View.GONE);
                    // counts above 99 are shown capped
                    view.setText(count.intValue() > 99 ? "99+" : String.valueOf(count));
                }
            }
        }
    }

    public RedDotCountObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
