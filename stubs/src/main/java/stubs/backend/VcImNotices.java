// Stand-in for the notices app 1's server sends its users over IM, as custom messages ({biz, id, profile,
// timestamp, data}) pushed through the IM stand-in: another user's follow (biz 100010005, from the administrator
// account) here; VcCallBackend sends the other side of calls and matches through send. A notice reaches its user
// only while that user is the one signed in to the IM stand-in.
package stubs.backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public final class VcImNotices {
    /** The system account the server's notices come from. */
    static final String ADMIN = "administrator";
    private static final AtomicLong ids = new AtomicLong(1);

    private VcImNotices() {
    }

    /** Pushes a notice of this biz, from sender, to user if user is signed in to the IM. */
    static void send(long user, String sender, String biz, JsonObject data) {
        if (!String.valueOf(user).equals(V2TIMManager.getInstance().getLoginUser())) return;
        JsonObject payload = payload(biz, data);
        payload.addProperty("id", ids.getAndIncrement());
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        messages.receiveMessage(messages.createCustomMessage(payload.toString().getBytes(StandardCharsets.UTF_8)), sender);
    }

    /** The custom-message envelope of the server's notices and the apps' commands: biz, profile, timestamp, data. */
    static JsonObject payload(String biz, JsonObject data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("biz", biz);
        payload.addProperty("profile", "prod");
        payload.addProperty("timestamp", System.currentTimeMillis());
        payload.add("data", data);
        return payload;
    }

    /** Tells target that follower now follows it (type 0) or no longer does (type 1), with the follower's profile. */
    static void followed(long follower, long target, int type) {
        JsonObject init = VcBackend.profiles.get(follower);
        if (init == null) return;
        JsonObject data = new JsonObject();
        data.addProperty("user_id", follower);
        data.addProperty("type", type);
        for (String k : new String[] {"nickname", "avatar"}) data.addProperty(k, VcBackend.str(init, k));
        data.add("gender", init.get("gender"));
        send(target, ADMIN, "100010005", data);
    }
}
