// Stand-in for the Zego Express SDK entity ZegoVideoFrameParam: video frame description (public fields as in the SDK).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;

public class ZegoVideoFrameParam {
    public ZegoVideoFrameFormat format = ZegoVideoFrameFormat.UNKNOWN;
    public int width;
    public int height;
    public int rotation;
}
