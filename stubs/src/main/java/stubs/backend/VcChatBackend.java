// Stand-in for app 1's (com.obnotro.vc) chat, gift and private-photo routes, answered from in-memory state beside
// VcBackend's (its balances: "<user id>:1" diamonds, "<user id>:2" points): the gift panel, sending and receiving gifts
// (and a partner's gifts and gift requests over IM); private photos reported by their senders and unlocked with their gifts;
// guilds, their invitations and applications (sent over IM) and the replies to them; translation (/api/v1/translate);
// the chat's price (/pay_chat: each message of a paying user costs the config's diamonds, a reply earns points).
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
    /** Private photos and videos reported by their senders (/intimate_photo/report): message id -> {sender, receiver,
     *  gift_id, count, type (1 photo, 2 video), unlocked}. */
    public static final Map<String, Map<String, Object>> PRIVATE_PHOTOS = new ConcurrentHashMap<>();

    /** Refusal codes of the guild replies the chat reads (GuildApplyStatusHandler, ChatErrorHandler). */
    public static final int NOT_GUILD_OWNER = 2041, IN_A_GUILD = 2043, RECORD_CLOSED = 2045;
    /** Guilds: id -> {name, owner}. */
    public static final Map<Long, Map<String, Object>> GUILDS = new ConcurrentHashMap<>();
    /** Each user's guild: user id -> guild id. */
    public static final Map<Long, Long> GUILD_OF = new ConcurrentHashMap<>();
    /** Guild invitations and applications: record id -> {kind "invite"/"apply", guild, user, state 0 open / 1 agreed / 2 declined}. */
    public static final Map<Long, Map<String, Object>> GUILD_RECORDS = new ConcurrentHashMap<>();
    private static final AtomicLong guildIds = new AtomicLong(700), recordIds = new AtomicLong(9000);

    /** The translation service's dictionary: "<target language>:<text>" -> translation (a test fills it); 1 answers an unknown text. */
    public static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();
    public static final int NO_TRANSLATION = 1;

    /** The chat's paid messages (/pay_chat/pay_message): message id -> {sender, receiver, diamonds}; those whose reply
     *  earned points (/pay_chat/get_point): paid message id -> points. */
    public static final Map<String, Map<String, Object>> PAID_MESSAGES = new ConcurrentHashMap<>();
    public static final Map<String, Float> REPLY_POINTS = new ConcurrentHashMap<>();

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
        BackendServer.route("wallet", "POST", "/api/v1/intimate_photo/report", c -> VcBackend.api(c, (body, user) -> {
            reportPrivatePhoto(user, body.get("target_user_id").getAsLong(), body.get("message_id").getAsString(),
                    body.get("gift_id").getAsInt(), body.get("gift_amount").getAsInt(), body.get("type").getAsInt());
            return Map.of();
        }));
        BackendServer.route("wallet", "GET", "/api/v1/intimate_photo/get_gift", c -> VcBackend.api(c, (body, user) ->
                privatePhotoGift(c.param("message_id"), Integer.parseInt(c.param("gift_id")), user)));
        for (String kind : new String[] {"photo", "video"})
            BackendServer.route("wallet", "POST", "/api/v1/gift/send_intimate_" + kind + "_gift", c -> VcBackend.api(c, (body, user) ->
                    unlockPrivatePhoto(body.get("message_id").getAsString(), user)));
        BackendServer.route("translate", "POST", "/api/v1/translate", c -> VcBackend.api(c, (body, user) -> {   // TranslateRequest
            String result = TRANSLATIONS.get(body.get("targetLang").getAsString() + ":" + body.get("sourceText").getAsString());
            if (result == null) throw new VcBackend.Refused(NO_TRANSLATION, "cannot translate");
            return result;
        }));
        BackendServer.route("social", "POST", "/api/v1/pay_chat/pay_message", c -> VcBackend.api(c, (body, user) ->
                payMessage(user, body.get("target_user_id").getAsLong(), body.get("message_id").getAsString())));
        BackendServer.route("social", "POST", "/api/v1/pay_chat/get_point", c -> VcBackend.api(c, (body, user) ->
                replyPoints(user, body.get("target_user_id").getAsLong())));
        BackendServer.route("api", "POST", "/api/v1/user/guild/reply", c -> VcBackend.api(c, (body, user) ->
                closeRecord(body.get("id").getAsLong(), "invite", body.get("agree").getAsBoolean(), user)));
        BackendServer.route("api", "POST", "/api/v1/user/guild/application/approval", c -> VcBackend.api(c, (body, user) ->
                closeRecord(body.get("record_id").getAsLong(), "apply", body.get("confirm").getAsBoolean(), user)));
    }

    /** A chat message costs the config's diamonds_consumed_per_message, once; answers the diamonds left. */
    private static Object payMessage(Long user, long target, String messageId) throws VcBackend.Refused {
        float price = ((Number) VcBackend.CONFIG.get("diamonds_consumed_per_message")).floatValue();
        synchronized (VcBackend.BALANCES) {
            if (PAID_MESSAGES.containsKey(messageId)) throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "message already paid");
            float balance = VcBackend.BALANCES.getOrDefault(user + ":1", 0f);
            if (balance < price) throw new VcBackend.Refused(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            VcBackend.BALANCES.put(user + ":1", balance - price);
            PAID_MESSAGES.put(messageId, Map.of("sender", user, "receiver", target, "diamonds", price));
            return balance - price;
        }
    }

    /** A reply in the chat earns as points the diamonds of a message that target paid this user for, once per paid
     *  message; refused when no such message waits for its reply. Answers the points. */
    private static Object replyPoints(Long user, long target) throws VcBackend.Refused {
        synchronized (VcBackend.BALANCES) {
            for (Map.Entry<String, Map<String, Object>> paid : PAID_MESSAGES.entrySet()) {
                float points = ((Number) paid.getValue().get("diamonds")).floatValue();
                if (paid.getValue().get("sender").equals(target) && paid.getValue().get("receiver").equals(user)
                        && REPLY_POINTS.putIfAbsent(paid.getKey(), points) == null)
                    return VcBackend.BALANCES.merge(user + ":2", points, Float::sum);
            }
            throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "no paid message to reply to");
        }
    }

    /** What the translation service answers for text put into the language (e.g. "de"). */
    public static void addTranslation(String text, String lang, String result) {
        TRANSLATIONS.put(lang + ":" + text, result);
    }

    /** A guild that owner heads; returns its id. */
    public static long addGuild(long owner, String name) {
        long id = guildIds.incrementAndGet();
        GUILDS.put(id, new ConcurrentHashMap<>(Map.of("name", name, "owner", owner)));
        GUILD_OF.put(owner, id);
        return id;
    }

    /** The guild's owner invites user: an open record, and the invitation (biz 100000002) from the owner over IM. */
    public static long inviteToGuild(long guild, long user) {
        long record = record("invite", guild, user);
        JsonObject data = new JsonObject();
        data.addProperty("guild_id", guild);
        data.addProperty("record_id", record);
        data.addProperty("guild_name", (String) GUILDS.get(guild).get("name"));
        data.addProperty("title", "Guild invitation");
        data.addProperty("body", "Join " + GUILDS.get(guild).get("name"));
        data.addProperty("opType", 0);
        VcImNotices.send(user, String.valueOf(GUILDS.get(guild).get("owner")), "100000002", data);
        return record;
    }

    /** user applies to the guild: an open record, and the application (biz 100000003) from the applicant to the owner over IM. */
    public static long applyToGuild(long user, long guild) {
        long record = record("apply", guild, user);
        JsonObject init = VcBackend.profiles.get(user);
        JsonObject data = new JsonObject();
        data.addProperty("record_id", record);
        data.addProperty("title", "Guild application");
        data.addProperty("body", "Wants to join " + GUILDS.get(guild).get("name"));
        data.addProperty("applicant_show_id", String.valueOf(user));
        data.addProperty("applicant_avatar", init == null ? "" : VcBackend.str(init, "avatar"));
        data.addProperty("applicant_nickname", init == null ? "" : VcBackend.str(init, "nickname"));
        data.addProperty("opType", 0);
        VcImNotices.send((Long) GUILDS.get(guild).get("owner"), String.valueOf(user), "100000003", data);
        return record;
    }

    private static long record(String kind, long guild, long user) {
        long id = recordIds.incrementAndGet();
        GUILD_RECORDS.put(id, new ConcurrentHashMap<>(Map.of("kind", kind, "guild", guild, "user", user, "state", 0)));
        return id;
    }

    /** The invitee answers an invitation, or the guild's owner an application; agreed, the user joins the guild. */
    private static synchronized Object closeRecord(long id, String kind, boolean agree, Long answerer) throws VcBackend.Refused {
        Map<String, Object> r = GUILD_RECORDS.get(id);
        if (r == null || !kind.equals(r.get("kind"))) throw new VcBackend.Refused(RECORD_CLOSED, "no such " + kind);
        long guild = (Long) r.get("guild"), user = (Long) r.get("user");
        long allowed = kind.equals("invite") ? user : (Long) GUILDS.get(guild).get("owner");
        if (!answerer.equals(allowed)) throw new VcBackend.Refused(NOT_GUILD_OWNER, "not yours to answer");
        if (!r.get("state").equals(0)) throw new VcBackend.Refused(RECORD_CLOSED, kind + " already answered");
        if (agree && GUILD_OF.containsKey(user)) throw new VcBackend.Refused(IN_A_GUILD, "already in a guild");
        r.put("state", agree ? 1 : 2);
        if (agree) GUILD_OF.put(user, guild);
        return new JsonObject();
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

    /** sender's app sends receiver count of the gift: paid from sender's diamonds, then the gift message (biz 200010001) over IM. */
    public static long giftFrom(long sender, long receiver, int giftId, int count) throws VcBackend.Refused {
        JsonObject body = new JsonObject();
        body.addProperty("gift_id", giftId);
        body.addProperty("gift_amount", count);
        body.addProperty("receiver_id", receiver);
        long tranId = ((Number) ((Map<?, ?>) sendGift(body, sender)).get("tran_id")).longValue();
        JsonObject data = giftData(giftId, count);
        data.addProperty("tid", tranId);
        data.addProperty("from", 2);
        data.addProperty("recv", false);
        VcImNotices.send(receiver, String.valueOf(sender), "200010001", data);
        return tranId;
    }

    /** peer's app asks user in their chat for count of the gift (biz 200010003, from 0: the chat) over IM. */
    public static void requestGift(long peer, long user, int giftId, int count) {
        JsonObject data = giftData(giftId, count);
        data.addProperty("from", 0);
        VcImNotices.send(user, String.valueOf(peer), "200010003", data);
    }

    /** The gift part of a gift message or a gift request: gid, gName, gSum and cost (the gift's price times count). */
    static JsonObject giftData(int giftId, int count) {
        Map<String, Object> gift = findGift(giftId);
        JsonObject data = new JsonObject();
        data.addProperty("gid", giftId);
        data.addProperty("gName", String.valueOf(gift.get("gift_name")));
        data.addProperty("gSum", count);
        data.addProperty("cost", ((Number) gift.get("src_vcoin_price")).intValue() * count);
        return data;
    }

    /** A private photo (type 1) or video (2) that sender sent receiver as this IM message, locked behind count of the gift. */
    public static void reportPrivatePhoto(long sender, long receiver, String messageId, int giftId, int count, int type) {
        Map<String, Object> photo = new ConcurrentHashMap<>();
        photo.put("sender", sender);
        photo.put("receiver", receiver);
        photo.put("gift_id", giftId);
        photo.put("count", count);
        photo.put("type", type);
        photo.put("unlocked", false);
        PRIVATE_PHOTOS.put(messageId, photo);
    }

    /** The gift that unlocks the photo, the user's diamonds and its state for the user: 0 locked, 1 unlocked, 2 unknown photo. */
    private static Object privatePhotoGift(String messageId, int giftId, Long user) throws VcBackend.Refused {
        Map<String, Object> photo = PRIVATE_PHOTOS.get(messageId);
        Map<String, Object> gift = findGift(photo == null ? giftId : (Integer) photo.get("gift_id"));
        if (gift == null) throw new VcBackend.Refused(NO_SUCH_GIFT, "no such gift");
        int status = photo == null || !user.equals(photo.get("receiver")) ? 2 : (Boolean) photo.get("unlocked") ? 1 : 0;
        return Map.of("gift", gift, "vcoin_balance", VcBackend.BALANCES.getOrDefault(user + ":1", 0f), "photo_status", status);
    }

    /** The receiver pays the photo's gifts from its diamonds (the sender gets them as points) and the photo unlocks. */
    private static Object unlockPrivatePhoto(String messageId, Long user) throws VcBackend.Refused {
        Map<String, Object> photo = PRIVATE_PHOTOS.get(messageId);
        if (photo == null || !user.equals(photo.get("receiver"))) throw new VcBackend.Refused(NO_SUCH_GIFT, "no such photo");
        float cost = ((Number) findGift((Integer) photo.get("gift_id")).get("src_vcoin_price")).floatValue() * (Integer) photo.get("count");
        synchronized (VcBackend.BALANCES) {
            float balance = VcBackend.BALANCES.getOrDefault(user + ":1", 0f);
            if ((Boolean) photo.get("unlocked")) return Map.of("tran_id", 0L, "balance", balance);
            if (balance < cost) throw new VcBackend.Refused(NOT_ENOUGH_DIAMONDS, "not enough diamonds");
            VcBackend.BALANCES.put(user + ":1", balance - cost);
            VcBackend.BALANCES.merge(photo.get("sender") + ":2", cost, Float::sum);
            photo.put("unlocked", true);
            return Map.of("tran_id", tranIds.incrementAndGet(), "balance", balance - cost);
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
