// Stand-in for the Zego Express SDK entity ZegoStream: a stream in a room (public fields as in the SDK).
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo = "";
}
