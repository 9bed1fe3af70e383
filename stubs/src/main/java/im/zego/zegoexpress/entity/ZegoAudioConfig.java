// Stand-in for the Zego Express SDK entity ZegoAudioConfig: audio encoding settings (public fields as in the SDK).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioCodecID;

public class ZegoAudioConfig {
    public int bitrate = 48;
    public ZegoAudioCodecID codecID = ZegoAudioCodecID.DEFAULT;
}
