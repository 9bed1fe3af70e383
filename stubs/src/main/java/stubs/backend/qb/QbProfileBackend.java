// Stand-in for app 2's profile routes on its server (QbBackend's service): the official account (100000003), a
// user's own moments, the gifts a user received (counted as api/gift/send delivers them) and the profile fields the profile page shows beside the sign-up ones (age from the
// birthday, interests, character, voice, video and its review state).
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QbProfileBackend {
    /** Gifts received: user id -> gift id -> count. */
    private static final Map<Integer, Map<Integer, Integer>> RECEIVED = new ConcurrentHashMap<>();

    private QbProfileBackend() {
    }

    /** [to] received [count] of gift [giftId]. */
    public static void received(int to, int giftId, int count) {
        RECEIVED.computeIfAbsent(to, k -> new ConcurrentHashMap<>()).merge(giftId, count, Integer::sum);
    }

    /** The bytes uploaded under [url] (api/upload's answer), or null. */
    public static byte[] file(String url) {
        return QbBackend.file(url);
    }

    /** The official account (OfficialProfileActivity's only user). */
    public static final int OFFICIAL = 100000003;

    /** Adds the official account (a test sets the server up with it, as with the other users). */
    public static void official() {
        QbBackend.User official = new QbBackend.User(OFFICIAL, null, null);
        official.profile = new JsonObject();
        official.profile.addProperty("nickname", "Official");
        official.profile.addProperty("introduction", "News and help from the team");
        QbBackend.users.put(OFFICIAL, official);
    }

    static void install() {
        QbBackend.signedIn("/api/user/moments", (b, u, c) -> {
            QbBackend.User target = QbBackend.target(b, u);
            JsonArray list = new JsonArray();
            for (JsonObject m : QbMomentsBackend.moments()) if (m.get("userId").getAsLong() == target.id) list.add(m);
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });
        QbBackend.signedIn("/api/user/gifts", (b, u, c) -> {
            QbBackend.User target = QbBackend.target(b, u);
            JsonArray out = new JsonArray();
            for (Object[] g : QbChatBackend.GIFTS) {
                int count = RECEIVED.getOrDefault(target.id, Map.of()).getOrDefault((int) g[0], 0);
                if (count == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("giftId", (int) g[0]);
                o.addProperty("name", (String) g[1]);
                o.addProperty("count", count);
                out.add(o);
            }
            return out;
        });
    }

    /** Adds to [r] (a user's info) what the profile page shows from the profile [p]. */
    static void fill(JsonObject p, JsonObject r) {
        String birthday = QbBackend.str(p, "birthday");
        if (birthday.matches("\\d{4}-.*")) r.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
        for (String key : new String[] {"interests", "character", "videoCover", "school"}) if (p.has(key)) r.addProperty(key, QbBackend.str(p, key));
        if (p.has("videoCover")) r.addProperty("videoCoverStatus", QbBackend.str(p, "videoCover").isEmpty() ? 0 : 1);
    }
}
