/*
 * Waits for a ready flag: on true, it initializes UserInfoMgr's user data and then logs in the IM
 * session with a null argument; false does nothing.
 */
package app.user.info;

import androidx.lifecycle.Observer;

import app.im.session.ImSessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReadyObserver implements Observer {
    public final UserInfoMgr host;

    public ReadyObserver(UserInfoMgr userInfoMgr) {
        this.host = userInfoMgr;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A null emission fails this check rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            host.initUserData();
            ImSessionManager.INSTANCE.login(null);
        }
    }
}
