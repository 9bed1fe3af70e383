// Full-screen quad; the input texture's transform is applied to the texture coordinates.
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
uniform mat4 transformMatrix;
varying vec2 textureCoordinate;

void main() {
    gl_Position = aPosition;
    textureCoordinate = (transformMatrix * aTextureCoord).xy;
}
