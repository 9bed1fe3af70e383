// Stand-in for the Tencent IM SDK's V2TIMManager: an in-process IM with no server. It keeps init and login
// state and user profiles, and hands out the message, conversation and offline-push managers; callbacks run
// on the main thread as in the SDK.
package com.tencent.imsdk.v2;

import android.content.Context;

import com.tencent.imsdk.common.IMContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private V2TIMSDKConfig config = new V2TIMSDKConfig();
    private boolean initialized;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return V2TIMOfflinePushManager.INSTANCE;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    /** Starts the in-process IM; the listeners see it connected, as there is no network step. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        IMContext.getInstance().init(context);
        if (config != null) this.config = config;
        initialized = true;
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "initSDK sdkAppID=" + sdkAppID);
        IMContext.getInstance().runOnMainThread(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onConnectSuccess();
        });
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not init");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        // Any non-empty userSig is accepted without checking it, unlike the SDK, where the server
        // verifies the signature before login succeeds.
        loginUser = userID;
        synchronized (profiles) {
            if (!profiles.containsKey(userID)) profiles.put(userID, newProfile(userID));
        }
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "login " + userID);
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "logout " + loginUser);
        loginUser = null;
        success(callback);
    }

    /** The logged-in user signs in on another device: the IM drops this login and tells the listeners (onKickedOffline). */
    public void loginOnOtherDevice() {
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "kicked offline " + loginUser);
        loginUser = null;
        IMContext.getInstance().runOnMainThread(() -> {
            for (V2TIMSDKListener l : sdkListeners) l.onKickedOffline();
        });
    }

    /** The logged-in user id, or null when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    public long getServerTime() {
        // This reads the device clock, unlike the SDK, which returns the server's time as
        // calibrated after login.
        return System.currentTimeMillis() / 1000;
    }

    /** Profiles of the given users; a user that never set one gets a profile with only its id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onError(ERR_INVALID_PARAMETERS, "userIDList is empty"));
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (profiles) {
            for (String id : userIDList) {
                V2TIMUserFullInfo info = profiles.get(id);
                result.add(info != null ? info.copy() : newProfile(id));
            }
        }
        if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onSuccess(result));
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String self = loginUser;
        if (self == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (profiles) {
            V2TIMUserFullInfo stored = profiles.get(self);
            if (stored == null) profiles.put(self, stored = newProfile(self));
            stored.merge(info);
        }
        success(callback);
    }

    V2TIMUserFullInfo profile(String userID) {
        synchronized (profiles) {
            return profiles.get(userID);
        }
    }

    private static V2TIMUserFullInfo newProfile(String userID) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        return info;
    }

    void log(int level, String text) {
        V2TIMLogListener listener = config.getLogListener();
        if (listener != null && config.getLogLevel() != V2TIMSDKConfig.V2TIM_LOG_NONE && level >= config.getLogLevel()) {
            listener.onLog(level, text);
        }
    }

    static void success(V2TIMCallback callback) {
        if (callback != null) IMContext.getInstance().runOnMainThread(callback::onSuccess);
    }

    static void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onError(code, desc));
    }
}
