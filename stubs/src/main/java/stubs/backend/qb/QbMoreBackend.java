// Stand-in for more of app 2's (com.lorrebex.qb) server, beside QbBackend: the web pages (h5/*), feedback and its
// conversation with support, e-mail binding codes, the block list, log out and account deletion, answered from
// in-memory state in the same envelope.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import stubs.backend.BackendServer;
import stubs.backend.BackendServer.Reply;
import stubs.backend.qb.QbBackend.Failure;
import stubs.backend.qb.QbBackend.User;

public final class QbMoreBackend {
    /** The app's e-mail code errors: a wrong code, an address that is not one, an address in use. */
    public static final int EMAIL_WRONG_CODE = 2019, EMAIL_INVALID = 2035, EMAIL_IN_USE = 2021;

    /** Web pages by path (/h5/...): each calls the app's VideoChat bridge with its title. */
    static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong nextId = new AtomicLong(1);

    /** A feedback and its conversation (role 0 the user, 1 support). */
    static final class Feedback {
        final JsonObject fields = new JsonObject();
        final int owner;
        final List<JsonObject> messages = new CopyOnWriteArrayList<>();

        Feedback(int owner) {
            this.owner = owner;
        }
    }

    private static final Map<Long, Feedback> feedbacks = new ConcurrentHashMap<>();
    /** user id -> bound e-mail; "userId/email" -> the last code sent; change keys handed out. */
    private static final Map<Integer, String> emails = new ConcurrentHashMap<>();
    private static final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> changeKeys = new ConcurrentHashMap<>();
    /** user id -> (blocked user id -> when). */
    private static final Map<Integer, Map<Integer, Long>> blocked = new ConcurrentHashMap<>();
    private static final Map<Integer, String> reasons = new ConcurrentHashMap<>();
    /** Accounts deleted, with the reason given. */
    public static final Map<Integer, String> DELETED = new ConcurrentHashMap<>();

    private QbMoreBackend() {
    }

    /** The code the last e-mail to [email] carried (what the user would read), or null. */
    public static String lastEmailCode(int userId, String email) {
        return emailCodes.get(userId + "/" + email);
    }

    public static String email(int userId) {
        return emails.get(userId);
    }

    /** Support answers a feedback (as a support agent writing in the support tool). */
    public static void supportReply(long feedbackId, String text) {
        feedbacks.get(feedbackId).messages.add(message(feedbackId, 1, 0, text));
    }

    /** The feedbacks [owner] sent (0: from the sign-in screen), oldest first. */
    public static List<JsonObject> feedbacks(int owner) {
        List<JsonObject> out = new ArrayList<>();
        feedbacks.entrySet().stream().filter(e -> e.getValue().owner == owner).sorted(Map.Entry.comparingByKey())
                .forEach(e -> out.add(e.getValue().fields));
        return out;
    }

    /** The messages of a feedback so far, as the server keeps them. */
    public static List<JsonObject> feedbackMessages(long feedbackId) {
        return new ArrayList<>(feedbacks.get(feedbackId).messages);
    }

    /** [user] blocks [other] (as the chat and profile screens' block does). */
    public static void block(int user, int other) {
        blocked.computeIfAbsent(user, k -> new ConcurrentHashMap<>()).put(other, System.currentTimeMillis());
    }

    public static boolean isBlocked(int user, int other) {
        return blocked.getOrDefault(user, Map.of()).containsKey(other);
    }

