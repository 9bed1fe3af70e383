// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: keeps the push token and the app's
// foreground/background state locally (there is no push server).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnreadCount;

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        this.config = config;
        V2TIMManager.success(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        background = true;
        backgroundUnreadCount = unreadCount;
        V2TIMManager.success(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        V2TIMManager.success(callback);
    }
}
