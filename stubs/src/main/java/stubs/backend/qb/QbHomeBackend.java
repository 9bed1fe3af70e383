// Stand-in for app 2's (com.lorrebex.qb) server, continued: the after-login loads (account settings, president flag,
// star flag and tags, call price options, token renewal), the server's config keys, the show-age switch, the
// kick-off report, and accounts that tests set up with a profile. Answers from QbBackend's in-memory state.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QbHomeBackend {
    /** The server's config keys (api/config/keys); tests may change them. */
    public static final Map<String, String> CONFIG_KEYS = new ConcurrentHashMap<>();
    /** Kick-off reports received: the user ids. */
    public static final List<String> KICK_OFFS = new CopyOnWriteArrayList<>();

    private static final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();

    /** What the server keeps for an account beyond its profile. */
    public static final class Extra {
        public volatile String email = "";
        public volatile boolean cupidSwitch = true, pushEnable = true, president, star, sameGenderChat;
        public volatile String pushOptions = "";
        public volatile int priceVideo, priceAudio, chatType;
        public final List<String> tags = new CopyOnWriteArrayList<>();
    }

    private QbHomeBackend() {
    }

    /** An account signed in with Google as [googleId] (the Google account's name, its e-mail address) that has signed up with [profile] (nickname, gender, birthday, ...). */
    public static int addUser(String googleId, JsonObject profile) {
        QbBackend.User u = QbBackend.users.get(QbBackend.byGoogle.computeIfAbsent(googleId, g -> QbBackend.newUser(g, null).id));
        u.profile = profile;
        u.registerTime = System.currentTimeMillis();
        u.inviteCode = Integer.toString(u.id, 36).toUpperCase();
        return u.id;
    }

    /** An account signed in by SMS code to [phone] that has signed up with [profile]. */
    public static int addPhoneUser(String phone, JsonObject profile) {
        QbBackend.User u = QbBackend.users.get(QbBackend.byPhone.computeIfAbsent(phone, p -> QbBackend.newUser(null, p).id));
        u.profile = profile;
        u.registerTime = System.currentTimeMillis();
        u.inviteCode = Integer.toString(u.id, 36).toUpperCase();
        return u.id;
    }

    static String refreshToken(QbBackend.User user) {
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, user.id);
        return token;
    }

    static void install() {
        CONFIG_KEYS.put("Yaya_urls", "{\"help_url\":\"https://www.qb.test/help\",\"share_link\":\"https://www.qb.test/share\"}");
        CONFIG_KEYS.put("female_limitation", "20");
        CONFIG_KEYS.put("agency_entrance", "false");
        CONFIG_KEYS.put("Yaya_weektask", "{}");
        CONFIG_KEYS.put("auto_verify_similar", "{\"max\":80}");
        CONFIG_KEYS.put("verify_2reward", "false");

        QbBackend.signedIn("/api/user/settings", (b, u, c) -> {
            JsonObject r = new JsonObject();
            r.addProperty("phone", u.phone == null ? "" : u.phone);
            r.addProperty("email", u.extra.email);
            r.addProperty("cupidSwitch", u.extra.cupidSwitch);
            r.addProperty("pushEnable", u.extra.pushEnable);
            r.addProperty("pushOptions", u.extra.pushOptions);
            return r;
        });
        QbBackend.signedIn("/api/login/info", (b, u, c) -> {
            JsonObject r = new JsonObject();
            r.addProperty("isPresident", u.extra.president);
            return r;
        });
        QbBackend.signedIn("/api/login/extra", (b, u, c) -> {
            JsonObject r = new JsonObject();
            r.addProperty("isStar", u.extra.star);
            JsonArray tags = new JsonArray();
            for (String t : u.extra.tags) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", t);
                tag.addProperty("name", t);
                tags.add(tag);
            }
            r.add("tags", tags);
            return r;
        });
        QbBackend.signedIn("/api/login/option", (b, u, c) -> {
            QbBackend.User target = QbBackend.users.get(b.has("userId") ? b.get("userId").getAsInt() : u.id);
            if (target == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
            JsonObject r = new JsonObject();
            r.add("priceVideo", price(target.extra.priceVideo));
            r.add("priceAudio", price(target.extra.priceAudio));
            r.addProperty("type", target.extra.chatType);
            r.addProperty("sameGenderChat", target.extra.sameGenderChat);
            return r;
        });
        QbBackend.signedIn("/api/login/token", (b, u, c) -> {
            Integer id = refreshTokens.remove(QbBackend.str(b, "refreshToken2"));
            if (id == null || id != u.id) throw new QbBackend.Failure(QbBackend.BAD_TOKEN, "refresh token not valid");
            String token = UUID.randomUUID().toString();
            QbBackend.tokens.put(token, u.id);
            JsonObject info = new JsonObject();
            info.addProperty("token", token);
            info.addProperty("refreshToken", refreshToken(u));
            JsonObject r = new JsonObject();
            r.add("tokenInfo", info);
            return r;
        });
        QbBackend.signedIn("/api/config/keys", (b, u, c) -> {
            JsonArray items = new JsonArray();
            for (JsonElement k : QbBackend.array(b, "keys")) {
                String value = CONFIG_KEYS.get(k.getAsString());
                if (value == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("key", k.getAsString());
                item.addProperty("value", value);
                items.add(item);
            }
            JsonObject r = new JsonObject();
            r.add("items", items);
            return r;
        });
        QbBackend.signedIn("/api/user/show_age", (b, u, c) -> {
            JsonObject p = b.has("params") && b.get("params").isJsonObject() ? b.getAsJsonObject("params") : new JsonObject();
            if (!p.has("showAge")) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "showAge missing");
            u.showAge = p.get("showAge").getAsBoolean();
            return null;
        });
        QbBackend.open("/api/kicked_offline", (b, u, c) -> {
            KICK_OFFS.add(QbBackend.str(b, "userId"));
            return null;
        });
    }

    private static JsonObject price(int value) {
        JsonObject p = new JsonObject();
        p.addProperty("value", Integer.toString(value));
        return p;
    }
}
