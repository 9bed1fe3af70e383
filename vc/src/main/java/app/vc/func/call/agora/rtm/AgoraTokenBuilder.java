/*
 * Builds an RTM login token string from an app id, an app certificate, an account and a privilege
 * value. It creates a fresh RtmLoginPacket, stores it in the packet field, and grants the value
 * under kRtmLogin. It then serializes the session block and signs app id, account and that block
 * with HMAC-SHA256 keyed by the certificate. The signature, two CRC32 values and the block are
 * packed together and returned as "006" plus the app id plus their Base64 text.
 */
package app.vc.func.call.agora.rtm;

import android.util.Base64;

import app.im.message.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AgoraTokenBuilder {
  public RtmLoginPacket packet;
  
  /**
   * Arguments are app id, certificate, account and privilege value, in that order. An id or
   * certificate that fails validation returns an empty token instead of throwing.
   */
  public String buildToken(String paramString1, String paramString2, String paramString3, int paramInt) throws Exception {
    String str = "";
    RtmLoginPacket createdPacket = this.packet = new RtmLoginPacket(paramString1, paramString2, paramString3, "");
    RtmLoginPacket.MessageType messageType = RtmLoginPacket.MessageType.kRtmLogin;
    // Privileges live in a TreeMap, so a repeated key overwrites its value and keys serialize in
    // ascending order.
    createdPacket.message.privileges.put(messageType.value, paramInt);
    RtmLoginPacket rtmLoginPacket = this.packet;
    // Both the app id and the certificate must be 32 hex digits
    if (rtmLoginPacket.appId.length() != 32 || !rtmLoginPacket.appId.matches("\\p{XDigit}+"))
      return str; 
    if (rtmLoginPacket.appCertificate.length() != 32 || !rtmLoginPacket.appCertificate.matches("\\p{XDigit}+"))
      return str; 
    // The packed session block is kept in messageBytes because it is both signed here and embedded
    // again in the signed block.
    byte[] content = rtmLoginPacket.messageBytes = CommonUtils.pack(rtmLoginPacket.message);
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      // The signed bytes are the app id, then the account, then an empty extra string, then the
      // session block, each encoded with the platform default charset.
      byteArrayOutputStream.write(rtmLoginPacket.appId.getBytes());
      byteArrayOutputStream.write(rtmLoginPacket.account.getBytes());
      byteArrayOutputStream.write("".getBytes());
      byteArrayOutputStream.write(content);
    } catch (IOException iOException) {
      iOException.printStackTrace();
    } 
    byte[] signedContent = byteArrayOutputStream.toByteArray();
    SecretKeySpec secretKeySpec = new SecretKeySpec(rtmLoginPacket.appCertificate.getBytes(), "HmacSHA256");
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(secretKeySpec);
    rtmLoginPacket.signature = mac.doFinal(signedContent);
    byte[] arrayOfByte = rtmLoginPacket.account.getBytes();
    CRC32 cRC32 = new CRC32();
    cRC32.update(arrayOfByte);
    // CRC32 returns an unsigned 32-bit value in a long. The int cast keeps the low 32 bits, so a
    // value above 2147483647 becomes negative.
    rtmLoginPacket.accountCrc = (int)cRC32.getValue();
    arrayOfByte = "".getBytes();
    cRC32 = new CRC32();
    cRC32.update(arrayOfByte);
    int extraCrc = rtmLoginPacket.extraCrc = (int)cRC32.getValue();
    byte[] packed = CommonUtils.pack(rtmLoginPacket.new SignedBlock(rtmLoginPacket.signature, rtmLoginPacket.accountCrc, extraCrc, rtmLoginPacket.messageBytes));
    // Token: "006" + app id + Base64 of the signed block
    StringBuilder stringBuilder = new StringBuilder().append("006");
    stringBuilder.append(rtmLoginPacket.appId);
    // NO_WRAP keeps the Base64 text on one line, so the token contains no line breaks.
    arrayOfByte = Base64.encode(packed, Base64.NO_WRAP);
    stringBuilder.append(new String(arrayOfByte));
    return stringBuilder.toString();
  }
}
