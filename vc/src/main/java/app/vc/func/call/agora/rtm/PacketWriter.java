/*
 * Holds a fixed 1024-byte little-endian buffer that packet parts write into.
 */
package app.vc.func.call.agora.rtm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PacketWriter {
  public ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
}
