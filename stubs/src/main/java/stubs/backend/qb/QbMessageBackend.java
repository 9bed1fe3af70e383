// Stand-in for app 2's message-tab routes on its server (QbBackend's service): the user search by id, and who
// liked me: the admirers (the users who liked the signed-in user, from QbMatchBackend's likes; new until the
// list has once been delivered) and the crushes (whom the signed-in user liked), newest account first, paged.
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

    private QbMessageBackend() {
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
        QbBackend.signedIn("/api/wlm/crushes", (b, u, c) -> page(b, u, (me, other) -> QbMatchBackend.likes(me.id, other.id)));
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
