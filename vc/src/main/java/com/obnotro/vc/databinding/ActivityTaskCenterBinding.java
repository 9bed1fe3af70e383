/*
 * Lets the task center's code reach its header, avatar, both task lists, subtitle and points text
 * through fields. inflate creates the layout and passes the root to bind, which looks up eleven
 * required children in order and throws on the first one absent. The constructor keeps only some
 * of them, so the layout must still contain the count, hint, time and title texts even though no
 * field exposes them. getRoot returns the root that bind received.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.MaxHeightRecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
    public final MaxHeightRecyclerView scrollTaskList;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView pointsText;

    /**
     * tvSubmit is not looked up on its own; the constructor sets it to the same view as
     * pointsText.
     */
    @NonNull
    public final TextView tvSubmit;

    /**
     * The count, hint, points, time and title texts are accepted but only subtitleText is stored.
     */
    public ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout topLayout,
            @NonNull ImageView avatarImage, @NonNull RecyclerView taskList,
            @NonNull MaxHeightRecyclerView scrollTaskList, @NonNull TextView countText,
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
        this.pointsText = pointsText;
        // Both names refer to the single TextView found under points_text, so text or listeners
        // set through tvSubmit change that view.
        this.tvSubmit = pointsText;
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment happens below, which keeps the returned view the root itself.
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is set before every lookup, so a break leaves it on the failing id. If task_list is
        // absent, the exception names task_list, and scroll_task_list and the later ids are not
        // searched.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.task_list;
            RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
            if (taskList == null) {
                break missingId;
            }

            id = R.id.scroll_task_list;
            MaxHeightRecyclerView scrollTaskList = ViewBindings.findChildViewById(rootView, id);
            if (scrollTaskList == null) {
                break missingId;
            }

            // count_text, hint_text, time_text and title_text are required here even though the
            // constructor drops them; removing any of them from the layout makes bind throw.
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.points_text;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after all
            // eleven lookups succeed.
            return new ActivityTaskCenterBinding((LinearLayout) rootView, contentLayout, topLayout, avatarImage, taskList, scrollTaskList, countText, hintText, pointsText, subtitleText, timeText, titleText);
        }
        // Runs only after a break; getResourceName turns the failing id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
