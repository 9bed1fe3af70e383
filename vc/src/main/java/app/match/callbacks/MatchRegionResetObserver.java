package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.func.match.MatchManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the region filter to the default region when the observed flag turns false.
 */
public final class MatchRegionResetObserver implements Observer {

    public final MatchManager manager;

    /**
     * Creates region filter reset observer.
     *
     * @param manager MatchManager instance
     */
    public MatchRegionResetObserver(MatchManager manager) {
        this.manager = manager;
    }

    /**
     * Resets the region filter.
     *
     * <p>If the flag is false, sets the region to the default region and,
     * if the region was different before, sends the cancel request.
     *
     * @param value observed flag
     */
    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Only false resets the region. A null flag would throw when unboxed.
        if (!bool) {
            // The old value is read before the reset, because it is needed for the comparison.
            AppAreaVo appAreaVo = manager.getRegion().getValue();
            MatchManager.MatchRegion matchRegion = manager.getRegion();

            AppAreaVo allRegion = MatchManager.Companion.getAllRegion();
            matchRegion.setValue(allRegion);

            // The cancel request is sent only when the region actually changed, so repeated false
            // values send nothing.
            if (!Intrinsics.areEqual(appAreaVo, allRegion)) {
                manager.sendCancelRequest();
            }
        }
    }
}
