// Stand-in for the Tencent IM SDK's V2TIMConversation: one C2C conversation of the in-process IM store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>(); // oldest first
    int unreadCount;
    V2TIMMessage lastMessage;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    /** The peer's nickname if its profile has one, else its user id. */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(userID);
        return info != null && info.getNickName() != null && !info.getNickName().isEmpty() ? info.getNickName() : userID;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().profile(userID);
        return info != null ? info.getFaceUrl() : null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
