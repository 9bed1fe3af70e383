// Stand-in for app 2's (com.lorrebex.qb) invite routes, beside QbBackend: a user's friends are the users who signed
// up with their invite code (the RegisterRequest's inviteCode), each earning the inviter REWARD; the totals
// (api/invite/detail), the reward records (api/pay/records, type 1, newest first) and the rank of inviters
// (api/invite/rank) are worked out from that state.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.backend.qb.QbBackend.User;

public final class QbInviteBackend {
    /** What one invited friend earns the inviter. */
    public static final int REWARD = 50;
    /** The rates the invite page shows: shares of what friends, and their friends, top up. */
    public static final double FIRST_RATE = 0.2, SECOND_RATE = 0.05;

    private QbInviteBackend() {
    }

    /** The users who signed up with [u]'s invite code, newest first. */
    static List<User> friends(User u) {
        List<User> out = new ArrayList<>();
        for (User f : QbBackend.users.values()) {
            if (f.profile != null && u.inviteCode != null && u.inviteCode.equalsIgnoreCase(QbBackend.str(f.profile, "inviteCode"))) out.add(f);
        }
        out.sort(Comparator.comparingLong((User f) -> f.registerTime).reversed());
        return out;
    }

    /** A page of [u]'s invite reward records, from the cursor (the count already sent). */
    static JsonObject rewards(User u, JsonObject b) {
        List<User> all = friends(u);
        int from = b.has("cursor") && !b.get("cursor").isJsonNull() ? b.get("cursor").getAsInt() : 0;
        int size = b.has("size") ? b.get("size").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && list.size() < size; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("id", all.get(i).id);
            r.addProperty("title", QbBackend.str(all.get(i).profile, "nickname"));
            r.addProperty("time", all.get(i).registerTime);
            r.addProperty("amount", REWARD);
            list.add(r);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        if (from + list.size() < all.size()) r.addProperty("cursor", from + list.size());
        return r;
    }

    static void install() {
        QbBackend.signedIn("/api/invite/detail", (b, u, c) -> {
            int n = friends(u).size();
            JsonObject stats = new JsonObject();
            stats.addProperty("firstRate", FIRST_RATE);
            stats.addProperty("secondRate", SECOND_RATE);
            stats.addProperty("startTime", 0);
            stats.addProperty("endTime", 0);
            JsonObject r = new JsonObject();
            r.addProperty("friends", n);
            r.addProperty("coins", n * REWARD);
            r.addProperty("diamonds", n * REWARD);
            r.add("stats", stats);
            return r;
        });
        QbBackend.signedIn("/api/invite/rank", (b, u, c) -> {
            List<User> inviters = new ArrayList<>();
            for (User x : QbBackend.users.values()) if (!friends(x).isEmpty()) inviters.add(x);
            inviters.sort(Comparator.comparingInt((User x) -> friends(x).size()).reversed());
            JsonArray list = new JsonArray();
            for (User x : inviters) {
                JsonObject e = new JsonObject();
                e.addProperty("userId", x.id);
                e.addProperty("name", QbBackend.str(x.profile, "nickname"));
                e.addProperty("friends", friends(x).size());
                e.addProperty("reward", friends(x).size() * REWARD);
                list.add(e);
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
    }
}
