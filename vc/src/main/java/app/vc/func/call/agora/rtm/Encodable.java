/*
 * Contract for packet parts that write their fields into a given PacketWriter.
 */
package app.vc.func.call.agora.rtm;

public interface Encodable {
  PacketWriter encode(PacketWriter paramPacketWriter);
}
