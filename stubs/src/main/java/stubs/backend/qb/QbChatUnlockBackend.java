// Stand-in for app 2's chat routes on its server (QbBackend's service) that the chat's rules call: unlocking a chat
// (kept per pair of users), the strike-up reports (the messages sent to a user who had not answered, and the answers),
// the cards a user holds (a chat card is used on a strike-up; a test gives them, as a reward system would) and the
// points a user earns for answering.
package stubs.backend.qb;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QbChatUnlockBackend {
    /** Unlocked chats, as "user->peer". */
    public static final Set<String> UNLOCKED = ConcurrentHashMap.newKeySet();
    /** The strike-up reports, each {from, type, uid, msgIds}. */
    public static final List<JsonObject> STRIKE_UPS = new CopyOnWriteArrayList<>();
    /** Each user's cards by name. */
    public static final Map<Integer, Map<String, Integer>> CARDS = new ConcurrentHashMap<>();
    /** Each user's points. */
    public static final Map<Integer, Integer> POINTS = new ConcurrentHashMap<>();

    private QbChatUnlockBackend() {
    }

    public static Map<String, Integer> cards(int user) {
        return CARDS.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    static void install() {
        QbBackend.signedIn("/api/chat/unlock", (b, u, c) -> {
            String peer = QbBackend.str(b, "targetId");
            if (peer == null || peer.isEmpty()) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "no target");
            UNLOCKED.add(u.id + "->" + peer);
            JsonObject r = new JsonObject();
            r.addProperty("unlocked", true);
            return r;
        });
        QbBackend.signedIn("/api/chat/strike_up", (b, u, c) -> {
            if (!b.has("list") || !b.get("list").isJsonArray()) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "no list");
            for (JsonElement e : b.getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                int type = item.get("type").getAsInt();
                if (type < 0 || type > 2) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown type");
                item.addProperty("from", u.id);
                STRIKE_UPS.add(item);
            }
            return null;
        });
        QbBackend.signedIn("/api/card/list", (b, u, c) -> cards(u.id));
        QbBackend.signedIn("/api/card/consume", (b, u, c) -> {
            Map<String, Integer> held = cards(u.id);
            synchronized (held) {
                for (JsonElement e : b.getAsJsonArray("cardList")) {
                    JsonObject card = e.getAsJsonObject();
                    int count = card.get("count").getAsInt();
                    if (count <= 0 || held.getOrDefault(QbBackend.str(card, "name"), 0) < count) throw new QbBackend.Failure(QbBackend.NO_BALANCE, "not enough cards");
                }
                for (JsonElement e : b.getAsJsonArray("cardList")) {
                    JsonObject card = e.getAsJsonObject();
                    held.merge(QbBackend.str(card, "name"), -card.get("count").getAsInt(), Integer::sum);
                }
            }
            JsonObject r = new JsonObject();
            r.add("cards", new com.google.gson.Gson().toJsonTree(held));
            return r;
        });
        QbBackend.signedIn("/api/points", (b, u, c) -> POINTS.getOrDefault(u.id, 0));
        QbBackend.signedIn("/api/points/add", (b, u, c) -> {
            int sum = 0;
            for (JsonElement e : b.getAsJsonArray("pointList")) sum += e.getAsJsonObject().get("amount").getAsInt();
            if (sum < 0) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "negative points");
            JsonObject r = new JsonObject();
            r.addProperty("points", POINTS.merge(u.id, sum, Integer::sum));
            return r;
        });
    }
}
