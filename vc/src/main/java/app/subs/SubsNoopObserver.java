/*
 * Stateless, shared observer that ignores every value it receives; the single instance can serve
 * any registration.
 */
package app.subs;

import androidx.lifecycle.Observer;

public final class SubsNoopObserver implements Observer {
    public static final SubsNoopObserver INSTANCE = new SubsNoopObserver();

    @Override
    public final void onChanged(Object o) {
        // Updates are intentionally ignored.
    }
}
