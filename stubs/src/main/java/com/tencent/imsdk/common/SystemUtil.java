// Stand-in for the Tencent IM SDK's SystemUtil: only md5, the lowercase hex MD5 of a string's UTF-8 bytes.
package com.tencent.imsdk.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SystemUtil {
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
