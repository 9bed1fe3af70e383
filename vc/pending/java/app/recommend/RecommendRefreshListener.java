package app.recommend;

import app.agora.event.ReservedEventE;

import com.obnotro.vc.func.recommend.RecommendUserStoryActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless pull-to-refresh listener that only posts a ReservedEventE on the default EventBus, so
 * one shared instance is enough.
 */
public final class RecommendRefreshListener implements i.i.a.a.a.d.e_2 {
    public static final RecommendRefreshListener INSTANCE = new RecommendRefreshListener();

    @Override
    public final void a(i.i.a.a.a.a.f refreshLayout) {
        int instanceCount = RecommendUserStoryActivity.instanceCount;
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        EventBus.getDefault().post(new ReservedEventE());
    }
}
