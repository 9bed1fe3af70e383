/*
 * Applies the video quality named in a decoded message to the session's RtcEngine through
 * VideoChatImpl: value 0 selects SD and value 1 selects HD.
 */
package app.agora.call;

import app.render.VideoChatApi;
import app.render.VideoChatImpl;
import app.render.VideoQuality;
import app.render.VideoQualityMessage;
import io.agora.rtc.RtcEngine;

public final class VideoQualityTask implements Runnable {
    public final UserAgoraManager session;
    public final VideoQualityMessage decodedMessage;

    @Override
    public final void run() {
        Integer num;
        // A null engine or a null videoQuality makes the task a no-op; num is assigned only when
        // the engine is non-null.
        if (session.rtcEngine == null || (num = decodedMessage.videoQuality) == null) {
            return;
        }
        int intValue = num.intValue();
        if (intValue == 0) {
            VideoChatApi videoChatApi = VideoChatImpl.getInstance();
            RtcEngine rtcEngine = session.rtcEngine;
            videoChatApi.setVideoQuality(rtcEngine, VideoQuality.SD);
            return;
        }
        // Any other value, for example 2, leaves the current quality unchanged.
        if (intValue != 1) {
            return;
        }
        VideoChatApi videoChatApi = VideoChatImpl.getInstance();
        RtcEngine rtcEngine = session.rtcEngine;
        videoChatApi.setVideoQuality(rtcEngine, VideoQuality.HD);
    }

    public VideoQualityTask(UserAgoraManager session, VideoQualityMessage decodedMessage) {
        this.session = session;
        this.decodedMessage = decodedMessage;
    }
}
