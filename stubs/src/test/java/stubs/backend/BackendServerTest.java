package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** App 1's requests built the way its interceptors build them, sent over TLS through the stand-in's proxy. */
public class BackendServerTest {

    private static final byte[] BASE = Base64.getDecoder().decode(VcBackend.BASE_DES);
    private static final byte[] ACCOUNT = Base64.getDecoder().decode(VcBackend.ACCOUNT_SECRET);

    @BeforeClass
    public static void up() {
        BackendServer.start();
    }

    @AfterClass
    public static void down() {
        BackendServer.stop();
    }

    @Test
    public void signedConfigRequestIsAnsweredAndBadSignatureRefused() throws Exception {
        JsonObject ok = api("GET", "/api/v1/app/config", null, null, false);
        assertEquals(0, ok.get("code").getAsInt());
        assertEquals(60, ok.getAsJsonObject("data").get("diamonds_per_minute_of_chat").getAsInt());
        JsonObject bad = api("GET", "/api/v1/app/config", null, null, true);
        assertEquals(VcBackend.BAD_REQUEST, bad.get("code").getAsInt());
    }

    @Test
    public void smsLoginThenApiLoginThenRenewal() throws Exception {
        String phone = "15550001111";
        assertEquals("SUCCESS", result(account("/api/v3/mobile/verification_code", "{\"phonenumber\":\"" + phone + "\"}")));
        String code = VcBackend.lastCode(phone);
        assertNotNull(code);
        assertEquals("SUCCESS", result(account("/api/v3/mobile/verification_code/" + code, "{\"phonenumber\":\"" + phone + "\"}")));
        JsonObject login = account("/v3/mobile/login/verification_code", "{\"phonenumber\":\"" + phone + "\",\"auto_register\":true}");
        assertEquals("SUCCESS", result(login));
        String accessToken = JsonParser.parseString(login.get("token").toString()).getAsJsonObject().get("access_token").getAsString();

        JsonObject user = api("POST", "/api/v2/user/login", "{\"account_token\":\"" + accessToken + "\",\"login_type\":1}", null, false);
        assertEquals(0, user.get("code").getAsInt());
        String token = user.getAsJsonObject("data").get("token").getAsString();
        assertEquals(0, api("POST", "/api/v1/user/login_extend", "", token, false).get("code").getAsInt());
        assertEquals(VcBackend.BAD_TOKEN, api("POST", "/api/v1/user/login_extend", "", "not-issued", false).get("code").getAsInt());
    }

    /** As SignatureInterceptor2 + SignatureInterceptor + DesCryptoInterceptor do it; returns the decrypted envelope. */
    private static JsonObject api(String method, String path, String json, String token, boolean badSignature) throws Exception {
        String device = VcBackend.hex(VcBackend.des(Cipher.ENCRYPT_MODE, BASE, "{\"type\":1}".getBytes(StandardCharsets.UTF_8)));
        String query = "app_key=" + VcBackend.BASE_KEY + "&device=" + device + "&timestamp=" + System.currentTimeMillis();
        String body = json == null ? "" : VcBackend.hex(VcBackend.des(Cipher.ENCRYPT_MODE, BASE, json.getBytes(StandardCharsets.UTF_8)));
        String signature = VcBackend.hmacHex(VcBackend.BASE_SECRET, method + "\n" + path + "\n" + query + "\n" + body);
        HttpURLConnection c = (HttpURLConnection) new URL("https://api." + BackendServer.domain() + path + "?" + query).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Signature", badSignature ? "00" + signature.substring(2) : signature);
        c.setRequestProperty("X-Crypto", "des");
        if (token != null) c.setRequestProperty("X-Auth-Token", token);
        byte[] answer = exchange(c, json == null ? null : body.getBytes(StandardCharsets.UTF_8));
        assertEquals("des", c.getHeaderField("x-crypto"));
        return JsonParser.parseString(new String(VcBackend.des(Cipher.DECRYPT_MODE, BASE, answer), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** As account/** and app/crypto/DesInterceptor do it (basic auth, fixed signature, raw DES body). */
    private static JsonObject account(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://account." + BackendServer.domain() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Crypto", "des");
        c.setRequestProperty("X-Signature", VcBackend.ACCOUNT_SIGN);
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                (VcBackend.ACCOUNT_CID + ":" + VcBackend.ACCOUNT_CSECRET).getBytes(StandardCharsets.US_ASCII)));
        byte[] answer = exchange(c, VcBackend.des(Cipher.ENCRYPT_MODE, ACCOUNT, json.getBytes(StandardCharsets.UTF_8)));
        return JsonParser.parseString(new String(VcBackend.des(Cipher.DECRYPT_MODE, ACCOUNT, answer), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] exchange(HttpURLConnection c, byte[] body) throws Exception {
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static String result(JsonObject answer) {
        return answer.getAsJsonObject("error_result").get("error_code").getAsString();
    }
}