    static void install() {
        for (String page : new String[] {"user_policy", "user_permission", "promotion_rule", "child_safety", "help", "invite_rules", "rank_rules"}) {
            PAGES.put("/h5/" + page, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head>"
                    + "<body><script>window.VideoChat && VideoChat.setTitle('" + page + "');</script></body></html>");
        }
        BackendServer.route(QbBackend.SERVICE, "GET", "/h5/*", c -> PAGES.containsKey(c.path)
                ? new Reply(200, PAGES.get(c.path).getBytes(StandardCharsets.UTF_8)).header("Content-Type", "text/html; charset=UTF-8")
                : new Reply(404, new byte[0]));

        // feedback: also from the sign-in screen, so a guest's feedbacks belong to user 0
        QbBackend.open("/api/feedback/submit", (b, u, c) -> {
            if (QbBackend.str(b, "content").isEmpty()) throw new Failure(QbBackend.BAD_REQUEST, "content missing");
            Feedback f = new Feedback(u == null ? 0 : u.id);
            long id = nextId.getAndIncrement();
            for (String k : new String[] {"type", "content", "email", "pics"}) if (b.has(k)) f.fields.add(k, b.get(k));
            f.fields.addProperty("id", id);
            f.fields.addProperty("status", 0);
            f.fields.addProperty("createTime", System.currentTimeMillis());
            feedbacks.put(id, f);
            return f.fields;
        });
        QbBackend.open("/api/feedback/list", (b, u, c) -> {
            int owner = u == null ? 0 : u.id;
            JsonArray out = new JsonArray();
            feedbacks.entrySet().stream().filter(e -> e.getValue().owner == owner).sorted((x, y) -> Long.compare(y.getKey(), x.getKey()))
                    .forEach(e -> out.add(e.getValue().fields));
            return out;
        });
        QbBackend.open("/api/feedback/messages", (b, u, c) -> {
            Feedback f = feedback(b, u);
            JsonObject page = new JsonObject();
            JsonArray list = new JsonArray();
            f.messages.forEach(list::add);
            page.add("list", list);
            return page;
        });
        QbBackend.open("/api/feedback/send", (b, u, c) -> {
            Feedback f = feedback(b, u);
            int status = f.fields.get("status").getAsInt();
            if (status == 2 || status == 3 || status == 5) throw new Failure(QbBackend.BAD_REQUEST, "feedback closed");
            String content = QbBackend.str(b, "content");
            if (content.isEmpty()) throw new Failure(QbBackend.BAD_REQUEST, "content missing");
            JsonObject m = message(f.fields.get("id").getAsLong(), 0, b.has("type") ? b.get("type").getAsInt() : 0, content);
            f.messages.add(m);
            return m;
        });

        QbBackend.signedIn("/api/email/send_code", (b, u, c) -> {
            int type = b.has("type") ? b.get("type").getAsInt() : 1;
            String email = QbBackend.str(b, "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw new Failure(EMAIL_INVALID, "invalid e-mail address");
            if (type == 2 && !email.equals(emails.get(u.id))) throw new Failure(QbBackend.BAD_REQUEST, "not the bound address");
            if (type == 3 && !Integer.valueOf(u.id).equals(changeKeys.get(QbBackend.str(b, "changeEmailKey")))) throw new Failure(QbBackend.BAD_REQUEST, "confirm the bound address first");
            if (type != 2 && emails.entrySet().stream().anyMatch(e -> e.getKey() != u.id && e.getValue().equalsIgnoreCase(email))) throw new Failure(EMAIL_IN_USE, "address in use");
            emailCodes.put(u.id + "/" + email, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        QbBackend.signedIn("/api/email/verify", (b, u, c) -> {
            String email = QbBackend.str(b, "email");
            String code = emailCodes.get(u.id + "/" + email);
            if (code == null || !code.equals(QbBackend.str(b, "code"))) throw new Failure(EMAIL_WRONG_CODE, "wrong code");
            emailCodes.remove(u.id + "/" + email);
            JsonObject r = new JsonObject();
            if (b.has("type") && b.get("type").getAsInt() == 2) {
                String key = UUID.randomUUID().toString();
                changeKeys.put(key, u.id);
                r.addProperty("changeEmailKey", key);
            } else {
                emails.put(u.id, email);
            }
            return r;
        });

        QbBackend.signedIn("/api/blacklist", (b, u, c) -> {
            int page = Math.max(1, b.has("page") ? b.get("page").getAsInt() : 1), size = Math.max(1, b.has("size") ? b.get("size").getAsInt() : 20);
            List<Map.Entry<Integer, Long>> list = new ArrayList<>(blocked.getOrDefault(u.id, Map.of()).entrySet());
            list.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, Long> e : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
                User other = QbBackend.user(e.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("id", e.getKey());
                item.addProperty("nickName", other == null || other.profile == null ? "" : QbBackend.str(other.profile, "nickname"));
                item.addProperty("blockTime", e.getValue());
                out.add(item);
            }
            return out;
        });
        QbBackend.signedIn("/api/blacklist/add", (b, u, c) -> {
            block(u.id, Integer.parseInt(QbBackend.str(b, "id")));
            return null;
        });
        QbBackend.signedIn("/api/blacklist/remove", (b, u, c) -> {
            Map<Integer, Long> mine = blocked.getOrDefault(u.id, Map.of());
            if (mine.remove(parse(QbBackend.str(b, "id"))) == null) throw new Failure(QbBackend.BAD_REQUEST, "not blocked");
            return null;
        });

        QbBackend.signedIn("/api/logout", (b, u, c) -> {
            QbBackend.logout(c.header("X-Auth-Token"));
            return null;
        });
        QbBackend.signedIn("/api/account/delete_reason", (b, u, c) -> {
            reasons.put(u.id, QbBackend.str(b, "reason"));
            return null;
        });
        QbBackend.signedIn("/api/account/delete", (b, u, c) -> {
            DELETED.put(u.id, reasons.getOrDefault(u.id, ""));
            QbBackend.logout(c.header("X-Auth-Token"));
            return null;
        });
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Feedback feedback(JsonObject b, User u) {
        Feedback f = b.has("feedbackId") ? feedbacks.get(b.get("feedbackId").getAsLong()) : null;
        if (f == null || f.owner != (u == null ? 0 : u.id)) throw new Failure(QbBackend.NOT_FOUND, "no such feedback");
        return f;
    }

    private static JsonObject message(long feedbackId, int role, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId.getAndIncrement());
        m.addProperty("content", content);
        m.addProperty("role", role);
        m.addProperty("type", type);
        m.addProperty("feedbackId", feedbackId);
        m.addProperty("time", System.currentTimeMillis());
        return m;
    }
}
