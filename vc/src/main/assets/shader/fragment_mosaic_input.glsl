// Mosaic: every cell of the frame (about 24 px square) takes the colour at its centre.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform vec2 aDisplaySize;

void main() {
    vec2 cell = vec2(24.0) / max(aDisplaySize, vec2(1.0));
    vec2 coord = (floor(textureCoordinate / cell) + 0.5) * cell;
    gl_FragColor = texture2D(inputTexture, coord);
}
