// Stand-in for the FaceUnity SDK's FURenderKit (the beauty renderer is native, GL and licence-bound): no
// effect is applied, so a render returns the input texture unchanged.
package com.faceunity.core.faceunity;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    private com.faceunity.core.model.facebeauty.FaceBeauty faceBeauty;

    /** The effect in use; without an authorized licence (FURenderManager) none is taken. */
    public com.faceunity.core.model.facebeauty.FaceBeauty getFaceBeauty() {
        return faceBeauty;
    }

    public void setFaceBeauty(com.faceunity.core.model.facebeauty.FaceBeauty faceBeauty) {
        if (FURenderManager.isAuthorized()) this.faceBeauty = faceBeauty;
    }

    public void release() {
        faceBeauty = null;
    }

    public String getVersion() {
        // A fixed value here; the SDK returns the version of its native library.
        return "none";
    }

    public FURenderOutputData renderWithInput(FURenderInputData input) {
        FURenderInputData.FUTexture in = input.getTexture();
        return new FURenderOutputData(in == null ? null
                : new FURenderOutputData.FUTexture(in.getTexId(), input.getWidth(), input.getHeight()));
    }
}
