// Stand-in for app 2's (com.lorrebex.qb) moments server, beside QbBackend: the square's moments (hot, new,
// nearby), a moment's detail, its comments and likes, posting and deleting, and topics with their moments,
// answered from in-memory state in the same envelope. Tests post moments, comments and topics with post(),
// comment() and topic(); a posted moment's pictures must be files uploaded to the stand-in.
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
    /** Moment notices, newest first, each for the user in "to". */
    private static final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    /** Topics, oldest first; each moment's "topics" names some of them. */
    private static final List<JsonObject> topics = new CopyOnWriteArrayList<>();

    /** A topic (type 1) named [name] about [content]; returns its id. */
    public static int topic(String name, String content) {
        JsonObject t = new JsonObject();
        int id = (int) nextId.getAndIncrement();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("type", 1);
        t.addProperty("content", content);
        topics.add(t);
        return id;
    }

    /** Puts moment [momentId] under topic [topicId]. */
    public static void tag(long momentId, int topicId) {
        JsonObject m = find(momentId);
        JsonArray list = m.has("topics") ? m.getAsJsonArray("topics") : new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("topicId", topicId);
        t.addProperty("name", QbBackend.str(findTopic(topicId), "name"));
        list.add(t);
        m.add("topics", list);
    }

    /** The moments, newest first, as the server keeps them. */
    public static List<JsonObject> moments() {
        return moments;
    }

    /** Moment [momentId]'s comments, newest first. */
    public static List<JsonObject> comments(long momentId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject c : comments) if (c.get("momentId").getAsLong() == momentId) list.add(c);
        return list;
    }

    private static JsonObject findTopic(int topicId) {
        for (JsonObject t : topics) if (t.get("id").getAsInt() == topicId) return t;
        throw new Failure(1001, "no such topic");
    }

    private static boolean inTopic(JsonObject m, int topicId) {
        if (!m.has("topics")) return false;
        for (com.google.gson.JsonElement t : m.getAsJsonArray("topics")) if (t.getAsJsonObject().get("topicId").getAsInt() == topicId) return true;
        return false;
    }

    private static JsonObject findComment(long id) {
        for (JsonObject c : comments) if (c.get("id").getAsLong() == id) return c;
        throw new Failure(QbBackend.BAD_REQUEST, "no such comment");
    }

    private static String nickname(QbBackend.User u) {
        return u.profile == null ? "" : QbBackend.str(u.profile, "nickname");
    }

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
        notice(m.get("userId").getAsLong(), 1, userId, nickname, m, id, content);
        return id;
    }

    /** A notice of [type] for [to] about moment [m] from [fromUser] (none for one's own doing). */
    private static void notice(long to, int type, long fromUser, String nickname, JsonObject m, long commentId, String content) {
        if (to == fromUser) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId.getAndIncrement());
        n.addProperty("to", to);
        n.addProperty("type", type);
        n.addProperty("userId", fromUser);
        n.addProperty("nickname", nickname);
        n.addProperty("targetId", m.get("momentId").getAsLong());
        n.addProperty("commentId", commentId);
        n.addProperty("content", content);
        n.addProperty("preview", QbBackend.str(m, "content"));
        n.addProperty("createTime", System.currentTimeMillis());
        notices.add(0, n);
    }

    private static JsonObject userPage(JsonObject b, java.util.function.Predicate<JsonObject> which) {
        int page = b.has("page") ? b.get("page").getAsInt() : 1, size = b.has("size") ? b.get("size").getAsInt() : 20;
        JsonArray list = new JsonArray();
        int skip = (page - 1) * size;
        for (JsonObject m : moments) if (which.test(m) && skip-- <= 0 && list.size() < size) list.add(m);
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    private static JsonObject find(long momentId) {
        for (JsonObject m : moments) if (m.get("momentId").getAsLong() == momentId) return m;
        throw new Failure(QbBackend.BAD_REQUEST, "no such moment");
    }

    private static long momentId(JsonObject b) {
        return b.has("momentId") ? b.get("momentId").getAsLong() : 0;
    }

    static void install() {
        QbBackend.signedIn("/api/moment/comment", (b, u, c) -> {
            JsonObject m = find(momentId(b));
            String content = QbBackend.str(b, "content");
            if (content.isEmpty()) throw new Failure(QbBackend.BAD_REQUEST, "empty comment");
            long replyId = b.has("replyId") ? b.get("replyId").getAsLong() : 0;
            long id = comment(m.get("momentId").getAsLong(), u.id, nickname(u), content);
            JsonObject posted = findComment(id);
            if (replyId > 0) {
                JsonObject to = findComment(replyId);
                posted.addProperty("toNickname", QbBackend.str(to, "nickname"));
                notice(to.get("userId").getAsLong(), 2, u.id, nickname(u), m, id, content);
            }
            return posted;
        });
        QbBackend.signedIn("/api/moment/like", (b, u, c) -> {
            JsonObject m = find(momentId(b));
            boolean like = b.get("like").getAsBoolean();
            m.addProperty("likeCount", Math.max(0, m.get("likeCount").getAsInt() + (like ? 1 : -1)));
            if (like) notice(m.get("userId").getAsLong(), 4, u.id, nickname(u), m, 0, "");
            return null;
        });
        QbBackend.signedIn("/api/moment/comment/like", (b, u, c) -> {
            JsonObject cm = findComment(b.get("commentId").getAsLong());
            int likes = cm.has("likeCount") ? cm.get("likeCount").getAsInt() : 0;
            cm.addProperty("likeCount", Math.max(0, likes + (b.get("like").getAsBoolean() ? 1 : -1)));
            return null;
        });
        QbBackend.signedIn("/api/moment/delete", (b, u, c) -> {
            JsonObject m = find(momentId(b));
            if (m.get("userId").getAsLong() != u.id) throw new Failure(QbBackend.BAD_REQUEST, "not the author");
            moments.remove(m);
            return null;
        });
        QbBackend.signedIn("/api/moment/comment/delete", (b, u, c) -> {
            JsonObject cm = findComment(b.get("commentId").getAsLong());
            if (cm.get("userId").getAsLong() != u.id) throw new Failure(QbBackend.BAD_REQUEST, "not the author");
            comments.remove(cm);
            JsonObject m = find(cm.get("momentId").getAsLong());
            m.addProperty("commentCount", m.get("commentCount").getAsInt() - 1);
            return null;
        });
        // a new moment: its pictures must be uploads the stand-in holds
        QbBackend.signedIn("/api/moment/post", (b, u, c) -> {
            JsonArray pics = QbBackend.array(b, "pics");
            for (com.google.gson.JsonElement p : pics) if (QbBackend.file(p.getAsString()) == null) throw new Failure(QbBackend.BAD_REQUEST, "picture not uploaded");
            String[] urls = new String[pics.size()];
            for (int i = 0; i < urls.length; i++) urls[i] = pics.get(i).getAsString();
            long id = post(u.id, nickname(u), QbBackend.str(b, "content"), urls);
            for (com.google.gson.JsonElement t : QbBackend.array(b, "topicIds")) tag(id, t.getAsInt());
            return find(id);
        });
        // the signed-in user's notices, newest first, twenty after the cursor (the last notice id the app has);
        // a notice whose moment was deleted says so
        QbBackend.signedIn("/api/moment/notices", (b, u, c) -> {
            long cursor = b.has("cursor") ? b.get("cursor").getAsLong() : 0;
            JsonArray list = new JsonArray();
            boolean on = cursor <= 0;
            for (JsonObject n : notices) {
                if (on && n.get("to").getAsLong() == u.id && list.size() < 20) {
                    JsonObject copy = n.deepCopy();
                    boolean gone = true;
                    for (JsonObject m : moments) gone &= m.get("momentId").getAsLong() != n.get("targetId").getAsLong();
                    copy.addProperty("isMomentDeleted", gone);
                    list.add(copy);
                }
                on |= n.get("id").getAsLong() == cursor;
            }
            return list;
        });
        // a user's moments (one's own, or another's), and the moments one commented on, newest first, by page from 1
        QbBackend.signedIn("/api/moment/mine", (b, u, c) -> userPage(b, m -> m.get("userId").getAsLong() == u.id));
        QbBackend.signedIn("/api/moment/user", (b, u, c) -> userPage(b, m -> m.get("userId").getAsLong() == b.get("userId").getAsLong()));
        QbBackend.signedIn("/api/moment/my_replies", (b, u, c) -> userPage(b, m -> {
            for (JsonObject cm : comments(m.get("momentId").getAsLong())) if (cm.get("userId").getAsLong() == u.id) return true;
            return false;
        }));
        // hot (type 1) and all topics alike
        QbBackend.signedIn("/api/topic/list", (b, u, c) -> {
            JsonArray list = new JsonArray();
            topics.forEach(list::add);
            return list;
        });
        QbBackend.signedIn("/api/topic/detail", (b, u, c) -> findTopic(b.get("topicId").getAsInt()));
        // a topic's moments, newest first, after the cursor (the last moment id the app has)
        QbBackend.signedIn("/api/topic/moments", (b, u, c) -> {
            int topicId = b.get("topicId").getAsInt();
            findTopic(topicId);
            long cursor = b.has("cursor") ? b.get("cursor").getAsLong() : 0;
            JsonArray list = new JsonArray();
            boolean on = cursor <= 0;
            for (JsonObject m : moments) {
                if (on && inTopic(m, topicId)) list.add(m);
                on |= m.get("momentId").getAsLong() == cursor;
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            return page;
        });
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
