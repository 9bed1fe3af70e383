// Stand-in for app 2's message-tab routes on its server (QbBackend's service): the user search by id, and who
// liked me: the admirers (the users who liked the signed-in user, from QbMatchBackend's likes; new until the
// list has once been delivered) and the crushes (whom the signed-in user liked), newest account first, paged; who
// saw me (the users who opened the signed-in user's profile, latest visit first, by cursor); a crush (a like).
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;

public final class QbMessageBackend {
    /** The admirers each user's admirer list has already delivered. */
    private static final Map<Integer, Set<Integer>> seenAdmirers = new ConcurrentHashMap<>();

    /** Who opened whose profile: user id -> (visitor id -> time of the latest visit). */
    private static final Map<Integer, Map<Integer, Long>> visits = new ConcurrentHashMap<>();

    private QbMessageBackend() {
    }

    /** User [viewer] opens user [owner]'s profile, as that user's own action (a test plays the other user with it). */
    public static void visit(int viewer, int owner) {
        visit(QbBackend.user(viewer), QbBackend.user(owner));
    }

    /** [viewer] opens [owner]'s profile (api/user/info); returns [owner]. */
    static QbBackend.User visit(QbBackend.User viewer, QbBackend.User owner) {
        if (owner != null && viewer != null && owner.id != viewer.id) visits.computeIfAbsent(owner.id, k -> new ConcurrentHashMap<>()).put(viewer.id, System.nanoTime());
        return owner;
    }

    static void install() {
        QbBackend.signedIn("/api/user/search", (b, u, c) -> {
            int id;
            try {
                id = Integer.parseInt(QbBackend.str(b, "keyword").trim());
            } catch (NumberFormatException e) {
                throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "not a user id");
            }
            QbBackend.User found = QbBackend.user(id);
            if (found == null || found.profile == null) throw new QbBackend.Failure(QbBackend.NOT_FOUND, "no such user");
            return user(found);
        });
        QbBackend.signedIn("/api/wlm/admirers", (b, u, c) -> {
            Set<Integer> seen = seenAdmirers.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet());
            JsonArray page = page(b, u, (me, other) -> QbMatchBackend.likes(other.id, me.id));
            for (JsonElement e : page) {
                int id = Integer.parseInt(QbBackend.str(e.getAsJsonObject(), "userId"));
                e.getAsJsonObject().addProperty("isNew", seen.add(id));
            }
            return page;
        });
        QbBackend.signedIn("/api/wsm/users", (b, u, c) -> {
            long cursor = b.has("cursor") ? Math.max(0, b.get("cursor").getAsLong()) : 0;
            List<Integer> visitors = visits.getOrDefault(u.id, Map.of()).entrySet().stream()
                    .sorted(Map.Entry.<Integer, Long>comparingByValue().reversed()).map(Map.Entry::getKey).toList();
            int from = (int) Math.min(cursor, visitors.size()), to = Math.min(from + 20, visitors.size());
            JsonArray users = new JsonArray();
            for (int id : visitors.subList(from, to)) {
                QbBackend.User v = QbBackend.user(id);
                JsonObject w = user(v);
                w.addProperty("userId", v.id);
                boolean online = System.currentTimeMillis() - v.extra.onlineTime < 5 * 60_000L;
                w.addProperty("isOnline", online && v.extra.showOnline);
                if (v.extra.onlineTime > 0) w.addProperty("lastOnlineTime", v.extra.onlineTime);
                w.addProperty("countryCode", v.location != null ? QbBackend.str(v.location, "country") : QbBackend.str(v.profile, "country"));
                users.add(w);
            }
            JsonObject r = new JsonObject();
            r.addProperty("cursor", to);
            r.add("users", users);
            return r;
        });
        QbBackend.signedIn("/api/crush", (b, u, c) -> {
            QbBackend.User to = QbBackend.user(parseId(QbBackend.str(b, "id")));
            if (to == null || to.id == u.id) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
            QbMatchBackend.like(u.id, to.id);
            JsonObject r = new JsonObject();
            r.addProperty("userId", Integer.toString(to.id));
            r.addProperty("matched", QbMatchBackend.likes(to.id, u.id));
            return r;
        });
        QbBackend.signedIn("/api/wlm/crushes", (b, u, c) -> page(b, u, (me, other) -> QbMatchBackend.likes(me.id, other.id)));
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The signed-up users that [related] picks for [self], newest account first, page (from 1) of size. */
    private static JsonArray page(JsonObject body, QbBackend.User self, BiPredicate<QbBackend.User, QbBackend.User> related) {
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int size = body.has("size") ? Math.max(1, body.get("size").getAsInt()) : 20;
        List<QbBackend.User> all = QbBackend.users.values().stream()
                .filter(o -> o.id != self.id && o.profile != null && related.test(self, o))
                .sorted(Comparator.comparingInt((QbBackend.User o) -> o.id).reversed()).toList();
        JsonArray r = new JsonArray();
        for (QbBackend.User o : all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()))) r.add(user(o));
        return r;
    }

    /** A user as the lists show them: id, name, first photo, age. */
    static JsonObject user(QbBackend.User u) {
        JsonObject p = u.profile;
        JsonObject r = new JsonObject();
        r.addProperty("userId", Integer.toString(u.id));
        r.addProperty("nickname", QbBackend.str(p, "nickname"));
        JsonArray photos = QbBackend.array(p, "photos");
        if (photos.size() > 0) r.addProperty("avatar", photos.get(0).isJsonObject() ? QbBackend.str(photos.get(0).getAsJsonObject(), "content") : photos.get(0).getAsString());
        String birthday = QbBackend.str(p, "birthday");
        if (birthday.matches("\\d{4}-.*")) r.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
        r.addProperty("level", u.level);
        return r;
    }
}
