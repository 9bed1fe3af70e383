/*
 * Shared runnable that, when no activities are started, sets 2 on WindowLifecycle's unsticky state
 * LiveData and flags a pending invite check.
 */
package app.chat.room.controller;

import com.obnotro.vc.util.WindowLifecycle;

public final class WindowLifecycleTickRunnable implements Runnable {
    public static final WindowLifecycleTickRunnable instance = new WindowLifecycleTickRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        if (WindowLifecycle.INSTANCE.getStartedActivityCount() == 0) {
            // LiveData.setValue must run on the main thread, so this runnable has to be posted
            // there.
            WindowLifecycle.INSTANCE.getUnstickyStateLiveData().setValue(2);
            WindowLifecycle.INSTANCE.setPendingInviteCheck(true);
        }
    }
}
