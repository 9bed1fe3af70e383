// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a user profile kept by the in-process IM stand-in.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    String userID;
    private String nickName;
    private String faceUrl;
    private Integer gender;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public String getUserID() {
        return userID;
    }

    /** As the SDK's profile: an unset name or face URL reads as empty, never null. */
    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl == null ? "" : faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender == null ? V2TIM_GENDER_UNKNOWN : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /** The live map: entries put into it are part of this profile. */
    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : customInfo;
    }

    /** Copies the fields that were set on {@code update} into this profile (as setSelfInfo does). */
    void merge(V2TIMUserFullInfo update) {
        if (update.nickName != null) nickName = update.nickName;
        if (update.faceUrl != null) faceUrl = update.faceUrl;
        if (update.gender != null) gender = update.gender;
        customInfo.putAll(update.customInfo);
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.merge(this);
        return c;
    }
}
