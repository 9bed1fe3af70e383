// Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates messages and "sends" them into the
// in-process store (no server: a sent message is stored in the sender's conversation and the send
// callback reports success), reads C2C history and marks conversations read; receiveMessage delivers another
// user's message to the logged-in user through the listeners.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    private static V2TIMMessage create(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = UUID.randomUUID().toString().replace("-", "");
        m.timestamp = System.currentTimeMillis() / 1000;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.isSelf = true;
        m.isRead = true;
        m.elemType = elemType;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        V2TIMSoundElem e = m.soundElem = new V2TIMSoundElem();
        e.path = soundPath;
        e.duration = duration;
        e.uuid = UUID.randomUUID().toString();
        e.dataSize = soundPath == null ? 0 : (int) new File(soundPath).length();
        return m;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        V2TIMFileElem e = m.fileElem = new V2TIMFileElem();
        e.path = filePath;
        e.fileName = fileName;
        e.uuid = UUID.randomUUID().toString();
        e.fileSize = filePath == null ? 0 : (int) new File(filePath).length();
        return m;
    }

    /** The IM server's side of each message sent (the backend stand-in answers for the other users it plays): message, receiver. */
    public static volatile java.util.function.BiConsumer<V2TIMMessage, String> serverSide;

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String self = manager.getLoginUser();
        int code = self == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN
                : message == null || receiver == null || receiver.isEmpty() ? V2TIMManager.ERR_INVALID_PARAMETERS : 0;
        if (code != 0) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onError(code, code == V2TIMManager.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "invalid receiver"));
            return message == null ? null : message.msgID;
        }
        V2TIMUserFullInfo me = manager.profile(self);
        message.sender = self;
        message.userID = receiver;
        message.isSelf = true;
        message.nickName = me != null ? me.getNickName() : null;
        message.faceUrl = me != null ? me.getFaceUrl() : null;
        message.priority = priority;
        message.offlinePushInfo = offlinePushInfo;
        message.timestamp = manager.getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (!onlineUserOnly) {
            V2TIMConversationManager cm = V2TIMConversationManager.INSTANCE;
            V2TIMConversation conversation;
            boolean isNew;
            synchronized (cm.lock()) {
                conversation = cm.conversation(self, receiver);
                isNew = conversation.messages.isEmpty();
                conversation.messages.add(message);
                if (!message.isExcludedFromLastMessage()) conversation.lastMessage = message;
            }
            cm.notifyChanged(conversation, isNew);
        }
        manager.log(V2TIMSDKConfig.V2TIM_LOG_DEBUG, "sendMessage " + message.msgID + " to " + receiver);
        if (serverSide != null) serverSide.accept(message, receiver);
        if (callback != null) IMContext.getInstance().runOnMainThread(() -> {
            // A single onProgress(100) takes the place of the SDK's series of upload progress
            // values.
            if (message.soundElem != null || message.fileElem != null) callback.onProgress(100);
            callback.onSuccess(message);
        });
        return message.msgID;
    }

    /**
     * A message from another user arrives for the logged-in user (as the SDK's server push): it is stored in their
     * conversation with {@code sender}, counted unread unless excluded, and handed to the message listeners on the
     * main thread. Make the message with one of the create methods.
     */
    public void receiveMessage(V2TIMMessage message, String sender) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String self = manager.getLoginUser();
        if (self == null || message == null || sender == null) return;
        V2TIMUserFullInfo from = manager.profile(sender);
        message.sender = sender;
        message.userID = sender;
        message.isSelf = false;
        message.isRead = false;
        message.nickName = from != null ? from.getNickName() : null;
        message.faceUrl = from != null ? from.getFaceUrl() : null;
        message.timestamp = manager.getServerTime();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversationManager cm = V2TIMConversationManager.INSTANCE;
        V2TIMConversation conversation;
        boolean isNew;
        synchronized (cm.lock()) {
            conversation = cm.conversation(self, sender);
            isNew = conversation.messages.isEmpty();
            conversation.messages.add(message);
            if (!message.isExcludedFromLastMessage()) conversation.lastMessage = message;
            if (!message.isExcludedFromUnreadCount()) conversation.unreadCount++;
        }
        cm.notifyChanged(conversation, isNew);
        IMContext.getInstance().runOnMainThread(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
        });
    }

    /** Stores the edited message in place; the completion gets the message back. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<? super V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        boolean found = false;
        V2TIMConversationManager cm = V2TIMConversationManager.INSTANCE;
        V2TIMConversation conversation = null;
        if (self != null && message != null && message.userID != null) {
            synchronized (cm.lock()) {
                conversation = cm.conversation(self, message.userID);
                found = conversation.messages.contains(message);
            }
        }
        // Nothing stored is rewritten, because the found message is the same object, and
        // onRecvMessageModified is never raised. The SDK instead sends the change to its server,
        // and the other party's listeners receive it.
        if (found && conversation.lastMessage == message) cm.notifyChanged(conversation, false);
        final boolean ok = found;
        if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onComplete(
                ok ? 0 : V2TIMManager.ERR_INVALID_PARAMETERS, ok ? "" : "message not found", message));
    }

    /** Up to {@code count} messages of the C2C conversation, newest first, older than {@code lastMsg} if given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            IMContext.getInstance().runOnMainThread(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        V2TIMConversationManager cm = V2TIMConversationManager.INSTANCE;
        synchronized (cm.lock()) {
            List<V2TIMMessage> messages = cm.conversation(self, userID).messages;
            int start = lastMsg == null ? messages.size() - 1 : messages.indexOf(lastMsg) - 1;
            if (lastMsg == null || messages.contains(lastMsg)) {
                for (int i = start; i >= 0 && result.size() < count; i--) result.add(messages.get(i));
            }
        }
        IMContext.getInstance().runOnMainThread(() -> callback.onSuccess(result));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.error(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversationManager cm = V2TIMConversationManager.INSTANCE;
        V2TIMConversation conversation;
        boolean changed;
        synchronized (cm.lock()) {
            conversation = cm.conversation(self, userID);
            changed = conversation.unreadCount != 0;
            conversation.unreadCount = 0;
            // Only local flags change here. The SDK also sends a read receipt that reaches the
            // peer through onRecvC2CReadReceipt, which nothing in this stub raises.
            for (V2TIMMessage m : conversation.messages) m.isRead = true;
        }
        if (changed) cm.notifyChanged(conversation, false);
        V2TIMManager.success(callback);
    }
}
