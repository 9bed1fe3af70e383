// Stand-in for app 2's gift-panel and bag routes on its server (QbBackend's service): the panel's tabs (gifts up to
// 20 coins under "Popular", dearer ones under "Luxury", which ask to confirm), the intimacy a gift adds (a tenth of
// its price), each user's bag (gift id -> count) and gifts sent from it.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QbGiftBackend {
    /** Each user's bag: gift id -> count. */
    public static final Map<Integer, Map<Integer, Integer>> BAGS = new ConcurrentHashMap<>();

    private QbGiftBackend() {
    }

    static JsonArray tabs() {
        JsonArray tabs = new JsonArray();
        String[] names = {"Popular", "Luxury"};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("name", names[i]);
            tabs.add(t);
        }
        return tabs;
    }

    /** Adds a catalogue gift's tab, type and intimacy. */
    static void describe(JsonObject gift, int id, int price) {
        gift.addProperty("tab", price <= 20 ? 1 : 2);
        if (price > 20) gift.addProperty("type", 2);
        gift.addProperty("intimacy", price / 10f);
    }

    static Map<Integer, Integer> bag(int user) {
        return BAGS.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    static void install() {
        QbBackend.signedIn("/api/bag/list", (b, u, c) -> {
            JsonArray list = new JsonArray();
            bag(u.id).forEach((id, count) -> {
                if (count <= 0) return;
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                for (Object[] g : QbChatBackend.GIFTS) if ((int) g[0] == id) o.addProperty("name", (String) g[1]);
                o.addProperty("price", QbChatBackend.price(id));
                o.addProperty("icon", QbBackend.origin() + "/files/gift" + id + ".png");
                o.addProperty("count", count);
                list.add(o);
            });
            return list;
        });
        QbBackend.signedIn("/api/bag/send", (b, u, c) -> {
            int giftId = b.has("giftId") ? b.get("giftId").getAsInt() : 0;
            int count = Math.max(1, b.has("count") ? b.get("count").getAsInt() : 1);
            int to = Integer.parseInt(QbBackend.str(b, "toUserId"));
            if (QbBackend.user(to) == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
            Map<Integer, Integer> bag = bag(u.id);
            synchronized (bag) {
                if (bag.getOrDefault(giftId, 0) < count) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "not in the bag");
                bag.merge(giftId, -count, Integer::sum);
            }
            QbProfileBackend.received(to, giftId, count);
            return null;
        });
    }
}
