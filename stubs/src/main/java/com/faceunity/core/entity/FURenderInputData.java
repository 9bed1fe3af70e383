// Stand-in for the FaceUnity SDK's FURenderInputData: the frame (size, input texture) and render config.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.FUInputTextureEnum;

public class FURenderInputData {
    private final int width;
    private final int height;
    private FUTexture texture;
    private final FURenderConfig renderConfig = new FURenderConfig();

    public FURenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public FUTexture getTexture() { return texture; }
    public void setTexture(FUTexture texture) { this.texture = texture; }
    public FURenderConfig getRenderConfig() { return renderConfig; }

    public static class FUTexture {
        private final FUInputTextureEnum inputTextureType;
        private final int texId;

        public FUTexture(FUInputTextureEnum inputTextureType, int texId) {
            this.inputTextureType = inputTextureType;
            this.texId = texId;
        }

        public FUInputTextureEnum getInputTextureType() { return inputTextureType; }
        public int getTexId() { return texId; }
    }
}
