// Stand-in for app 1's call routes (the "social" service: calls, heartbeat and per-minute deduction, the random
// match queue, the virtual call's config and records) and for
// the other side of a call. The other users are played from this state: PEERS says what each one does with a
// call ("answer", "refuse", or "ring" = online but never answers; absent = offline), or "match": waiting for a random match. A user who answers joins
// the Agora stand-in's channel (RtcEngine.peerJoins), which the caller waiting there sees; a refusal goes back
// over the IM stand-in as the app's own call command (biz 200010002).
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import io.agora.rtc.RtcEngine;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class VcCallBackend {
    /** What another user does with a call: "answer", "refuse" or "ring"; a user not here is offline. */
    public static final Map<Long, String> PEERS = new ConcurrentHashMap<>();
    /** Calls by channel: caller, callee, connected (ms, 0 = not yet), minutes billed, ended. */
    public static final Map<String, JsonObject> CALLS = new ConcurrentHashMap<>();
    private static final AtomicLong channels = new AtomicLong(1);
    /** The window-secure notices (biz 200010005) the app sent other users: each notice's data, with "to", the receiver. */
    public static final java.util.List<JsonObject> WINDOW_SECURE = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Users waiting for a random match -> their request. */
    public static final Map<Long, JsonObject> MATCH_QUEUE = new ConcurrentHashMap<>();
    /** /virtual_call/config answers this (user_id, url, type); empty = no virtual call. */
    public static final Map<String, Object> VIRTUAL_CALL = new ConcurrentHashMap<>();
    /** Expand-match invites accepted (/random_match/expand_accept), in order. */
    public static final java.util.List<JsonObject> EXPAND_ACCEPTED = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Virtual call records saved, in order. */
    public static final java.util.List<JsonObject> VIRTUAL_CALL_RECORDS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private VcCallBackend() {
    }

    static void install() {
        route("POST", "/api/v1/call/apply_call", (body, user) -> {
            long target = body.get("target_user_id").getAsLong();
            if (!PEERS.containsKey(target)) throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "user offline");
            if (calling(target)) throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "user busy");
            return Map.of("channel", open(user, target));
        });
        route("GET", "/api/v1/call/free_chat_times", (body, user) -> 0);
        route("POST", "/api/v1/call/connect", (body, user) -> {
            JsonObject call = call(body);
            if (call.get("connected").getAsLong() == 0L) call.addProperty("connected", System.currentTimeMillis());
            return charge(call);
        });
        route("POST", "/api/v1/call/heartbeat", (body, user) -> charge(call(body)));
        route("POST", "/api/v1/call/hangup", (body, user) -> {
            call(body).addProperty("ended", true);
            return Map.of();
        });
        // Random match: the queue of users waiting, with what they asked for (gender_preference, area_preference).
        route("POST", "/api/v1/random_match/match", (body, user) -> {
            MATCH_QUEUE.put(user, body);
            pair(user);
            return Map.of();
        });
        route("GET", "/api/v1/random_match/cancel", (body, user) -> {
            MATCH_QUEUE.remove(user);
            return Map.of();
        });
        route("POST", "/api/v1/random_match/connect", (body, user) -> {
            MATCH_QUEUE.remove(user);
            JsonObject call = CALLS.computeIfAbsent(body.get("channel").getAsString(), c -> {
                JsonObject m = new JsonObject();
                m.addProperty("caller", user);
                m.addProperty("callee", body.get("target_user_id").getAsLong());
                m.addProperty("connected", 0L);
                m.addProperty("billed", 0);
                return m;
            });
            if (call.get("connected").getAsLong() == 0L) call.addProperty("connected", System.currentTimeMillis());
            return Map.of();
        });
        route("POST", "/api/v1/random_match/skip", (body, user) -> {
            JsonObject call = CALLS.get(body.has("channel") ? body.get("channel").getAsString() : "");
            if (call != null) call.addProperty("ended", true);
            return Map.of();
        });
        route("POST", "/api/v1/random_match/expand_accept", (body, user) -> {
            MATCH_QUEUE.remove(user);
            EXPAND_ACCEPTED.add(body);
            return Map.of();
        });
        route("POST", "/api/v1/random_match/expand_refused", (body, user) -> Map.of());
        // Virtual call: VIRTUAL_CALL is the config the app gets (user_id, url of the video, type); none = 40400.
        route("GET", "/api/v1/virtual_call/config", (body, user) -> {
            if (VIRTUAL_CALL.isEmpty()) throw new VcBackend.Refused(VcBackend.NO_SUCH_PATH, "no virtual call");
            return VIRTUAL_CALL;
        });
        route("POST", "/api/v1/virtual_call/save_record", (body, user) -> {
            VIRTUAL_CALL_RECORDS.add(body);
            return Map.of();
        });
        V2TIMMessageManager.serverSide = VcCallBackend::onSent;
    }

    private static String open(long caller, long callee) {
        String channel = "call_" + caller + "_" + callee + "_" + channels.getAndIncrement();
        JsonObject call = new JsonObject();
        call.addProperty("caller", caller);
        call.addProperty("callee", callee);
        call.addProperty("connected", 0L);
        call.addProperty("billed", 0);
        CALLS.put(channel, call);
        return channel;
    }

    /**
     * Pairs a user waiting for a match with a user played here as waiting too (PEERS "match", not in a call, of the
     * gender asked for; gender_preference 2 = any): the server tells the user over IM (biz 110010001: both ids and
     * genders, the match channel). A man matched with a woman accepts on his side (accept_match), as his app does.
     */
    private static void pair(long user) {
        JsonObject want = MATCH_QUEUE.get(user), mine = VcBackend.profiles.get(user);
        int gender = want.has("gender_preference") ? want.get("gender_preference").getAsInt() : 2;
        for (Map.Entry<Long, String> p : PEERS.entrySet()) {
            long peer = p.getKey();
            JsonObject init = VcBackend.profiles.get(peer);
            if (!"match".equals(p.getValue()) || peer == user || calling(peer) || init == null || mine == null) continue;
            int peerGender = init.get("gender").getAsInt();
            if (gender != 2 && gender != peerGender) continue;
            MATCH_QUEUE.remove(user);
            String channel = "match_channel:" + channels.getAndIncrement();
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray(), infos = new com.google.gson.JsonArray();
            for (long id : new long[] {user, peer}) {
                ids.add(id);
                JsonObject info = new JsonObject();
                info.addProperty("user_id", id);
                info.add("gender", VcBackend.profiles.get(id).get("gender"));
                infos.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("match_user_list", ids);
            data.addProperty("channel", channel);
            data.add("match_user_info_list", infos);
            VcImNotices.send(user, VcImNotices.ADMIN, "110010001", data);
            if (peerGender == 0 && mine.get("gender").getAsInt() == 1) reply(peer, channel, "accept_match", 0);
            return;
        }
    }

    /** The server widens the match of from (played here as waiting: PEERS "match") to user, over IM (biz 110010004). */
    public static void expandMatch(long from, long user) {
        if (!"match".equals(PEERS.get(from))) return;
        JsonObject data = new JsonObject();
        data.addProperty("target_user_id", from);
        data.addProperty("channel", "match_channel:" + channels.getAndIncrement());
        VcImNotices.send(user, VcImNotices.ADMIN, "110010004", data);
    }

    /** Another user calls this one (as that user's apply_call does); answers the channel the invite names. */
    public static String ring(long from, long to) {
        return open(from, to);
    }

    /** A call command's payload (AgoreBean in its custom-message envelope), as the other user's app sends it. */
    public static String command(long from, String channel, String inst, int reason) {
        return VcImNotices.payload("200010002", commandData(from, channel, inst, reason)).toString();
    }

    /** A call command (AgoreBean) from the user from, about the call on channel. */
    static JsonObject commandData(long from, String channel, String inst, int reason) {
        JsonObject data = new JsonObject();
        data.addProperty("type", "kAgore");
        data.addProperty("call_from_id", from);
        data.addProperty("agore_type", 1);
        data.addProperty("token", "");
        data.addProperty("channel_name", channel);
        data.addProperty("inst", inst);
        data.addProperty("chat_from", "chat_call");
        data.addProperty("reason", reason);
        return data;
    }

    /** Whether the user is in a call that is not over. */
    public static boolean calling(long user) {
        for (JsonObject call : CALLS.values()) {
            if (!call.has("ended") && (call.get("caller").getAsLong() == user || call.get("callee").getAsLong() == user)) return true;
        }
        return false;
    }

    /** Adds "online_status" to a user record, as the recommend list and profiles carry it. */
    public static void onlineStatus(JsonObject p, long user) {
        JsonObject status = new JsonObject();
        status.addProperty("online", PEERS.containsKey(user));
        status.addProperty("calling", calling(user));
        p.add("online_status", status);
    }

    private static JsonObject call(JsonObject body) throws VcBackend.Refused {
        JsonObject call = CALLS.get(body.has("channel") ? body.get("channel").getAsString() : "");
        if (call == null) throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "no such call");
        return call;
    }

    /**
     * Bills each started minute of a connected call to the side that pays (gender 0), at the config's
     * diamonds_per_minute_of_chat, from its diamond balance; a balance that does not cover the next minute is refused.
     */
    private static Object charge(JsonObject call) throws VcBackend.Refused {
        long connected = call.get("connected").getAsLong();
        if (connected == 0L || call.has("ended")) return Map.of();
        long payer = -1;
        for (String side : new String[] {"caller", "callee"}) {
            long id = call.get(side).getAsLong();
            JsonObject p = VcBackend.profiles.get(id);
            if (p != null && p.has("gender") && p.get("gender").getAsInt() == 0) payer = id;
        }
        if (payer < 0) return Map.of();
        int due = (int) ((System.currentTimeMillis() - connected) / 60_000) + 1;
        float price = ((Number) VcBackend.CONFIG.get("diamonds_per_minute_of_chat")).floatValue();
        String key = payer + ":1";
        for (int billed = call.get("billed").getAsInt(); billed < due; billed++) {
            float balance = VcBackend.BALANCES.getOrDefault(key, 0f);
            if (balance < price) throw new VcBackend.Refused(VcBackend.BAD_REQUEST, "balance too low");
            VcBackend.BALANCES.put(key, balance - price);
            call.addProperty("billed", billed + 1);
        }
        return Map.of();
    }

    /** The other user's side of a call command this user sent (AgoreBean, biz 200010002). */
    private static void onSent(V2TIMMessage message, String receiver) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) return;
        JsonObject payload;
        try {
            payload = JsonParser.parseString(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if ("200010005".equals(payload.has("biz") ? payload.get("biz").getAsString() : "") && payload.has("data")) {
            payload.getAsJsonObject("data").addProperty("to", receiver);
            WINDOW_SECURE.add(payload.getAsJsonObject("data"));
        }
        if (!"200010002".equals(payload.has("biz") ? payload.get("biz").getAsString() : "") || !payload.has("data")) return;
        JsonObject data = payload.getAsJsonObject("data");
        String inst = data.get("inst").getAsString(), channel = data.get("channel_name").getAsString();
        long peer = Long.parseLong(receiver);
        String action = PEERS.get(peer);
        if (inst.equals("invite") && ("answer".equals(action) || "match".equals(action))) {
            RtcEngine.peerJoins(channel, (int) peer);
        } else if (inst.equals("invite") && "refuse".equals(action)) {
            JsonObject call = CALLS.get(channel);
            if (call != null) call.addProperty("ended", true);
            reply(peer, channel, "refuse", 0);
        } else if (inst.equals("answer")) {
            // The app answered this user's call: the caller is waiting in the channel.
            RtcEngine.peerJoins(channel, (int) peer);
        }
    }

    /**
     * The peer hangs up its running call (its hang-up button): the call ends on the server, and the peer's app tells
     * the other side over IM (end_call, with the caller's id and the call's length in ms).
     */
    public static void hangUp(long peer) {
        for (Map.Entry<String, JsonObject> e : CALLS.entrySet()) {
            JsonObject call = e.getValue();
            long caller = call.get("caller").getAsLong(), callee = call.get("callee").getAsLong();
            if (call.has("ended") || (caller != peer && callee != peer)) continue;
            call.addProperty("ended", true);
            long connected = call.get("connected").getAsLong();
            JsonObject data = commandData(peer, e.getKey(), "end_call", 0);
            data.addProperty("call_from_id", caller);
            data.addProperty("call_time", connected == 0L ? 0L : System.currentTimeMillis() - connected);
            VcImNotices.send(caller == peer ? callee : caller, String.valueOf(peer), "200010002", data);
        }
    }

    /** The other side of peer's running call, or null (channel -> call). */
    private static Map.Entry<String, JsonObject> running(long peer) {
        for (Map.Entry<String, JsonObject> e : CALLS.entrySet()) {
            JsonObject call = e.getValue();
            if (!call.has("ended") && (call.get("caller").getAsLong() == peer || call.get("callee").getAsLong() == peer)) return e;
        }
        return null;
    }

    private static long otherSide(JsonObject call, long peer) {
        return call.get("caller").getAsLong() == peer ? call.get("callee").getAsLong() : call.get("caller").getAsLong();
    }

    /** peer takes a screenshot (or records the screen) in its running call: its app tells the other side (biz 200010005). */
    public static void peerCaptures(long peer, boolean recording) {
        Map.Entry<String, JsonObject> call = running(peer);
        if (call == null) return;
        JsonObject data = new JsonObject();
        data.addProperty("operationType", 2);
        data.addProperty("channelID", call.getKey());
        data.addProperty("userName", VcBackend.str(VcBackend.profiles.getOrDefault(peer, new JsonObject()), "nickname"));
        data.addProperty("sessionType", 2);
        data.addProperty("isRecordScreen", recording);
        VcImNotices.send(otherSide(call.getValue(), peer), String.valueOf(peer), "200010005", data);
    }

    /** peer asks the other side of its running call for count of the gift panel's gift giftId (biz 200010003). */
    public static void requestGift(long peer, int giftId, int count) {
        Map.Entry<String, JsonObject> call = running(peer);
        if (call == null || VcChatBackend.findGift(giftId) == null) return;
        JsonObject data = VcChatBackend.giftData(giftId, count);
        data.addProperty("from", 1);
        VcImNotices.send(otherSide(call.getValue(), peer), String.valueOf(peer), "200010003", data);
    }

    /** A call command from another user, as that user's app sends it over IM. */
    public static void reply(long from, String channel, String inst, int reason) {
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        messages.receiveMessage(messages.createCustomMessage(command(from, channel, inst, reason).getBytes(StandardCharsets.UTF_8)), String.valueOf(from));
    }

    interface Handler {
        Object answer(JsonObject body, Long user) throws Exception;
    }

    private static void route(String method, String path, Handler h) {
        BackendServer.route("social", method, path, c -> VcBackend.api(c, h::answer));
    }
}
