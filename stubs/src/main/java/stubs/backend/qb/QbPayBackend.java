// Stand-in for app 2's (com.lorrebex.qb) pay routes, beside QbBackend: the gem packs on sale, the wallet, orders,
// the check of a Play purchase (which credits the pack's gems once per order and purchase token) and the gem
// records, answered from in-memory state in the same envelope. No Play server is asked: a purchase token is taken
// as the store handed it to the app. Offers of other types (group, low-price) and new-user gifts are only those a test sets.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import stubs.backend.qb.QbBackend.Failure;
import stubs.backend.qb.QbBackend.User;

public final class QbPayBackend {
    public static final int ORDER_ERROR = 3001, PURCHASE_USED = 3002;
    static final String ONE_TIME_OFFER = "com.lorrebex.qb.one_time_offer";

    /** The gem packs on sale (type 0): product id -> gems, and their list prices. */
    public static final Map<String, Integer> GEMS = new ConcurrentHashMap<>();
    private static final Map<String, Float> PRICES = new ConcurrentHashMap<>();
    /** Offers a test puts on sale (as an operator would): type 1 the in-app group offer, 5 the low-price offer; product id -> gems. */
    public static final Map<Integer, Map<String, Integer>> OFFERS = new ConcurrentHashMap<>();
    /** The new-user gift a test gives a user (title, gems, content), shown on the gems page. */
    public static final Map<Integer, JsonObject> BONUSES = new ConcurrentHashMap<>();

    private static final Map<String, JsonObject> OFFER_INFO = new ConcurrentHashMap<>();

    /** Puts an offer on sale: its type, gems, price and contents ([info]: rewards, extra rewards, gifts, the price before; may be null). */
    public static void offer(int type, String name, int gems, float price, JsonObject info) {
        OFFERS.computeIfAbsent(type, k -> new ConcurrentHashMap<>()).put("com.lorrebex.qb." + name, gems);
        PRICES.put("com.lorrebex.qb." + name, price);
        if (info != null) OFFER_INFO.put("com.lorrebex.qb." + name, info);
    }

    /** The gems a pack or an offer gives (null: not on sale). */
    private static Integer offerGems(String productId) {
        if (GEMS.containsKey(productId)) return GEMS.get(productId);
        for (Map<String, Integer> offers : OFFERS.values()) if (offers.containsKey(productId)) return offers.get(productId);
        return null;
    }

    private record Order(int user, String productId, boolean[] paid) {
    }

    private static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static final Set<String> usedTokens = ConcurrentHashMap.newKeySet();
    /** user id -> gem records, oldest first. */
    private static final Map<Integer, List<JsonObject>> records = new ConcurrentHashMap<>();
    private static final AtomicLong nextRecord = new AtomicLong(1);

    private QbPayBackend() {
    }

    private static void pack(String name, int gems, float price) {
        GEMS.put("com.lorrebex.qb." + name, gems);
        PRICES.put("com.lorrebex.qb." + name, price);
    }

