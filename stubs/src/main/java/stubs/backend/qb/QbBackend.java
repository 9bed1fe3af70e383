// Stand-in for app 2's (com.lorrebex.qb) server: the routes of qb's ApiService (libs/net/ApiService.kt) on the
// service name "qb" (https://qb.vc.test/api/...), answered from in-memory state. Every reply is the app's
// envelope {code, message, data}: code 0 is success. Signed-in routes need the X-Auth-Token the server issued
// at sign-in or sign-up (code 40001 otherwise).
package stubs.backend.qb;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.backend.BackendServer;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

/**
 * Routes registered through open and signedIn are POSTs handled by answer. answer looks up the
 * X-Auth-Token in tokens and parses the body as a JSON object, using {} when the body is empty or
 * not an object. It then runs the route and wraps its result, or a Failure's code, in the {code,
 * message, data} envelope, always with HTTP 200. Google or SMS sign-in creates the account, but it
 * counts as signed up only once /api/register stores the profile and builds an invite code from
 * the id in base 36: id 10000 gives "7PS". install runs only once and ends by calling each other
 * qb backend's install in turn.
 */
public final class QbBackend {
    public static final String SERVICE = "qb";
    public static final int OK = 0, BAD_REQUEST = 40000, BAD_TOKEN = 40001, WRONG_CODE = 40002, NOT_FOUND = 40400,
            INVITE_CODE_ERROR = 40010, NO_BALANCE = 40300;
    /** Coins a new user starts with. */
    public static final int START_COINS = 100;

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** App switches the config route answers (phoneLogin, fullScreenHost, shareLink); tests may change them. */
    public static final Map<String, Object> CONFIG = new ConcurrentHashMap<>();
    /** Ads by position (4 splash, 5 home popup), each a BannerBean JSON object. */
    public static final Map<Integer, List<JsonObject>> ADS = new ConcurrentHashMap<>();
    /** Reports received (api/report), each the body as sent. */
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();
    /** A test's slow network: the next request to a path is answered from the state at once, but its reply waits for the latch. */
    public static final Map<String, java.util.concurrent.CountDownLatch> LATE = new ConcurrentHashMap<>();

    /** A user account: set up at sign-in, filled in by sign-up. */
    public static final class User {
        public final int id;
        public final String accountId;
        public final String googleId, phone;
        public volatile JsonObject profile;   // the RegisterRequest, null until signed up
        public volatile String inviteCode;
        public volatile int coins = START_COINS, level;
        public volatile long registerTime;
        public final List<Integer> signedDays = new CopyOnWriteArrayList<>();
        public volatile JsonObject location;
        /** What QbHomeBackend keeps: settings, price options, tags, follows. */
        public final QbHomeBackend.Extra extra = new QbHomeBackend.Extra();
        public volatile boolean showAge = true;

        User(int id, String googleId, String phone) {
            this.id = id;
            this.accountId = "qb-" + id;
            this.googleId = googleId;
            this.phone = phone;
        }
    }

    private static final AtomicInteger nextUser = new AtomicInteger(10000);
    private static final AtomicInteger nextFile = new AtomicInteger(1);
    static final Map<Integer, User> users = new ConcurrentHashMap<>();
    static final Map<String, Integer> byGoogle = new ConcurrentHashMap<>(), byPhone = new ConcurrentHashMap<>();
    static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static boolean installed;

    private QbBackend() {
    }

