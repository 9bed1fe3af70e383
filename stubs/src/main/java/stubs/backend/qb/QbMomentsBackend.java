// Stand-in for app 2's (com.lorrebex.qb) moments server, beside QbBackend: the square's moments (hot, new,
// nearby), a moment's detail and its comments, answered from in-memory state in the same envelope. Tests post
// moments and comments with post() and comment().
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import stubs.backend.qb.QbBackend.Failure;

public final class QbMomentsBackend {
    private static final AtomicLong nextId = new AtomicLong(1);
    /** Moments, newest first; comments, newest first. */
    private static final List<JsonObject> moments = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> comments = new CopyOnWriteArrayList<>();

    private QbMomentsBackend() {
    }

    /** A moment by user [userId] (nickname [nickname]) with [content] and picture urls; returns its id. */
    public static long post(long userId, String nickname, String content, String... pics) {
        JsonObject m = new JsonObject();
        long id = nextId.getAndIncrement();
        m.addProperty("momentId", id);
        m.addProperty("userId", userId);
        m.addProperty("nickname", nickname);
        m.addProperty("content", content);
        JsonArray p = new JsonArray();
        for (String pic : pics) p.add(pic);
        m.add("pics", p);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("likeCount", 0);
        m.addProperty("commentCount", 0);
        moments.add(0, m);
        return id;
    }

    /** A comment by [userId] on moment [momentId]; returns its id. */
    public static long comment(long momentId, long userId, String nickname, String content) {
        JsonObject m = find(momentId);
        JsonObject c = new JsonObject();
        long id = nextId.getAndIncrement();
        c.addProperty("id", id);
        c.addProperty("momentId", momentId);
        c.addProperty("userId", userId);
        c.addProperty("nickname", nickname);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        comments.add(0, c);
        m.addProperty("commentCount", m.get("commentCount").getAsInt() + 1);
        return id;
    }

    private static JsonObject find(long momentId) {
        for (JsonObject m : moments) if (m.get("momentId").getAsLong() == momentId) return m;
        throw new Failure(QbBackend.BAD_REQUEST, "no such moment");
    }

    private static long momentId(JsonObject b) {
        return b.has("momentId") ? b.get("momentId").getAsLong() : 0;
    }

    static void install() {
        // the list: every moment, newest first (hot, new and nearby alike), or the one asked for and those after it
        QbBackend.signedIn("/api/moment/list", (b, u, c) -> {
            long from = momentId(b);
            JsonArray list = new JsonArray();
            boolean on = from <= 0;
            for (JsonObject m : moments) {
                on |= m.get("momentId").getAsLong() == from;
                if (on) list.add(m);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });
        QbBackend.signedIn("/api/moment/detail", (b, u, c) -> find(momentId(b)));
        QbBackend.signedIn("/api/moment/comments", (b, u, c) -> {
            long id = momentId(b);
            find(id);
            JsonArray list = new JsonArray();
            for (JsonObject m : comments) if (m.get("momentId").getAsLong() == id) list.add(m);
            return list;
        });
    }
}
