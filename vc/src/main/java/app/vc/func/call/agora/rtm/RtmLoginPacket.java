/*
 * Holds the inputs and intermediate results of one RTM login token: the ids, a session block with
 * salt, expiry and privileges, its serialized bytes, the HMAC signature and two CRC values.
 * AgoraTokenBuilder fills these fields in order. It serializes SessionBlock first and SignedBlock
 * last, and both blocks write little-endian values through PacketWriter.
 */
package app.vc.func.call.agora.rtm;

import android.os.SystemClock;

import app.image.ServerTimeSync;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RtmLoginPacket {
  public byte[] messageBytes;
  
  public int accountCrc;
  
  public int extraCrc;
  
  public String appId;
  
  public String account;
  
  public String appCertificate;
  
  public SessionBlock message;
  
  public byte[] signature;
  
  public class SessionBlock implements Encodable {
    public int salt;
    
    public int expireTimestamp;
    
    public TreeMap<Short, Integer> privileges;
    
    public SessionBlock() {
      // A new SecureRandom salt per block makes two tokens for the same inputs differ.
      this.salt = (new SecureRandom()).nextInt();
      long l2;
      // Prefer the server-synchronized clock when available
      if (ServerTimeSync.synced) {
        long l1 = ServerTimeSync.offset;
        // Both branches yield milliseconds, which the expiry below turns into seconds.
        l2 = SystemClock.elapsedRealtime() + l1;
      } else {
        l2 = System.currentTimeMillis();
      } 
      // The expiry is 35 seconds past the current time in seconds. For example, a clock of
      // 10,000,500 ms gives 10,000 + 35 = 10,035.
      this.expireTimestamp = (int)(l2 / 1000L) + 35;
      this.privileges = new TreeMap<Short, Integer>();
    }
    
    @Override
    public PacketWriter encode(PacketWriter param1PacketWriter) {
      int j;
      param1PacketWriter.buffer.putInt(this.salt);
      param1PacketWriter.buffer.putInt(this.expireTimestamp);
      // Layout is the salt and expiry as 4-byte ints, a 2-byte count, then a 2-byte key and a
      // 4-byte value per privilege. One privilege makes 4+4+2+6 = 16 bytes.
      param1PacketWriter.buffer.putShort((short)this.privileges.size());
      Iterator<Map.Entry<Short, Integer>> iterator = this.privileges.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<Short, Integer> entry = iterator.next();
        int k = entry.getKey().shortValue();
        param1PacketWriter.buffer.putShort((short)k);
        j = entry.getValue().intValue();
        param1PacketWriter.buffer.putInt(j);
      } 
      return param1PacketWriter;
    }
  }
  
  public class SignedBlock implements Encodable {
    public byte[] signature;
    
    public int accountCrc;
    
    public int extraCrc;
    
    public byte[] content;
    
    public SignedBlock(byte[] param1ArrayOfbyte1, int param1Int1, int param1Int2, byte[] param1ArrayOfbyte2) {
      this.signature = param1ArrayOfbyte1;
      this.accountCrc = param1Int1;
      this.extraCrc = param1Int2;
      this.content = param1ArrayOfbyte2;
    }
    
    @Override
    public PacketWriter encode(PacketWriter param1PacketWriter) {
      byte[] arrayOfByte1 = this.signature;
      // Each byte array is preceded by its length as a 2-byte short. With a 32-byte HMAC-SHA256
      // signature and a 16-byte session block, the block is 2+32+4+4+2+16 = 60 bytes.
      short s1 = (short)arrayOfByte1.length;
      param1PacketWriter.buffer.putShort(s1);
      param1PacketWriter.buffer.put(arrayOfByte1);
      param1PacketWriter.buffer.putInt(this.accountCrc);
      param1PacketWriter.buffer.putInt(this.extraCrc);
      int j = this.content.length;
      param1PacketWriter.buffer.putShort((short)j);
      byte[] arrayOfByte2 = this.content;
      param1PacketWriter.buffer.put(arrayOfByte2);
      return param1PacketWriter;
    }
  }
  
  public enum MessageType {
    /**
     * The code 1000 fits in a short and becomes the privilege key.
     */
    kRtmLogin(1000);
    
    public short value;
    
    MessageType(int param1Int2) {
      this.value = (short)param1Int2;
    }
  }
  
  /**
   * The parameter order differs from the field order: the second argument is the certificate and
   * the third is the account. Creating the packet also creates its SessionBlock, so the salt and
   * expiry are fixed at this moment.
   */
  public RtmLoginPacket(String paramString1, String paramString2, String paramString3, String paramString4) {
    this.appId = paramString1;
    this.appCertificate = paramString2;
    this.account = paramString3;
    this.accountCrc = 0;
    this.extraCrc = 0;
    this.message = new SessionBlock();
  }
}