    /** The code the last SMS to [phone] carried (what the user would read), or null. */
    public static String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The bytes uploaded under [url] (api/upload's answer), or null. */
    static byte[] file(String url) {
        return url.startsWith(origin()) ? files.get(url.substring(origin().length())) : null;
    }

    public static User user(int id) {
        return users.get(id);
    }

    /** Ends the session of [token] (log out, a deleted account). */
    static void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    interface Route {
        Object answer(JsonObject body, User user, Call call) throws Exception;
    }

    /** Adds the qb routes to the stand-in server (once). */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        CONFIG.put("phoneLogin", true);
        CONFIG.put("fullScreenHost", "fullscreen." + BackendServer.domain());
        CONFIG.put("shareLink", origin() + "/share");
        CONFIG.put("zegoAppId", 1_000_001L);
        BackendServer.fallback(SERVICE, c -> envelope(NOT_FOUND, "unknown path " + c.path, null));

        open("/api/config", (b, u, c) -> GSON.toJsonTree(CONFIG));
        open("/api/ads", (b, u, c) -> {
            List<JsonObject> ads = ADS.getOrDefault(b.has("position") ? b.get("position").getAsInt() : -1, List.of());
            long now = System.currentTimeMillis();
            JsonArray out = new JsonArray();
            for (JsonObject ad : ads) {
                long start = ad.has("startTime") ? ad.get("startTime").getAsLong() : 0, end = ad.has("endTime") ? ad.get("endTime").getAsLong() : Long.MAX_VALUE;
                if (start <= now && now <= end) out.add(ad);
            }
            return out;
        });
        open("/api/login/google", (b, u, c) -> {
            String googleId = str(b, "googleId");
            if (googleId.isEmpty()) throw new Failure(BAD_REQUEST, "googleId missing");
            User user = users.get(byGoogle.computeIfAbsent(googleId, g -> newUser(g, null).id));
            return login(user);
        });
        open("/api/login/sms/send", (b, u, c) -> {
            String phone = str(b, "phone");
            if (!phone.matches("\\+?[0-9]{5,20}")) throw new Failure(BAD_REQUEST, "invalid phone number");
            smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });
        open("/api/login/sms/verify", (b, u, c) -> {
            String phone = str(b, "phone");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(str(b, "code"))) throw new Failure(WRONG_CODE, "wrong code");
            smsCodes.remove(phone);
            return login(users.get(byPhone.computeIfAbsent(phone, p -> newUser(null, p).id)));
        });
        open("/api/register/invite_code", (b, u, c) -> {
            if (inviter(str(b, "code")) == null) throw new Failure(INVITE_CODE_ERROR, "unknown invite code");
            return null;
        });
        open("/api/register", (b, u, c) -> {
            String googleId = str(b, "googleId"), phone = str(b, "phone");
            Integer id = !googleId.isEmpty() ? byGoogle.get(googleId) : !phone.isEmpty() ? byPhone.get(phone) : null;
            if (id == null) throw new Failure(BAD_REQUEST, "no account signed in with this google id or phone");
            String invite = str(b, "inviteCode");
            if (!invite.isEmpty() && inviter(invite) == null) throw new Failure(INVITE_CODE_ERROR, "unknown invite code");
            if (str(b, "nickname").isEmpty()) throw new Failure(BAD_REQUEST, "nickname missing");
            User user = users.get(id);
            user.profile = b;
            user.registerTime = System.currentTimeMillis();
            user.inviteCode = Integer.toString(user.id, 36).toUpperCase();
            return login(user);
        });
        open("/api/upload", (b, u, c) -> {
            String name = c.param("name") == null ? "file" : c.param("name").replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/files/" + nextFile.getAndIncrement() + "/" + name;
            files.put(path, c.body);
            return origin() + path;
        });
        BackendServer.route(SERVICE, "GET", "/files/*", c -> {
            byte[] data = files.get(c.path);
            return data == null ? new Reply(404, new byte[0]) : new Reply(200, data).header("Content-Type", "application/octet-stream");
        });
        open("/api/image/check", (b, u, c) -> {
            JsonObject results = new JsonObject();
            boolean all = true;
            for (JsonElement e : array(b, "images")) {
                String url = e.getAsString();
                String prefix = origin();
                byte[] data = url.startsWith(prefix) ? files.get(url.substring(prefix.length())) : null;
                boolean pass = data != null && data.length > 0;
                results.addProperty(url, pass);
                all &= pass;
            }
            JsonObject r = new JsonObject();
            r.addProperty("pass", all);
            r.add("results", results);
            return r;
        });
        open("/api/report", (b, u, c) -> {
            REPORTS.add(b.toString());
            return null;
        });

