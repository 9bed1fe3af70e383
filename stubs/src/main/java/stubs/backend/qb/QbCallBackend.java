// Stand-in for app 2's call routes on its server (QbBackend's service): a call from one user to another, its
// Zego room and token, the invite sent to the callee over the IM (the Tencent IM stand-in delivers it when the callee
// is the signed-in user), the callee's answer (from the app, or set by a test as that user's action), the
// per-minute price taken from the caller's coins, and the end of the call.
package stubs.backend.qb;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class QbCallBackend {
    /** A call's states as the app reads them. */
    public static final int RINGING = 0, ACCEPTED = 1, REFUSED = 2, ENDED = 3;
    /** Coins a minute when the callee set no price. */
    public static final int DEFAULT_PRICE = 30;

    /** One call: who calls whom, its type (0 voice, 1 video), room, state, the minutes billed. */
    public static final class Call {
        public final int id, from, to, type, price;
        public final String room, token;
        public volatile int state = RINGING, minutes, duration;

        Call(int id, int from, int to, int type, int price, String room, String token) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.type = type;
            this.price = price;
            this.room = room;
            this.token = token;
        }
    }

    private static final AtomicInteger nextCall = new AtomicInteger(500);
    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    /** Each user's price per minute of a call to them. */
    private static final Map<Integer, Integer> prices = new ConcurrentHashMap<>();

    private QbCallBackend() {
    }

    /** The latest call to [callee], or null. */
    public static Call lastCallTo(int callee) {
        return calls.values().stream().filter(c -> c.to == callee).max(java.util.Comparator.comparingInt(c -> c.id)).orElse(null);
    }

    /** [callee] answers (accepts or refuses) the call that rings for them, as that user's own action. */
    public static void answer(int callee, boolean accept) {
        Call c = lastCallTo(callee);
        if (c != null && c.state == RINGING) c.state = accept ? ACCEPTED : REFUSED;
    }

    /** [callee] hangs up the call they are in, as that user's own action. */
    public static void hangUp(int callee) {
        Call c = lastCallTo(callee);
        if (c != null) c.state = ENDED;
    }

    /** [user]'s price a minute of a call to them. */
    static int priceOf(int user) {
        return prices.getOrDefault(user, DEFAULT_PRICE);
    }

    /** [from] calls [to] ([type] 0 voice, 1 video), as that user's own action: the call rings and [to] gets the invite. */
    public static Call call(int from, int to, int type) {
        return calls.get(start(QbBackend.user(from), QbBackend.user(to), type).get("callId").getAsInt());
    }

    public static void price(int user, int coinsPerMinute) {
        prices.put(user, coinsPerMinute);
    }

    static void install() {
        QbBackend.signedIn("/api/call/start", (b, u, x) ->
                start(u, QbBackend.user(b.has("userId") ? b.get("userId").getAsInt() : 0), b.has("callType") ? b.get("callType").getAsInt() : 1));
        QbBackend.signedIn("/api/call/state", (b, u, x) -> {
            Call c = mine(b, u);
            JsonObject r = info(c);
            r.add("peer", peer(QbBackend.user(c.from == u.id ? c.to : c.from), c.price));
            return r;
        });
        QbBackend.signedIn("/api/call/answer", (b, u, x) -> {
            Call c = mine(b, u);
            if (c.to != u.id || c.state != RINGING) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "call not ringing for you");
            c.state = b.has("accept") && b.get("accept").getAsBoolean() ? ACCEPTED : REFUSED;
            return info(c);
        });
        QbBackend.signedIn("/api/call/minute", (b, u, x) -> {
            Call c = mine(b, u);
            if (c.state != ACCEPTED) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "call not connected");
            if (u.coins < c.price) throw new QbBackend.Failure(QbBackend.NO_BALANCE, "not enough coins");
            u.coins -= c.price;
            c.minutes++;
            JsonObject r = info(c);
            r.addProperty("balance", u.coins);
            r.addProperty("lowBalance", u.coins < c.price);
            return r;
        });
        QbBackend.signedIn("/api/call/end", (b, u, x) -> {
            Call c = mine(b, u);
            c.state = ENDED;
            if (b.has("duration")) c.duration = b.get("duration").getAsInt();
            JsonObject r = info(c);
            r.addProperty("cost", c.minutes * c.price);
            r.addProperty("balance", u.coins);
            return r;
        });
    }

    /** [u]'s call to [to] ([type] 0 voice, 1 video), ringing: its room, token and the peer as the app shows it. */
    static JsonObject start(QbBackend.User u, QbBackend.User to, int type) {
        if (to == null || to.profile == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
        int price = prices.getOrDefault(to.id, DEFAULT_PRICE);
        if (u.coins < price) throw new QbBackend.Failure(QbBackend.NO_BALANCE, "not enough coins");
        byte[] token = new byte[16];
        RANDOM.nextBytes(token);
        int id = nextCall.incrementAndGet();
        Call c = new Call(id, u.id, to.id, type, price, "room_" + id, HexFormat.of().formatHex(token));
        calls.put(id, c);
        invite(c);
        JsonObject r = info(c);
        r.add("peer", peer(to, price));
        return r;
    }

    /** The call's invite to its callee: an IM custom message from the caller ({"customType":3,"body":{"action":"invite","data":callId}}). */
    private static void invite(Call c) {
        if (!String.valueOf(c.to).equals(V2TIMManager.getInstance().getLoginUser())) return;
        V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(
                ("{\"customType\":3,\"body\":{\"action\":\"invite\",\"data\":\"" + c.id + "\"}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        m.setExcludedFromUnreadCount(true);
        m.setExcludedFromLastMessage(true);
        V2TIMManager.getMessageManager().receiveMessage(m, String.valueOf(c.from));
    }

    /** [to] as the other side of a call sees them, with the call's [price] a minute. */
    private static JsonObject peer(QbBackend.User to, int price) {
        JsonObject p = to.profile;
        JsonObject peer = new JsonObject();
        peer.addProperty("userId", to.id);
        peer.addProperty("nickname", QbBackend.str(p, "nickname"));
        peer.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : 0);
        String birthday = QbBackend.str(p, "birthday");
        if (birthday.matches("\\d{4}-.*")) peer.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
        var photos = QbBackend.array(p, "photos");
        if (!photos.isEmpty()) peer.addProperty("avatar", photos.get(0).isJsonObject() ? QbBackend.str(photos.get(0).getAsJsonObject(), "content") : photos.get(0).getAsString());
        peer.addProperty("vip", QbSubsBackend.isVip(to.id) ? 1 : 0);
        peer.addProperty("verifyState", QbVerifyBackend.VERIFIED.contains(to.id) ? 1 : 0);
        peer.addProperty("callPrice", price);
        return peer;
    }

    private static Call mine(JsonObject b, QbBackend.User u) {
        Call c = calls.get(b.has("callId") ? b.get("callId").getAsInt() : 0);
        if (c == null || (c.from != u.id && c.to != u.id)) throw new QbBackend.Failure(QbBackend.NOT_FOUND, "no such call");
        return c;
    }

    private static JsonObject info(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("callId", c.id);
        r.addProperty("callType", c.type);
        r.addProperty("roomId", c.room);
        r.addProperty("token", c.token);
        r.addProperty("price", c.price);
        r.addProperty("state", c.state);
        r.addProperty("minutes", c.minutes);
        r.addProperty("duration", c.duration);
        return r;
    }
}
