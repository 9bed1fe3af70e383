/*
 * Click listener bound to one adapter row. It captures the row position and UserProfile at
 * creation and, on click, forwards them to the adapter's ItemListener through onChatClick. It
 * implements View.OnClickListener, so it responds to whatever view registers it as a click
 * listener.
 */
package app.recommend;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.recommend.RecommendAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendItemLongClickHandler implements View.OnClickListener {
    public final RecommendAdapter adapter;
    public final int position;
    public final UserProfile userProfile;

    public RecommendItemLongClickHandler(RecommendAdapter recommendAdapter, int position, UserProfile userProfile) {
        this.adapter = recommendAdapter;
        this.position = position;
        this.userProfile = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(userProfile, "$userProfile");
        // The listener is fetched per click; when it is null the click is silently ignored, and
        // the position passed is the one captured at construction.
        RecommendAdapter.ItemListener itemListener = adapter.getListener();
        if (itemListener != null) {
            itemListener.onChatClick(position, userProfile);
        }
    }
}
