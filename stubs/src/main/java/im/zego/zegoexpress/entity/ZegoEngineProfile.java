// Stand-in for the Zego Express SDK entity ZegoEngineProfile: engine creation settings (public fields as in the SDK).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {
    public long appID;
    public String appSign;
    public android.app.Application application;
    public ZegoScenario scenario = ZegoScenario.DEFAULT;
}
