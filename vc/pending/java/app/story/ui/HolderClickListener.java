/*
 * Click listener holding a StoryVideoHolder; a click only confirms the holder reference is
 * non-null and has no further visible effect.
 */
package app.story.ui;

import android.view.View;

import com.obnotro.vc.func.story.StoryVideoHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final StoryVideoHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryVideoHolder storyVideoHolder = this.holder;
        int i2 = StoryVideoHolder.VIEW_TYPE;
        // Kotlin's check throws a NullPointerException if the holder passed to the constructor was
        // null.
        Intrinsics.checkNotNullParameter(storyVideoHolder, "this$0");
    }

    public HolderClickListener(StoryVideoHolder storyVideoHolder) {
        this.holder = storyVideoHolder;
    }
}
