package app.recommend;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * When story loading turns false, resets the filter and launches InitRecommendCoroutine in the
 * manager's scope; when it turns true, the saved filter is loaded again.
 */
public final class RecommendStoryLoadingObserver implements Observer {
    public final RecommendManager manager;

    public RecommendStoryLoadingObserver(RecommendManager recommendManager) {
        this.manager = recommendManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RecommendManager recommendManager = this.manager;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(recommendManager, "this$0");
        // A null emission throws here through the unboxing.
        if (!bool.booleanValue()) {
            recommendManager.resetFilter();
            kotlinx.coroutines.BuildersKt.launch(recommendManager.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitRecommendCoroutine(null));
        } else {
            recommendManager.loadFilter();
        }
    }
}
