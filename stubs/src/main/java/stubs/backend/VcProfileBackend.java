// Stand-in for app 1's (com.obnotro.vc) profile routes: other users' profiles, follows, mutes and reports, the
// profile editor's save, interests and face match, real-person verification, stories (upload, list, delete, like)
// and the story feed. Answers from its own state, beside VcBackend's accounts and /user/init profiles.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import stubs.backend.VcBackend.Refused;

/**
 * Serves profile, follow, mute, report, interest, verification, face-match and story routes from
 * the static maps below. Each route is registered through route, so VcBackend.api finds the
 * signed-in user before the handler runs. install must run before any request, because it also
 * fills INTEREST_GROUPS, which both /user/interests and addState read. Follows, mutes, likes and
 * visits are kept as "a:b" strings, so repeating a follow or a like changes nothing, and fan
 * counts come from scanning FOLLOWS. Story replies are deep copies with a "liked" flag for the
 * viewer, so the entries in STORIES never carry it.
 */
public final class VcProfileBackend {

    /** What each user saved in the profile editor (UpdateProfileRequest's JSON names): user id -> fields. */
    public static final Map<Long, JsonObject> EDITS = new ConcurrentHashMap<>();
    /** "follower:target" for each follow. */
    public static final Set<String> FOLLOWS = ConcurrentHashMap.newKeySet();
    /** "user:target" for each mute (block). */
    public static final Set<String> MUTES = ConcurrentHashMap.newKeySet();
    /** Reports received, in order: the request body with "reporter" added. */
    public static final List<JsonObject> REPORTS = new CopyOnWriteArrayList<>();
    /** Stories by id (Story's JSON names, without "liked", which is per viewer). */
    public static final Map<Long, JsonObject> STORIES = new ConcurrentHashMap<>();
    /** "user:story id" for each like. */
    public static final Set<String> LIKES = ConcurrentHashMap.newKeySet();
    /** "user:story id" for each story the user saw in the feed. */
    public static final Set<String> VISITS = ConcurrentHashMap.newKeySet();
    /** The verification photo each user sent (/user/real_person_verification). */
    public static final Map<Long, String> VERIFICATIONS = new ConcurrentHashMap<>();
    /** The interest groups /user/interests lists: {id, name, code, interests: [{id, name, code}]}. */
    public static final JsonArray INTEREST_GROUPS = new JsonArray();
    public static final Map<String, JsonObject> FACE_TASKS = new ConcurrentHashMap<>();   // task id -> {user, url}
    private static final AtomicLong storyIds = new AtomicLong(5000);

    private VcProfileBackend() {
    }