        signedIn("/api/user/info", (b, u, c) -> userInfo(QbMessageBackend.visit(u, target(b, u))));
        signedIn("/api/user/call_info", (b, u, c) -> callInfo(target(b, u)));
        signedIn("/api/user/profile", (b, u, c) -> {
            if (u.profile == null) throw new Failure(BAD_REQUEST, "not signed up");
            JsonObject p = b.has("profile") && b.get("profile").isJsonObject() ? b.getAsJsonObject("profile") : new JsonObject();
            for (String k : p.keySet()) u.profile.add(k, p.get(k));
            return null;
        });
        signedIn("/api/user/location", (b, u, c) -> {
            u.location = b;
            return null;
        });
        signedIn("/api/daily_sign", (b, u, c) -> week(u));
        signedIn("/api/daily_sign/sign", (b, u, c) -> {
            int today = today(u);
            int day = b.has("day") ? b.get("day").getAsInt() : today;
            if (day != today) throw new Failure(BAD_REQUEST, "only today (day " + today + ") can be signed");
            if (u.signedDays.contains(day)) throw new Failure(BAD_REQUEST, "already signed today");
            u.signedDays.add(day);
            u.coins += reward(day);
            JsonObject reward = new JsonObject();
            reward.addProperty("name", "coins");
            reward.addProperty("amount", reward(day));
            JsonArray rewards = new JsonArray();
            rewards.add(reward);
            JsonObject r = new JsonObject();
            r.add("rewards", rewards);
            r.add("week", week(u));
            return r;
        });
        signedIn("/api/gift/send", (b, u, c) -> {
            int count = Math.max(1, b.has("count") ? b.get("count").getAsInt() : 1);
            int price = QbChatBackend.price(b.has("giftId") ? b.get("giftId").getAsInt() : 0) * count;
            if (!users.containsKey(parseId(str(b, "toUserId")))) throw new Failure(BAD_REQUEST, "unknown user");
            synchronized (u) {
                if (u.coins < price) throw new Failure(NO_BALANCE, "not enough coins");
                u.coins -= price;
            }
            QbGrowthBackend.gift(u.id, parseId(str(b, "toUserId")), price);
            QbProfileBackend.received(parseId(str(b, "toUserId")), b.has("giftId") ? b.get("giftId").getAsInt() : 0, count);
            JsonObject r = new JsonObject();
            r.addProperty("coins", u.coins);
            return r;
        });
        QbMoreBackend.install();
        QbPayBackend.install();
        QbHomeBackend.install();
        QbMatchBackend.install();
        QbMessageBackend.install();
        QbChatBackend.install();
        QbGrowthBackend.install();
        QbCallBackend.install();
        QbSpeedDatingBackend.install();
        QbRtcBackend.install();
        QbMomentsBackend.install();
        QbChatSettingBackend.install();
        QbVerifyBackend.install();
        QbProfileBackend.install();
        QbInviteBackend.install();
        QbGiftBackend.install();
        QbGiftPackBackend.install();
        QbChatUnlockBackend.install();
    }

    /** Where the qb service is reached: https://qb.<domain>. */
    static String origin() {
        return "https://" + SERVICE + "." + BackendServer.domain();
    }

    /** Coins one gift costs. */
    public static final int GIFT_PRICE = 10;

    private static int reward(int day) {
        return day * 10;
    }

    /** Day 1..7 of the user's sign-in week, counted from sign-up. */
    private static int today(User u) {
        long since = Math.max(0, System.currentTimeMillis() - u.registerTime);
        return (int) ((since / DAY_MS) % 7) + 1;
    }

    private static JsonObject week(User u) {
        int today = today(u);
        if (today == 1 && u.signedDays.stream().anyMatch(d -> d != 1)) u.signedDays.clear();   // a new week
        JsonObject w = new JsonObject();
        w.addProperty("currentDay", today);
        w.addProperty("signed", u.signedDays.contains(today));
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", d);
            day.addProperty("reward", "coins");
            day.addProperty("amount", reward(d));
            day.addProperty("signed", u.signedDays.contains(d));
            days.add(day);
        }
        w.add("days", days);
        return w;
    }

    private static User inviter(String code) {
        if (code.isEmpty()) return null;
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    static User newUser(String googleId, String phone) {
        User u = new User(nextUser.getAndIncrement(), googleId, phone);
        users.put(u.id, u);
        return u;
    }

    /** A new token for [user]; newUser 1 until the account has signed up. */
    static JsonObject login(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        JsonObject r = new JsonObject();
        r.addProperty("userId", user.id);
        r.addProperty("accountId", user.accountId);
        r.addProperty("token", token);
        r.addProperty("refreshToken", QbHomeBackend.refreshToken(user));
        r.addProperty("newUser", user.profile == null ? 1 : 0);
        return r;
    }

    static User target(JsonObject body, User self) {
        String id = str(body, "id");
        User u = id.isEmpty() ? self : users.get(parseId(id));
        if (u == null) throw new Failure(BAD_REQUEST, "unknown user " + id);
        return u;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JsonObject userInfo(User u) {
        JsonObject p = u.profile == null ? new JsonObject() : u.profile;
        JsonObject r = new JsonObject();
        r.addProperty("nickName", str(p, "nickname"));
        r.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : 0);
        r.addProperty("introduction", str(p, "introduction"));
        r.addProperty("voice", str(p, "voice"));
        r.addProperty("inviteCode", u.inviteCode);
        r.addProperty("level", u.level);
        r.addProperty("registerTime", u.registerTime);
        r.addProperty("status", u.profile == null ? 0 : 1);
        JsonArray photos = new JsonArray();
        int sort = 0;
        for (JsonElement e : array(p, "photos")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("url", e.isJsonObject() ? str(e.getAsJsonObject(), "content") : e.getAsString());
            photo.addProperty("sort", sort++);
            photos.add(photo);
        }
        r.add("photos", photos);
        if (u.location != null) {
            r.addProperty("city", str(u.location, "city"));
            r.addProperty("country", str(u.location, "country"));
        }
        QbProfileBackend.fill(p, r);
        QbSubsBackend.fill(u, r);
        return r;
    }

    private static JsonObject callInfo(User u) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Integer.toString(u.id));
        r.addProperty("status", u.profile == null ? 0 : 1);
        r.addProperty("timestamp", u.registerTime);
        r.addProperty("registerTime", u.registerTime);
        r.addProperty("showAgeFlag", u.showAge ? 1 : 0);
        if (u.location != null) {
            r.addProperty("city", str(u.location, "city"));
            r.addProperty("country2", str(u.location, "country"));
        }
        return r;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** An answer with a non-zero code. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static void open(String path, Route route) {
        BackendServer.route(SERVICE, "POST", path, c -> answer(c, route, false));
    }

    static void signedIn(String path, Route route) {
        BackendServer.route(SERVICE, "POST", path, c -> answer(c, route, true));
    }

    private static Reply answer(Call c, Route route, boolean needsUser) throws Exception {
        Integer id = c.header("X-Auth-Token") == null ? null : tokens.get(c.header("X-Auth-Token"));
        User user = id == null ? null : users.get(id);
        if (needsUser && user == null) return envelope(BAD_TOKEN, "sign in first", null);
        JsonObject body;
        try {
            String text = new String(c.body, StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() || !text.startsWith("{") ? new JsonObject() : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return envelope(BAD_REQUEST, "body is not JSON", null);
        }
        try {
            Object data = route.answer(body, user, c);
            Reply reply = envelope(OK, "", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
            java.util.concurrent.CountDownLatch late = LATE.remove(c.path);
            if (late != null) late.await(20, java.util.concurrent.TimeUnit.SECONDS);
            return reply;
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private static Reply envelope(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return Reply.json(200, GSON.toJson(r));
    }
}
