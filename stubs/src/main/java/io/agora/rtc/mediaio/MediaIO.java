// Stand-in for Agora RTC 3.x MediaIO: capture and buffer type codes of custom video sources.
package io.agora.rtc.mediaio;

public class MediaIO {
    public enum CaptureType {
        UNKNOWN(-1), CAMERA(0), SCREEN(1);

        private final int value;

        CaptureType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum BufferType {
        BYTE_BUFFER(1), BYTE_ARRAY(2), TEXTURE(3);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
