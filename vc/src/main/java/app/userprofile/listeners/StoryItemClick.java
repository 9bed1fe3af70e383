/*
 * Click listener for one story cell: on click it passes the position and story captured at
 * construction to the adapter's item-click callback, which it reads from the adapter at click
 * time.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.Story;
import com.obnotro.vc.func.userprofile.UserProfileStoryAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoryItemClick implements View.OnClickListener {
    public final UserProfileStoryAdapter adapter;
    public final int position;
    public final Story story;

    public StoryItemClick(UserProfileStoryAdapter userProfileStoryAdapter, int position, Story story) {
        this.adapter = userProfileStoryAdapter;
        this.position = position;
        this.story = story;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(story, "$story");
        Function2 function2 = adapter.getOnItemClickListener();
        // The callback is optional, so when none is set on the adapter the click does nothing.
        if (function2 != null) {
            function2.invoke(Integer.valueOf(position), story);
        }
    }
}
