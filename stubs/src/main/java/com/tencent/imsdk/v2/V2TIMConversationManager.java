// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the conversation list of the in-process IM
// store (one list per logged-in user), newest first, paged by index.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** owner user id -> (peer user id -> conversation) */
    private final Map<String, Map<String, V2TIMConversation>> store = new HashMap<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            IMContext.getInstance().runOnMainThread(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all;
        synchronized (store) {
            all = new ArrayList<>(conversations(self).values());
        }
        all.removeIf(c -> c.messages.isEmpty());
        Collections.sort(all, (a, b) -> Long.compare(time(b), time(a)));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(from + Math.max(count, 0), all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to)));
        IMContext.getInstance().runOnMainThread(() -> callback.onSuccess(result));
    }

    private static long time(V2TIMConversation c) {
        return c.lastMessage != null ? c.lastMessage.timestamp : 0;
    }

    private Map<String, V2TIMConversation> conversations(String self) {
        Map<String, V2TIMConversation> map = store.get(self);
        if (map == null) store.put(self, map = new HashMap<>());
        return map;
    }

    /** The conversation of {@code self} with {@code peer}, created if absent (call with the store lock held). */
    V2TIMConversation conversation(String self, String peer) {
        Map<String, V2TIMConversation> map = conversations(self);
        V2TIMConversation c = map.get(peer);
        if (c == null) map.put(peer, c = new V2TIMConversation(peer));
        return c;
    }

    Object lock() {
        return store;
    }

    void notifyChanged(V2TIMConversation conversation, boolean isNew) {
        List<V2TIMConversation> list = Collections.singletonList(conversation);
        IMContext.getInstance().runOnMainThread(() -> {
            for (V2TIMConversationListener l : listeners) {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
            }
        });
    }
}
