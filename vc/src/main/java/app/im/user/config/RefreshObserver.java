/*
 * Reloads the owning VcConfig each time the observed flag turns true; a false value is ignored,
 * and a null value fails the not-null check before any load.
 */
package app.im.user.config;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.Intrinsics;

public final class RefreshObserver implements Observer {

    public final VcConfig owner;

    public RefreshObserver(VcConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            owner.loadConfig();
        }
    }
}
