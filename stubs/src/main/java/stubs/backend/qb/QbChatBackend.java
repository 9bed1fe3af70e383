// Stand-in for app 2's chat routes on its server (QbBackend's service): the gift catalogue with its ads; whom a report is about, the report
// reasons in two levels (the fifth, "Chat", takes chat messages as evidence and has no second level), and the
// reports users send, checked against those reasons and kept in order; and translations, looked up in the
// service's dictionary (an unknown text, alone or in a batch, is answered with code 1, as untranslatable).
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QbChatBackend {
    /** The user reports received, each the body as sent plus the reporter's id ("reporter"). */
    public static final List<JsonObject> USER_REPORTS = new CopyOnWriteArrayList<>();
    /** What the translation service knows: "language:text" -> translation (a test fills it, as the service's dictionary). */
    public static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();
    /** The gift catalogue: id, name, price in coins. */
    public static final Object[][] GIFTS = {{1, "Rose", 10}, {2, "Heart", 20}, {3, "Ring", 50}};
    /** Ads shown with each gift (gift id -> BannerBean JSON objects) and with gifts that have none (key 0). */
    public static final Map<Integer, List<JsonObject>> GIFT_ADS = new ConcurrentHashMap<>();

    /** What one [giftId] costs (an unknown gift costs the default price). */
    static int price(int giftId) {
        for (Object[] g : GIFTS) if ((int) g[0] == giftId) return (int) g[2];
        return QbBackend.GIFT_PRICE;
    }

    /** The reasons: key, then the second-level keys. */
    private static final String[][] TYPES = {
            {"Scam", "Asks for money", "Fake profile", "Others"},
            {"Sexual", "Nudity", "Sexual talk", "Others"},
            {"Violence", "Threats", "Hate", "Others"},
            {"Underage", "Looks under 18", "Others"},
            {"Chat"},
            {"Others"},
    };

    private QbChatBackend() {
    }

    static void install() {
        QbBackend.signedIn("/api/translate", (b, u, c) -> {
            JsonObject r = new JsonObject();
            if (b.has("texts")) {
                String lang = QbBackend.str(b, "toLang");
                JsonArray out = new JsonArray();
                for (JsonElement e : QbBackend.array(b, "texts")) out.add(TRANSLATIONS.get(lang + ":" + e.getAsString()));
                boolean known = !out.contains(com.google.gson.JsonNull.INSTANCE);
                r.addProperty("code", known ? 0 : 1);
                if (known) r.add("translations", out);
                return r;
            }
            String text = TRANSLATIONS.get(QbBackend.str(b, "targetLanguage") + ":" + QbBackend.str(b, "srcText"));
            r.addProperty("code", text == null ? 1 : 0);
            if (text != null) r.addProperty("text", text);
            return r;
        });
        QbBackend.signedIn("/api/gift/list", (b, u, c) -> {
            JsonArray gifts = new JsonArray();
            for (Object[] g : GIFTS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", (int) g[0]);
                o.addProperty("name", (String) g[1]);
                o.addProperty("price", (int) g[2]);
                o.addProperty("icon", QbBackend.origin() + "/files/gift" + g[0] + ".png");
                QbGiftBackend.describe(o, (int) g[0], (int) g[2]);
                gifts.add(o);
            }
            JsonObject ads = new JsonObject();
            GIFT_ADS.forEach((id, list) -> {
                JsonArray a = new JsonArray();
                list.forEach(a::add);
                if (id != 0) ads.add(Integer.toString(id), a);
            });
            JsonArray defaults = new JsonArray();
            GIFT_ADS.getOrDefault(0, List.of()).forEach(defaults::add);
            JsonObject r = new JsonObject();
            r.add("gifts", gifts);
            r.add("ads", ads);
            r.add("defaultAds", defaults);
            r.add("tabs", QbGiftBackend.tabs());
            return r;
        });
        QbBackend.signedIn("/api/report/target", (b, u, c) -> {
            QbBackend.User target = QbBackend.target(b, u);
            JsonObject r = new JsonObject();
            r.addProperty("userId", Integer.toString(target.id));
            r.addProperty("nickname", target.profile == null ? "" : QbBackend.str(target.profile, "nickname"));
            r.addProperty("blocked", QbMoreBackend.isBlocked(u.id, target.id));
            return r;
        });
        QbBackend.signedIn("/api/report/types", (b, u, c) -> {
            JsonArray types = new JsonArray();
            for (String[] type : TYPES) {
                JsonArray reasons = new JsonArray();
                for (int i = 1; i < type.length; i++) reasons.add(item(type[i], new JsonArray()));
                types.add(item(type[0], reasons));
            }
            return types;
        });
        QbBackend.signedIn("/api/report/user", (b, u, c) -> {
            int target = b.has("targetUserId") ? b.get("targetUserId").getAsInt() : -1;
            if (QbBackend.user(target) == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
            String first = QbBackend.str(b, "firstKey"), second = QbBackend.str(b, "secondKey");
            String[] type = null;
            for (String[] t : TYPES) if (t[0].equals(first)) type = t;
            if (type == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown reason " + first);
            if (type.length > 1 && !List.of(type).subList(1, type.length).contains(second))
                throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown reason " + second + " under " + first);
            boolean others = first.equals("Others") || second.equals("Others");
            if (others && QbBackend.str(b, "description").isBlank()) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "a description is needed");
            if (first.equals("Chat") && QbBackend.array(b, "chatRecords").isEmpty()) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "no chat evidence");
            JsonObject report = b.deepCopy();
            report.addProperty("reporter", u.id);
            USER_REPORTS.add(report);
            return null;
        });
    }

    private static JsonObject item(String key, JsonElement reasons) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("name", key);
        o.add("reasons", reasons);
        return o;
    }
}
