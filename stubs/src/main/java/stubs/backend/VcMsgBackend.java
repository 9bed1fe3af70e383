// Stand-in for app 1's (com.obnotro.vc) routes of the Messages tab and Settings: follows and fans (from
// VcProfileBackend's follows), the block list (its mutes), the user config (accept video), e-mail binding by a
// 6-digit code, and account deletion. Answers from its own state, beside VcBackend's accounts and profiles.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.VcBackend.Refused;

public final class VcMsgBackend {

    /** Each user's config (/user/config, UserConfig's JSON names); none = accepts video. */
    public static final Map<Long, JsonObject> CONFIGS = new ConcurrentHashMap<>();
    /** The last code sent to an e-mail address (what the user would read off the mail). */
    public static final Map<String, String> EMAIL_CODES = new ConcurrentHashMap<>();
    /** Users whose account was deleted. */
    public static final java.util.Set<Long> DELETED = ConcurrentHashMap.newKeySet();
    private static final SecureRandom RANDOM = new SecureRandom();

    private VcMsgBackend() {
    }

    static void install() {
        route("GET", "/api/v1/user/my_follow", (c, body, user) -> page(user, true, false));
        route("GET", "/api/v1/user/fans", (c, body, user) -> page(user, false, false));
        route("GET", "/api/v1/user/my_mute", (c, body, user) -> page(user, false, true));
        route("GET", "/api/v1/user/config", (c, body, user) -> {
            JsonObject config = CONFIGS.get(user);
            if (config != null) return config;
            JsonObject d = new JsonObject();
            d.addProperty("accept_video", true);
            d.addProperty("accept_notify", true);
            return d;
        });
        route("POST", "/api/v1/user/config", (c, body, user) -> {
            JsonObject config = CONFIGS.computeIfAbsent(user, u -> new JsonObject());
            for (String k : body.keySet()) if (!body.get(k).isJsonNull()) config.add(k, body.get(k));
            return new JsonObject();
        });
        route("POST", "/api/v1/user/send_verification_code", (c, body, user) -> {
            String email = VcBackend.str(body, "contact");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(VcBackend.BAD_REQUEST, "not an e-mail address");
            EMAIL_CODES.put(email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return new JsonObject();
        });
        route("POST", "/api/v1/user/verify_code", (c, body, user) -> {
            String email = VcBackend.str(body, "email");
            if (!VcBackend.str(body, "code").equals(EMAIL_CODES.get(email))) throw new Refused(VcBackend.BAD_REQUEST, "wrong code");
            EMAIL_CODES.remove(email);
            JsonObject init = VcBackend.profiles.get(user);
            if (init != null) init.addProperty("email", email);
            return new JsonObject();
        });
        route("DELETE", "/api/v1/user", (c, body, user) -> {
            DELETED.add(user);
            VcBackend.profiles.remove(user);
            return new JsonObject();
        });
    }

    /** One page (the whole list) of the users that {@code user} follows, that follow it, or that it muted. */
    private static JsonObject page(long user, boolean follows, boolean mutes) {
        JsonArray content = new JsonArray();
        for (String pair : mutes ? VcProfileBackend.MUTES : VcProfileBackend.FOLLOWS) {
            String[] ids = pair.split(":");
            long from = Long.parseLong(ids[0]), to = Long.parseLong(ids[1]);
            long other = mutes || follows ? (from == user ? to : -1) : (to == user ? from : -1);
            JsonObject init = VcBackend.profiles.get(other);
            if (init == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", other);
            p.addProperty("show_id", String.valueOf(other));
            for (String k : new String[] {"nickname", "avatar", "birthday"}) p.addProperty(k, VcBackend.str(init, k));
            p.add("gender", init.get("gender"));
            if (mutes) p.addProperty("mute_time", System.currentTimeMillis());
            VcBackend.age(p);
            content.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("content", content);
        return r;
    }

    private static void route(String method, String path, VcProfileBackendHandler h) {
        BackendServer.route("api", method, path, c -> VcBackend.api(c, (body, user) -> h.answer(c, body, user)));
    }

    interface VcProfileBackendHandler {
        Object answer(BackendServer.Call c, JsonObject body, Long user) throws Exception;
    }
}
