package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;

/**
 * Binding for the video list screen. The empty state is held as a nested binding, not a bare view,
 * so its own fields are reached through emptyLayout.
 */
public final class ActivityVideoListBinding implements ViewBinding {
    @NonNull
    public final TextView refreshText;

    @NonNull
    public final ImageView backImage;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LayoutEmptyVideoListBinding emptyLayout;

    @NonNull
    public final XRecyclerView videoRecycler;

    @NonNull
    public final TextView titleText;

    /**
     * Takes eight views but stores six. realHeadImage and layoutVideoVip are accepted and then
     * dropped, so callers cannot get them back through this binding.
     */
    public ActivityVideoListBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView backImage,
            @NonNull ImageView realHeadImage,
            @NonNull LayoutEmptyVideoListBinding emptyLayout,
            @NonNull XRecyclerView videoRecycler,
            @NonNull ConstraintLayout layoutVideoVip,
            @NonNull TextView titleText,
            @NonNull TextView refreshText) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.emptyLayout = emptyLayout;
        this.videoRecycler = videoRecycler;
        this.titleText = titleText;
        this.refreshText = refreshText;
    }

}
