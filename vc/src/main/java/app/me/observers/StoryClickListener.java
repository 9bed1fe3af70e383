/*
 * Click handler bound to one row of StoryAdapter, holding the adapter, that row's position and its
 * Story. On click it passes the story to the adapter's onItemClick callback with the row position
 * turned into an index among real stories whenever the list holds a placeholder entry. With no
 * callback set, the click does nothing.
 */
package app.me.observers;

import android.view.View;

import com.obnotro.vc.bean.Story;
import com.obnotro.vc.func.me.StoryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final int position;
    public final Story story;

    public StoryClickListener(StoryAdapter storyAdapter, int i, Story story) {
        this.adapter = storyAdapter;
        this.position = i;
        this.story = story;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(story, "$story");
        // The placeholder item shifts every real story one position down
        boolean z = false;
        // The scan has no early exit, and two or more placeholders still subtract only one.
        for (Story story2 : adapter.stories) {
            if (Intrinsics.areEqual(story2.getUrl(), "FIRST_PLACE_HOLDER")) {
                z = true;
            }
        }
        if (z) {
            Function2<? super Integer, ? super Story, Unit> function2 = adapter.onItemClick;
            if (function2 != null) {
                // Example: with the placeholder at row 0, clicking row 3 reports index 2.
                function2.invoke(Integer.valueOf(i - 1), story);
                return;
            }
            return;
        }
        Function2<? super Integer, ? super Story, Unit> function22 = adapter.onItemClick;
        if (function22 != null) {
            // Without a placeholder the row position is passed unchanged.
            function22.invoke(Integer.valueOf(i), story);
        }
    }
}
