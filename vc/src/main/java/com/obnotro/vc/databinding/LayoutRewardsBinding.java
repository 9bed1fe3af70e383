/*
 * Binds the invite screen's reward block to its invite count, icon, total earnings, empty-state
 * text and XRecyclerView list. inflate creates layout_rewards and passes it to bind. An existing
 * view can also be passed to bind directly. bind checks five ids in order and throws naming the
 * first one absent, so a built binding always holds every view. The root stays private and is
 * exposed only through getRoot.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;
import com.video.andr.R;

/**
 * Binding for the invite screen's reward block (layout_rewards): the totals and the record list.
 */
public final class LayoutRewardsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView inviteCountText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView totalEarnText;

    @NonNull
    public final TextView emptyText;

    /**
     * The list is an XRecyclerView, not a plain RecyclerView, so the view under recycler_view must
     * be of that class for the assignment to hold.
     */
    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * Stores the views as given; the existence checks happen in bind.
     */
    public LayoutRewardsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView inviteCountText,
            @NonNull ImageView icon,
            @NonNull TextView totalEarnText,
            @NonNull TextView emptyText,
            @NonNull XRecyclerView recyclerView) {
        this.rootView = rootView;
        this.inviteCountText = inviteCountText;
        this.icon = icon;
        this.totalEarnText = totalEarnText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is created without container layout params and is not attached.
     */
    @NonNull
    public static LayoutRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since it receives the root through
     * addView.
     */
    @NonNull
    public static LayoutRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached explicitly below when
        // requested.
        View root = inflater.inflate(R.layout.layout_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRewardsBinding bind(@NonNull View rootView) {
        int id;
        // Order is invite_count_text, icon, total_earn_text, empty_text, recycler_view. If
        // empty_text is missing, the first three lookups succeed and the block exits with id equal
        // to R.id.empty_text.
        missingId: {
            id = R.id.invite_count_text;
            TextView inviteCountText = ViewBindings.findChildViewById(rootView, id);
            if (inviteCountText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.total_earn_text;
            TextView totalEarnText = ViewBindings.findChildViewById(rootView, id);
            if (totalEarnText == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // Last lookup; it is reached only if the four views before it were found.
            id = R.id.recycler_view;
            XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new LayoutRewardsBinding((LinearLayout) rootView, inviteCountText, icon, totalEarnText, emptyText, recyclerView);
        }
        // The message names the missing view by its full resource name, read from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