    static void install() {
        String[][] groups = {{"1", "Sports", "sports", "11:Football:football", "12:Tennis:tennis"}, {"2", "Music", "music", "21:Pop:pop", "22:Jazz:jazz"}};
        for (String[] g : groups) {
            JsonObject group = interest(Integer.parseInt(g[0]), g[1], g[2]);
            JsonArray items = new JsonArray();
            for (int i = 3; i < g.length; i++) {
                String[] it = g[i].split(":");
                items.add(interest(Integer.parseInt(it[0]), it[1], it[2]));
            }
            group.add("interests", items);
            INTEREST_GROUPS.add(group);
        }
        route("GET", "/api/v1/user/target_profile", (c, body, user) -> profileFor(id(c.param("target_user_id")), user));
        route("GET", "/api/v1/user/story/target_story", (c, body, user) -> storiesOf(id(c.param("target_user_id")), user));
        route("GET", "/api/v1/user/story", (c, body, user) -> storiesOf(user, user));
        route("POST", "/api/v1/user/story", (c, body, user) -> {
            String url = VcBackend.str(body, "url");
            if (!VcBackend.OBJECTS.containsKey(objectKey(c, url))) throw new Refused(VcBackend.BAD_REQUEST, "no such video");
            JsonObject s = new JsonObject();
            long id = storyIds.incrementAndGet();
            s.addProperty("id", id);
            s.addProperty("user_id", user);
            s.addProperty("url", url);
            s.addProperty("cover", url);
            s.addProperty("like_count", 0);
            s.addProperty("create_time", System.currentTimeMillis());
            STORIES.put(id, s);
            return new JsonObject();
        });
        route("DELETE", "/api/v1/user/story/*", (c, body, user) -> {
            JsonObject s = STORIES.get(id(c.path.substring(c.path.lastIndexOf('/') + 1)));
            if (s == null || s.get("user_id").getAsLong() != user) throw new Refused(VcBackend.BAD_REQUEST, "no such story of yours");
            STORIES.remove(s.get("id").getAsLong());
            return new JsonObject();
        });
        route("POST", "/api/v1/user/story/like", (c, body, user) -> {
            JsonObject s = story(body);
            if (LIKES.add(user + ":" + s.get("id").getAsLong())) s.addProperty("like_count", s.get("like_count").getAsInt() + 1);
            return new JsonObject();
        });
        BackendServer.route("social", "GET", "/api/v1/story_feed/recommend", c -> VcBackend.api(c, (body, user) -> {   // others' stories, newest first
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : STORIES.values())
                if (s.get("user_id").getAsLong() != user && !MUTES.contains(user + ":" + s.get("user_id").getAsLong())) all.add(s);
            all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int from = Math.min(all.size(), Integer.parseInt(String.valueOf(c.param("last_seen_pos")).replace("null", "0")));
            int to = Math.min(all.size(), from + Integer.parseInt(String.valueOf(c.param("size")).replace("null", "20")));
            JsonArray content = new JsonArray();
            for (JsonObject s : all.subList(from, to)) {
                JsonObject item = new JsonObject();
                item.add("user_info", profileFor(s.get("user_id").getAsLong(), user));
                item.add("story_info", withLiked(s, user));
                content.add(item);
            }
            JsonObject r = new JsonObject();
            r.add("content", content);
            r.addProperty("last_seen_pos", to);
            r.addProperty("size", content.size());
            r.addProperty("has_next", to < all.size());
            return r;
        }));
        BackendServer.route("social", "POST", "/api/v1/story_feed/visit", c -> VcBackend.api(c, (body, user) -> {
            VISITS.add(user + ":" + story(body).get("id").getAsLong());
            return new JsonObject();
        }));
        route("POST", "/api/v1/user/follow", (c, body, user) -> {
            follow(user, target(body));
            return new JsonObject();
        });
        route("POST", "/api/v1/user/unfollow", (c, body, user) -> {
            long target = target(body);
            if (FOLLOWS.remove(user + ":" + target)) VcImNotices.followed(user, target, 1);
            return new JsonObject();
        });
        route("POST", "/api/v1/user/mute", (c, body, user) -> {
            MUTES.add(user + ":" + target(body));
            return new JsonObject();
        });
        route("POST", "/api/v1/user/unmute", (c, body, user) -> {
            MUTES.remove(user + ":" + target(body));
            return new JsonObject();
        });
        route("POST", "/api/v1/user/report", (c, body, user) -> {
            target(body);
            body.addProperty("reporter", user);
            REPORTS.add(body);
            return new JsonObject();
        });
        route("GET", "/api/v1/user/interests", (c, body, user) -> INTEREST_GROUPS);
        route("POST", "/api/v1/user/update_user_profile", (c, body, user) -> {
            JsonObject init = VcBackend.profiles.get(user);
            if (init == null) throw new Refused(VcBackend.BAD_REQUEST, "profile not set up");
            for (String k : new String[] {"nickname", "avatar"}) if (body.has(k) && !body.get(k).isJsonNull()) init.add(k, body.get(k));
            JsonObject edits = EDITS.computeIfAbsent(user, u -> new JsonObject());
            for (String k : body.keySet()) if (!body.get(k).isJsonNull()) edits.add(k, body.get(k));
            return new JsonObject();
        });
        // face match of a verified user's new avatar (url2; url is the old one): a task that matches while a verification photo is on file
        route("POST", "/api/v1/user/async_face_match", (c, body, user) -> {
            String url = VcBackend.str(body, "url2");
            if (!VcBackend.OBJECTS.containsKey(objectKey(c, url))) throw new Refused(VcBackend.BAD_REQUEST, "no such image");
            String task = Long.toHexString(System.nanoTime()) + user;
            JsonObject t = new JsonObject();
            t.addProperty("user", user);
            t.addProperty("url", url);
            FACE_TASKS.put(task, t);
            JsonObject r = new JsonObject();
            r.addProperty("task_id", task);
            return r;
        });
        route("GET", "/api/v1/user/face_match/*", (c, body, user) -> {
            JsonObject t = FACE_TASKS.get(c.path.substring(c.path.lastIndexOf('/') + 1));
            if (t == null || t.get("user").getAsLong() != user) throw new Refused(VcBackend.BAD_REQUEST, "no such task");
            JsonObject r = new JsonObject();
            r.addProperty("state", VERIFICATIONS.containsKey(user) ? 1 : 2);   // 1 match, 2 nothing to match against
            return r;
        });
        route("POST", "/api/v1/user/real_person_verification", (c, body, user) -> {
            String photo = VcBackend.str(body, "verification_photo");
            if (!VcBackend.OBJECTS.containsKey(objectKey(c, photo))) throw new Refused(VcBackend.BAD_REQUEST, "no such photo");
            VERIFICATIONS.put(user, photo);
            EDITS.computeIfAbsent(user, u -> new JsonObject()).addProperty("real_person_verification_state", 1);   // 1: under review
            return new JsonObject();
        });
        for (String path : new String[] {"/api/v1/gift_wall/get_my_gift_walls", "/api/v1/gift_wall/get_target_gift_walls"})
            BackendServer.route("wallet", "GET", path, c -> VcBackend.api(c, (body, user) -> {   // no gift is ever sent here: empty walls
                JsonObject r = new JsonObject();
                r.add("gift_walls", new JsonArray());
                return r;
            }));
    }

    /** follower follows target (as its follow button does); target hears of it over IM. */
    public static void follow(long follower, long target) {
        if (FOLLOWS.add(follower + ":" + target)) VcImNotices.followed(follower, target, 0);
    }

    /** Adds what this file keeps to a profile VcBackend builds: the account type, the editor's fields, follow and mute as seen by viewer, fans. */
    static void addState(JsonObject p, long id, Long viewer) {
        JsonObject init = VcBackend.profiles.get(id);
        p.add("type", init != null && init.has("type") ? init.get("type") : new com.google.gson.JsonPrimitive(0));   // bits: 4 agency president, 8 under audit (a test's own /user/init body); else an ordinary account
        JsonObject edits = EDITS.get(id);
        if (edits != null) {
            for (String k : edits.keySet()) if (!k.equals("interests")) p.add(k, edits.get(k));
            if (edits.has("interests")) {
                JsonArray chosen = new JsonArray();
                for (var g : INTEREST_GROUPS)
                    for (var i : g.getAsJsonObject().getAsJsonArray("interests"))
                        if (edits.getAsJsonArray("interests").contains(i.getAsJsonObject().get("id"))) chosen.add(i);
                p.add("interests", chosen);
            }
        }
        int fans = 0;
        for (String f : FOLLOWS) if (f.endsWith(":" + id)) fans++;
        p.addProperty("fans_count", fans);
        if (viewer != null && viewer != id) {
            p.addProperty("follow", FOLLOWS.contains(viewer + ":" + id));
            p.addProperty("target_follow", FOLLOWS.contains(id + ":" + viewer));
            p.addProperty("mute", MUTES.contains(viewer + ":" + id));
        }
    }

    private static JsonObject profileFor(long id, Long viewer) throws Refused {
        JsonObject init = VcBackend.profiles.get(id);
        if (init == null) throw new Refused(VcBackend.BAD_REQUEST, "no such user");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("show_id", String.valueOf(id));
        for (String k : new String[] {"nickname", "avatar", "birthday"}) p.addProperty(k, VcBackend.str(init, k));
        p.add("gender", init.get("gender"));
        p.addProperty("country", VcBackend.str(init, "location_country"));
        p.addProperty("state", 1);
        addState(p, id, viewer);
        VcCallBackend.onlineStatus(p, id);
        VcBackend.age(p);
        return p;
    }

    /** A recommend card's first_story_url: the user's newest story, when there is one. */
    static void firstStory(JsonObject card, long id) {
        JsonArray own = storiesOf(id, id);
        if (own.size() > 0) card.addProperty("first_story_url", own.get(0).getAsJsonObject().get("url").getAsString());
    }

    private static JsonArray storiesOf(long owner, long viewer) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject s : STORIES.values()) if (s.get("user_id").getAsLong() == owner) own.add(s);
        own.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        JsonArray r = new JsonArray();
        for (JsonObject s : own) r.add(withLiked(s, viewer));
        return r;
    }

    private static JsonObject withLiked(JsonObject s, long viewer) {
        JsonObject copy = s.deepCopy();
        copy.addProperty("liked", LIKES.contains(viewer + ":" + s.get("id").getAsLong()));
        return copy;
    }

    private static JsonObject story(JsonObject body) throws Refused {
        JsonObject s = body.has("story_id") ? STORIES.get(body.get("story_id").getAsLong()) : null;
        if (s == null) throw new Refused(VcBackend.BAD_REQUEST, "no such story");
        return s;
    }

    private static long target(JsonObject body) throws Refused {
        long target = body.has("target_user_id") ? body.get("target_user_id").getAsLong() : 0;
        if (!VcBackend.profiles.containsKey(target)) throw new Refused(VcBackend.BAD_REQUEST, "no such user");
        return target;
    }

    private static long id(String s) throws Refused {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Refused(VcBackend.BAD_REQUEST, "bad id: " + s);
        }
    }

    /** The object key of a CDN address the app sends (https://cdn.D/key), or the address itself. */
    private static String objectKey(BackendServer.Call c, String url) {
        String cdn = "https://cdn." + c.host.substring(c.host.indexOf('.') + 1) + "/";
        return url.startsWith(cdn) ? url.substring(cdn.length()) : url;
    }

    private static JsonObject interest(int id, String name, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("code", code);
        return o;
    }

    interface Handler {
        Object answer(BackendServer.Call c, JsonObject body, Long user) throws Exception;
    }

    private static void route(String method, String path, Handler h) {
        BackendServer.route("api", method, path, c -> VcBackend.api(c, (body, user) -> h.answer(c, body, user)));
    }
}
