/*
 * Stateless load-more listener shared through the single INSTANCE. Every load-more gesture from
 * the refresh layout posts a new ReservedEventE on the default EventBus, and the subscribers
 * handle the rest.
 */
package app.recommend;

import app.agora.event.ReservedEventE;

import com.obnotro.vc.func.recommend.RecommendUserStoryActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendRefreshListener implements OnLoadMoreListener {
    public static final RecommendRefreshListener INSTANCE = new RecommendRefreshListener();

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // The layout's load-more state is not finished here; the only action taken is posting the
        // event.
        EventBus.getDefault().post(new ReservedEventE());
    }
}
