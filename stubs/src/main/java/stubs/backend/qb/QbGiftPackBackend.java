// Stand-in for app 2's gift-pack routes on its server (QbBackend's service): the pack a user is offered (its gifts,
// its price in coins and its price before the offer), and its claim, which takes the coins and fills the bag.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QbGiftPackBackend {
    /** Each user's offered pack: gift id -> count, at [PRICE] coins. */
    public static final Map<Integer, Map<Integer, Integer>> PACKS = new ConcurrentHashMap<>();
    public static final int PACK_ID = 1, PRICE = 50;

    private QbGiftPackBackend() {
    }

    static void install() {
        QbBackend.signedIn("/api/gift/pack", (b, u, c) -> {
            Map<Integer, Integer> gifts = PACKS.get(u.id);
            if (gifts == null) return null;
            JsonObject pack = new JsonObject();
            pack.addProperty("id", PACK_ID);
            JsonObject price = new JsonObject();
            price.addProperty("amount", PRICE);
            pack.add("price", price);
            int origin = 0;
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> e : gifts.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("giftId", e.getKey());
                g.addProperty("amount", e.getValue());
                list.add(g);
                origin += QbChatBackend.price(e.getKey()) * e.getValue();
            }
            pack.add("gifts", list);
            pack.addProperty("originPrice", origin);
            return pack;
        });
        QbBackend.signedIn("/api/gift/pack/claim", (b, u, c) -> {
            Map<Integer, Integer> gifts = PACKS.get(u.id);
            if (gifts == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "no pack");
            synchronized (u) {
                if (u.coins < PRICE) throw new QbBackend.Failure(QbBackend.NO_BALANCE, "not enough coins");
                u.coins -= PRICE;
            }
            PACKS.remove(u.id);
            gifts.forEach((id, count) -> QbGiftBackend.bag(u.id).merge(id, count, Integer::sum));
            return null;
        });
    }
}
