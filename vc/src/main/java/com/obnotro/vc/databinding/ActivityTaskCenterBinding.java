package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.NewMaxHeightRecyclerView;

/**
 * Binding for the task center; it holds both a plain task list and a height-capped scrolling task
 * list.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NewMaxHeightRecyclerView scrollTaskList;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The count, hint, points, time and title texts are accepted but only subtitleText is stored.
     */
    public ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout topLayout,
            @NonNull ImageView avatarImage, @NonNull RecyclerView taskList,
            @NonNull NewMaxHeightRecyclerView scrollTaskList, @NonNull TextView countText,
            @NonNull TextView hintText, @NonNull TextView pointsText,
            @NonNull TextView subtitleText, @NonNull TextView timeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.scrollTaskList = scrollTaskList;
        this.taskList = taskList;
        this.subtitleText = subtitleText;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
