// Stand-in for the Zego Express SDK entity ZegoRoomConfig: room login settings (public fields as in the SDK).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount = 0;
    public boolean isUserStatusNotify = false;
    public String token = "";
}
