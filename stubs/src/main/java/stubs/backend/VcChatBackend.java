// Stand-in for app 1's (com.obnotro.vc) chat, gift and private-photo routes, answered from in-memory state beside
// VcBackend's (its balances: "<user id>:1" diamonds, "<user id>:2" points): the gift panel, sending and receiving gifts.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class VcChatBackend {

    /** Refusal codes the app reads (GiftUtil.sendGift, app/gift/ResultCodeMapper). */
    public static final int NOT_ENOUGH_DIAMONDS = 3003, GIFT_RECEIVED = 3020, NO_SUCH_GIFT = 3021;

    /** The gift panel: tabs of gifts (GiftTab / Gift JSON names); tests may change it. */
    public static final List<Map<String, Object>> GIFT_TABS = new ArrayList<>();
    /** Gifts sent: transaction id -> {sender, receiver, gift id, count, points, received}. */
    public static final Map<Long, Map<String, Object>> GIFTS_SENT = new ConcurrentHashMap<>();
    private static final AtomicLong tranIds = new AtomicLong(5000);

    private VcChatBackend() {
    }

    static void install() {
        List<Object> basic = new ArrayList<>(), love = new ArrayList<>();
        basic.add(gift(1, "Rose", 1, 10));
        basic.add(gift(2, "Kiss", 1, 20));
        basic.add(gift(3, "Ring", 1, 100));
        love.add(gift(11, "Heart", 2, 50));
        GIFT_TABS.add(tab(1, "Popular", basic));
        GIFT_TABS.add(tab(2, "Love", love));
        BackendServer.route("wallet", "GET", "/api/v1/gift/gift_panel", c -> VcBackend.api(c, (body, user) -> Map.of("gift_tab_vo_list", GIFT_TABS)));
        BackendServer.route("wallet", "POST", "/api/v1/gift/send_gift", c -> VcBackend.api(c, (body, user) -> sendGift(body, user)));
        BackendServer.route("wallet", "POST", "/api/v1/gift/receive_gift", c -> VcBackend.api(c, (body, user) -> receiveGift(body, user)));
    }

    static Map<String, Object> gift(int id, String name, int tab, int price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("gift_name", name);
        g.put("type", 0);
        g.put("effect_type", 0);
        g.put("align_type", 0);
        g.put("image", "");
        g.put("animation", "");
        g.put("tab", tab);
        g.put("src_vcoin_price", price);
        g.put("src_discount_price", price);
        g.put("src_vcoin_code", 1);
        g.put("target_vcoin_code", 2);
        g.put("start_time", 0L);
        g.put("end_time", 0L);
        g.put("sequence", id);
        return g;
    }

    static Map<String, Object> tab(int id, String name, List<Object> gifts) {
        return Map.of("id", id, "name", name, "sequence", id, "gift_vo_list", gifts);
    }

    static Map<String, Object> findGift(int id) {
        for (Map<String, Object> t : GIFT_TABS)
            for (Object g : (List<?>) t.get("gift_vo_list"))
                if (((Number) ((Map<?, ?>) g).get("id")).intValue() == id) return (Map<String, Object>) g;
        return null;
    }

    /** Takes the gifts' price from the sender's diamonds; the receiver gets it as points once received. */
    private static Object sendGift(JsonObject body, Long user) throws VcBackend.Refused {
        Map<String, Object> gift = findGift(body.get("gift_id").getAsInt());
        if (gift == null) throw new VcBackend.Refused(NO_SUCH_GIFT, "no such gift");
        int count = body.get("gift_amount").getAsInt();
        float cost = ((Number) gift.get("src_vcoin_price")).floatValue() * count;
        synchronized (VcBackend.BALANCES) {
            float balance = VcBackend.BALANCES.getOrDefault(user + ":1", 0f);
            if (balance < cost) throw new VcBackend.Refused(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            VcBackend.BALANCES.put(user + ":1", balance - cost);
            long tranId = tranIds.incrementAndGet();
            Map<String, Object> sent = new ConcurrentHashMap<>();
            sent.put("sender", user);
            sent.put("receiver", body.get("receiver_id").getAsLong());
            sent.put("gift_id", gift.get("id"));
            sent.put("count", count);
            sent.put("points", cost);
            sent.put("received", false);
            GIFTS_SENT.put(tranId, sent);
            return Map.of("tran_id", tranId, "balance", balance - cost);
        }
    }

    /** The receiver takes a gift sent to it, once: its points go to the receiver's points balance. */
    private static Object receiveGift(JsonObject body, Long user) throws VcBackend.Refused {
        Map<String, Object> sent = GIFTS_SENT.get(body.get("tran_id").getAsLong());
        if (sent == null || !user.equals(sent.get("receiver"))) throw new VcBackend.Refused(NO_SUCH_GIFT, "no such gift");
        synchronized (VcBackend.BALANCES) {
            if ((Boolean) sent.get("received")) throw new VcBackend.Refused(GIFT_RECEIVED, "gift already received");
            sent.put("received", true);
            float points = (Float) sent.get("points");
            VcBackend.BALANCES.merge(user + ":2", points, Float::sum);
            return Map.of("points", points);
        }
    }
}
