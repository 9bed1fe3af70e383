// Stand-in for the Tencent IM SDK's V2TIMMessageReceipt: a C2C read receipt (peer user id, message id, time).
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    String userID;
    String msgID;
    long timestamp;

    public String getUserID() {
        return userID;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
