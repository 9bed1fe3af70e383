// Stand-in for the Zego Express SDK entity ZegoCustomVideoProcessConfig: custom video processing settings (public fields as in the SDK).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.GL_TEXTURE_2D;
}
