// Stand-in for the Zego Express SDK entity ZegoRoomRecvTransparentMessage: a received room transparent message (public fields as in the SDK).
package im.zego.zegoexpress.entity;

public class ZegoRoomRecvTransparentMessage {
    public ZegoUser sendUser;
    public byte[] content;
}