    /** Adds a gem record for [u] (a purchase, a reward; a test adds rewards, as a reward system would). */
    public static void record(User u, String title, int gems) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextRecord.getAndIncrement());
        r.addProperty("title", title);
        r.addProperty("time", System.currentTimeMillis());
        r.addProperty("amount", gems);
        records.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>()).add(r);
    }

    private static int paidCount(User u, String productId) {
        int n = 0;
        for (Order o : orders.values()) if (o.user == u.id && o.paid[0] && (productId == null || o.productId.equals(productId))) n++;
        return n;
    }

    static void install() {
        pack("gems100", 100, 2.99f);
        pack("gems400", 400, 9.99f);
        pack("gems800", 800, 19.99f);
        pack("gems2000", 2000, 49.99f);
        pack("one_time_offer", 239, 5.99f);
        QbBackend.signedIn("/api/pay/goods", (b, u, c) -> {
            JsonObject r = new JsonObject();
            JsonArray goods = new JsonArray();
            JsonObject bought = new JsonObject();
            if (b.has("type") && b.get("type").getAsInt() == 0) {
                GEMS.keySet().stream().sorted().forEach(id -> {
                    int n = paidCount(u, id);
                    if (n > 0) bought.addProperty(id, n);
                    // the one-time offer (the first top-up) is sold once
                    if (id.equals(ONE_TIME_OFFER) && n > 0) return;
                    JsonObject g = new JsonObject();
                    g.addProperty("productId", id);
                    g.addProperty("title", GEMS.get(id) + " gems");
                    g.addProperty("gems", GEMS.get(id));
                    g.addProperty("currency", "US$");
                    g.addProperty("price", PRICES.get(id));
                    g.addProperty("extraText", "");
                    g.addProperty("type", 0);
                    if (id.equals(ONE_TIME_OFFER)) {
                        JsonObject info = new JsonObject();
                        info.addProperty("originPrice", 9.99f);
                        g.add("info", info);
                    }
                    goods.add(g);
                });
            } else if (b.has("type")) {
                int type = b.get("type").getAsInt();
                OFFERS.getOrDefault(type, Map.of()).forEach((id, gems) -> {
                    int n = paidCount(u, id);
                    if (n > 0) bought.addProperty(id, n);
                    JsonObject g = new JsonObject();
                    g.addProperty("productId", id);
                    g.addProperty("title", gems + " gems");
                    g.addProperty("gems", gems);
                    g.addProperty("currency", "US$");
                    g.addProperty("price", PRICES.get(id));
                    g.addProperty("extraText", "");
                    g.addProperty("type", type);
                    if (OFFER_INFO.containsKey(id)) g.add("info", OFFER_INFO.get(id));
                    goods.add(g);
                });
            }
            r.add("goods", goods);
            r.addProperty("payCount", paidCount(u, null));
            r.add("purchaseRecords", bought);
            return r;
        });
        QbBackend.signedIn("/api/pay/gem_bonus", (b, u, c) -> BONUSES.get(u.id));
        QbBackend.signedIn("/api/pay/group_goods", (b, u, c) -> {
            JsonObject r = new JsonObject();
            r.add("ids", new JsonArray());
            return r;
        });
        QbBackend.signedIn("/api/pay/wallet", (b, u, c) -> wallet(u));
        QbBackend.signedIn("/api/pay/order", (b, u, c) -> {
            String productId = QbBackend.str(b, "productId");
            if (offerGems(productId) == null && !QbSubsBackend.PLANS.containsKey(productId)) throw new Failure(ORDER_ERROR, "unknown product " + productId);
            String id = UUID.randomUUID().toString();
            orders.put(id, new Order(u.id, productId, new boolean[1]));
            JsonObject r = new JsonObject();
            r.addProperty("orderId", id);
            return r;
        });
        QbBackend.signedIn("/api/pay/verify", (b, u, c) -> {
            Order o = orders.get(QbBackend.str(b, "orderId"));
            String token = QbBackend.str(b, "purchaseToken");
            if (o == null || o.user != u.id || !o.productId.equals(QbBackend.str(b, "productId"))) throw new Failure(ORDER_ERROR, "no such order");
            if (token.isEmpty() || o.paid[0] || !usedTokens.add(token)) throw new Failure(PURCHASE_USED, "purchase already used");
            o.paid[0] = true;
            if (QbSubsBackend.subscribe(u, o.productId)) return wallet(u);
            int gems = offerGems(o.productId);
            u.coins += gems;
            record(u, "Top-up", gems);
            return wallet(u);
        });
        QbBackend.signedIn("/api/pay/records", (b, u, c) -> {
            if (b.has("type") && b.get("type").getAsInt() == 1) return QbInviteBackend.rewards(u, b);
            List<JsonObject> all = records.getOrDefault(u.id, List.of());
            int from = b.has("cursor") && !b.get("cursor").isJsonNull() ? b.get("cursor").getAsInt() : 0;
            int size = b.has("size") ? b.get("size").getAsInt() : 20;
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1 - from; i >= 0 && list.size() < size; i--) list.add(all.get(i));
            JsonObject r = new JsonObject();
            r.add("list", list);
            if (from + list.size() < all.size()) r.addProperty("cursor", from + list.size());
            return r;
        });
    }

    private static JsonObject wallet(User u) {
        JsonObject r = new JsonObject();
        r.addProperty("gems", u.coins);
        return r;
    }
}
