// Stand-in for app 2's (com.lorrebex.qb) chat-setting routes, beside QbBackend: a star's call prices (only a star
// or an agency host may set one) and video invitations (twenty a day; the users to invite are the other signed-up
// users, online first, and the friends, those with a mutual like), answered from in-memory state.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.qb.QbBackend.Failure;

public final class QbChatSettingBackend {
    public static final int DAILY_INVITATIONS = 20;
    /** The users each star invited, in order. */
    public static final Map<Integer, List<Integer>> INVITED = new ConcurrentHashMap<>();

    private QbChatSettingBackend() {
    }

    private static JsonObject item(QbBackend.User o) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", o.id);
        r.addProperty("nickname", QbBackend.str(o.profile, "nickname"));
        r.addProperty("gender", o.profile.has("gender") ? o.profile.get("gender").getAsInt() : 0);
        r.addProperty("online", o.extra.showOnline && System.currentTimeMillis() - o.extra.onlineTime < 10 * 60_000);
        r.addProperty("lastOnline", o.extra.onlineTime);
        return r;
    }

    static void install() {
        QbBackend.signedIn("/api/user/call_price", (b, u, c) -> {
            if (!u.extra.star && !u.extra.tags.contains("agency hosts")) throw new Failure(QbBackend.BAD_REQUEST, "not a star");
            int price = b.get("price").getAsInt();
            if (price <= 0) throw new Failure(QbBackend.BAD_REQUEST, "no price");
            if (b.get("type").getAsInt() == 0) u.extra.priceAudio = price; else u.extra.priceVideo = price;
            return null;
        });
        QbBackend.signedIn("/api/video_invitation", (b, u, c) -> {
            JsonArray online = new JsonArray(), friends = new JsonArray();
            for (QbBackend.User o : QbBackend.users.values()) {
                if (o == u || o.profile == null) continue;
                online.add(item(o));
                if (QbMatchBackend.likes(u.id, o.id) && QbMatchBackend.likes(o.id, u.id)) friends.add(item(o));
            }
            JsonObject r = new JsonObject();
            r.addProperty("limit", DAILY_INVITATIONS);
            r.addProperty("invited", INVITED.getOrDefault(u.id, List.of()).size());
            r.add("online", online);
            r.add("friends", friends);
            return r;
        });
        QbBackend.signedIn("/api/video_invitation/send", (b, u, c) -> {
            List<Integer> invited = INVITED.computeIfAbsent(u.id, k -> new CopyOnWriteArrayList<>());
            JsonArray ids = QbBackend.array(b, "userIds");
            if (invited.size() + ids.size() > DAILY_INVITATIONS) throw new Failure(QbBackend.BAD_REQUEST, "over the daily limit");
            for (JsonElement id : ids) if (QbBackend.user(id.getAsInt()) == null) throw new Failure(404, "no such user");
            for (JsonElement id : ids) invited.add(id.getAsInt());
            return null;
        });
    }
}
