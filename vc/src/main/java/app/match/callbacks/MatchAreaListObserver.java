/*
 * An untyped Observer that links a LiveData of lists to MatchFragment: each value is cast to List
 * and null-checked, turned into the region flag, and followed by a filter-layout refresh. A value
 * that is not a List fails the cast with ClassCastException before any check runs.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.match.MatchFragment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes a list and marks the fragment's region as enabled when the list is not empty.
 *
 * <p>Refreshes the filter layout after each change.
 */
public final class MatchAreaListObserver implements Observer {

    public final MatchFragment fragment;

    /**
     * Creates filter indicator observer.
     *
     * @param fragment MatchFragment instance
     */
    public MatchAreaListObserver(MatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Updates the region flag from the list and refreshes the filter layout.
     *
     * @param value the observed list
     */
    @Override
    public final void onChanged(Object value) {
        MatchFragment fragment = this.fragment;
        Collection collection = (List) value;
        // Fails here when the constructor was given a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check before the flag is touched; an empty list disables the
        // region and any element enables it.
        Intrinsics.checkNotNullExpressionValue(collection, "it");
        fragment.setRegionEnabled(!collection.isEmpty());
        // Runs after the flag is set so the layout reads the new value.
        fragment.refreshFilterLayout();
    }
}
