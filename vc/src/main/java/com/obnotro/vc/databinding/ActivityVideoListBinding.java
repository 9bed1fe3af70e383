/*
 * Gives an activity typed access to the views of the activity_video_list layout. inflate inflates
 * it, looks up the back button, title, recycler, other-story label and empty-state container, and
 * wraps that container in a nested LayoutEmptyVideoListBinding. The activity then attaches getRoot
 * and works through the fields.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.xrecyclerview.XRecyclerView;
import com.video.andr.R;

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

    /** The label over another user's stories (StoryVideoListActivity shows it). */
    @NonNull
    public TextView tvOtherStory;

    /**
     * Stores the views it keeps as given. tvOtherStory has no parameter here, so a binding built
     * straight through this constructor has it unset until it is assigned.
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

    /** The layout holds the views the story grid uses; the head image, VIP card and refresh text, which nothing reads, are not in it. */
    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root detached, so the caller must
        // attach getRoot itself.
        View root = inflater.inflate(R.layout.activity_video_list, null, false);
        // The empty container is resolved first because the nested binding is built from it, and
        // empty_text is searched only inside it.
        LinearLayout empty = root.findViewById(R.id.layout_empty_view);
        // The cast requires the layout's root element to be a LinearLayout, or a
        // ClassCastException is thrown.
        ActivityVideoListBinding binding = new ActivityVideoListBinding((LinearLayout) root,
                root.findViewById(R.id.back_image), null,
                new LayoutEmptyVideoListBinding(empty, empty.findViewById(R.id.empty_text)),
                root.findViewById(R.id.video_recycler), null, root.findViewById(R.id.title_text), null);
        // Assigned after construction, which is why this field is not final.
        binding.tvOtherStory = root.findViewById(R.id.tv_other_story);
        return binding;
    }
}
