// Stand-in for app 2's match routes on its server (QbBackend's service): the swipe queue (the other signed-up
// users not yet liked or skipped, oldest account first), likes and skips, and mutual likes.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class QbMatchBackend {
    /** Who liked whom: user id -> the ids that user liked. */
    private static final Map<Integer, Set<Integer>> likes = new ConcurrentHashMap<>();
    /** Who skipped whom. */
    private static final Map<Integer, Set<Integer>> skips = new ConcurrentHashMap<>();

    private QbMatchBackend() {
    }

    /** [from] likes [to], as that user's own action (a test plays the other user with it). */
    public static void like(int from, int to) {
        likes.computeIfAbsent(from, k -> ConcurrentHashMap.newKeySet()).add(to);
    }

    public static boolean likes(int from, int to) {
        return likes.getOrDefault(from, Set.of()).contains(to);
    }

    public static boolean skipped(int from, int to) {
        return skips.getOrDefault(from, Set.of()).contains(to);
    }

    static void install() {
        QbBackend.signedIn("/api/swipe/cards", (b, u, c) -> {
            JsonArray cards = new JsonArray();
            for (QbBackend.User other : QbBackend.users.values().stream().sorted(java.util.Comparator.comparingInt(x -> x.id)).toList()) {
                if (other.id == u.id || other.profile == null || likes(u.id, other.id) || skipped(u.id, other.id)) continue;
                cards.add(card(other));
            }
            return cards;
        });
        QbBackend.signedIn("/api/swipe", (b, u, c) -> {
            int to;
            try {
                to = Integer.parseInt(QbBackend.str(b, "userId"));
            } catch (NumberFormatException e) {
                throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "userId missing");
            }
            if (QbBackend.user(to) == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown user");
            boolean like = b.has("like") && b.get("like").getAsBoolean();
            if (like) like(u.id, to);
            else skips.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).add(to);
            if (!like && likes.containsKey(u.id)) likes.get(u.id).remove(to);   // a nope takes a like back
            JsonObject r = new JsonObject();
            r.addProperty("matched", like && likes(to, u.id));
            return r;
        });
    }

    private static JsonObject card(QbBackend.User u) {
        JsonObject p = u.profile;
        JsonObject r = new JsonObject();
        r.addProperty("userId", Integer.toString(u.id));
        r.addProperty("name", QbBackend.str(p, "nickname"));
        r.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : 0);
        String birthday = QbBackend.str(p, "birthday");
        if (birthday.matches("\\d{4}-.*")) r.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
        JsonArray photos = new JsonArray();
        for (JsonElement e : QbBackend.array(p, "photos")) photos.add(e.isJsonObject() ? QbBackend.str(e.getAsJsonObject(), "content") : e.getAsString());
        r.add("photos", photos);
        if (p.has("videoCover")) r.addProperty("videoUrl", QbBackend.str(p, "videoCover"));   // the profile video
        return r;
    }
}
