// Stand-in for the FaceUnity SDK's FUAIKit: keeps the face-detection settings (no detector runs here).
package com.faceunity.core.faceunity;

public class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();
    private int faceLandmarkQuality;
    private boolean detectSmallFace;

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void faceProcessorSetFaceLandmarkQuality(int quality) {
        faceLandmarkQuality = quality;
    }

    public void fuFaceProcessorSetDetectSmallFace(boolean enable) {
        detectSmallFace = enable;
    }
}
