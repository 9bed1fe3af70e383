// Stand-in for the FaceUnity SDK's FURenderOutputData: the rendered texture (id and size).
package com.faceunity.core.entity;

public class FURenderOutputData {
    private final FUTexture texture;

    public FURenderOutputData(FUTexture texture) {
        this.texture = texture;
    }

    public FUTexture getTexture() { return texture; }

    public static class FUTexture {
        private final int texId;
        private final int width;
        private final int height;

        public FUTexture(int texId, int width, int height) {
            this.texId = texId;
            this.width = width;
            this.height = height;
        }

        public int getTexId() { return texId; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
