/*
 * Click listener bound to one adapter row. It captures the row position and its UserProfile when
 * created and, on click, forwards both to the adapter's ItemListener through onCallClick.
 */
package app.recommend;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.recommend.RecommendAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendItemClickHandler implements View.OnClickListener {
    public final RecommendAdapter adapter;
    public final int position;
    public final UserProfile userProfile;

    public RecommendItemClickHandler(RecommendAdapter recommendAdapter, int position, UserProfile userProfile) {
        this.adapter = recommendAdapter;
        this.position = position;
        this.userProfile = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is the value captured at construction; it is not re-read from the adapter
        // at click time.
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(userProfile, "$userProfile");
        // The listener is read at click time, so one set after the row was bound still receives
        // the click. A null listener turns the click into a no-op.
        RecommendAdapter.ItemListener itemListener = adapter.getListener();
        if (itemListener != null) {
            itemListener.onCallClick(position, userProfile);
        }
    }
}
