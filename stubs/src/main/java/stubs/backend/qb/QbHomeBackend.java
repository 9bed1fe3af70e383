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
        /** Boosted to the top of the recommend tab until then; last seen online then (ms). */
        public volatile long boostEnd, onlineTime;
        public volatile boolean showOnline = true;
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
        QbBackend.CONFIG.put("premiumStarNewLogic", true);
        QbBackend.signedIn("/api/recommend/countries", (b, u, c) -> {
            JsonArray countries = new JsonArray();
            for (QbBackend.User o : QbBackend.users.values()) {
                String country = o.profile == null || o == u ? "" : QbBackend.str(o.profile, "country");
                if (!country.isEmpty() && !countries.contains(new com.google.gson.JsonPrimitive(country))) countries.add(country);
            }
            JsonObject r = new JsonObject();
            r.add("countries", countries);
            return r;
        });
        QbBackend.signedIn("/api/recommend/boosts", (b, u, c) -> {
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            for (QbBackend.User o : QbBackend.users.values()) {
                if (o.profile == null || o.extra.boostEnd < now) continue;
                JsonObject item = card(o);
                item.addProperty("endTime", o.extra.boostEnd);
                String birthday = QbBackend.str(o.profile, "birthday");
                if (birthday.matches("\\d{4}-.*")) item.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
                item.addProperty("country", QbBackend.str(o.profile, "country"));
                if (o.profile.has("videoCover")) item.addProperty("videoUrl", QbBackend.str(o.profile, "videoCover"));
                list.add(item);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
        // isYour: the stars of the gender the user meets (the other one); otherwise every star, at most count, latest online first
        QbBackend.signedIn("/api/recommend/stars", (b, u, c) -> stars(u, b.has("isYour") && b.get("isYour").getAsBoolean(),
                b.has("count") ? b.get("count").getAsInt() : 60));
        QbBackend.signedIn("/api/recommend/stars/legacy", (b, u, c) -> stars(u, false, 60));
        QbBackend.signedIn("/api/user/setting", (b, u, c) -> {
            JsonObject setting = b.has("setting") && b.get("setting").isJsonObject() ? b.getAsJsonObject("setting") : new JsonObject();
            if (setting.has("showOnline")) u.extra.showOnline = setting.get("showOnline").getAsBoolean();
            return null;
        });
        QbBackend.open("/api/kicked_offline", (b, u, c) -> {
            KICK_OFFS.add(QbBackend.str(b, "userId"));
            return null;
        });
    }

    private static JsonObject stars(QbBackend.User u, boolean yours, int count) {
        int gender = u.profile != null && u.profile.has("gender") ? u.profile.get("gender").getAsInt() : 0;
        List<QbBackend.User> found = new java.util.ArrayList<>();
        for (QbBackend.User o : QbBackend.users.values()) {
            if (o == u || o.profile == null || !o.extra.star) continue;
            int theirs = o.profile.has("gender") ? o.profile.get("gender").getAsInt() : 0;
            if (!yours || theirs != gender) found.add(o);
        }
        found.sort((x, y) -> Long.compare(y.extra.onlineTime, x.extra.onlineTime));
        JsonArray list = new JsonArray();
        for (QbBackend.User o : found.subList(0, Math.min(count, found.size()))) {
            JsonObject item = card(o);
            item.addProperty("onlineTime", o.extra.onlineTime);
            item.addProperty("vip", QbSubsBackend.isVip(o.id));
            item.addProperty("verified", QbVerifyBackend.VERIFIED.contains(o.id));
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    private static JsonObject card(QbBackend.User o) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", o.id);
        item.addProperty("nickName", QbBackend.str(o.profile, "nickname"));
        JsonArray photos = QbBackend.array(o.profile, "photos");
        item.addProperty("avatar", photos.size() == 0 ? "" : photos.get(0).isJsonObject() ? QbBackend.str(photos.get(0).getAsJsonObject(), "content") : photos.get(0).getAsString());
        return item;
    }

    private static JsonObject price(int value) {
        JsonObject p = new JsonObject();
        p.addProperty("value", Integer.toString(value));
        return p;
    }
}
