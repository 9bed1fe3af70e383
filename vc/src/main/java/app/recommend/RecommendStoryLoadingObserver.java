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
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A null emission throws here through the unboxing.
        if (!bool.booleanValue()) {
            manager.resetFilter();
            kotlinx.coroutines.BuildersKt.launch(manager.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitRecommendCoroutine(null));
        } else {
            manager.loadFilter();
        }
    }
}
