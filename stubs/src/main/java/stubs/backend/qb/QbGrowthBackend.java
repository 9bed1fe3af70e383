// Stand-in for app 2's rank, level and decoration routes on its server (QbBackend's service): the wealth and charm
// lists, ranked by the gems of the gifts each user gave (wealth) or received (charm) today, yesterday or this week
// (days in UTC); XP (one a gem given or received; a level each 100 XP) and its records; the task center (giving a
// gift, a signed-up profile, a video call; a done task's reward is claimed once); the decoration store (two
// of each type, the second VIP-only), buying with gems (the user's coins) or points (none yet: 8001), owning until an
// expiry, wearing.
package stubs.backend.qb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QbGrowthBackend {
    /** A gift given: who, to whom, its gems and its day. */
    record Gift(int from, int to, int gems, LocalDate day) {
    }

    private static final List<Gift> gifts = new CopyOnWriteArrayList<>();

    private QbGrowthBackend() {
    }

    /** [from] gives [to] a gift worth [gems] today (the gift route's record; a test plays another user with it). */
    public static void gift(int from, int to, int gems) {
        gifts.add(new Gift(from, to, gems, LocalDate.now(ZoneOffset.UTC)));
        xp(from, "Give gift", gems);
        xp(to, "Receive gift", gems);
    }

    static final int NOT_ENOUGH = 8001, NOT_OWNED = 8892, EXPIRED = 8893, VIP_ONLY = 8898;
    private static final String[] TYPES = {"headwear", "card", "car", "bubble"};
    /** Each user's XP records, newest last: {name, xp, time}. */
    private static final Map<Integer, List<JsonObject>> xpRecords = new ConcurrentHashMap<>();
    /** Each user's decorations: id -> expiry (ms, -1 permanent). */
    private static final Map<Integer, Map<String, Long>> owned = new ConcurrentHashMap<>();
    /** What each user wears, by type. */
    private static final Map<Integer, String[]> worn = new ConcurrentHashMap<>();

    static void xp(int user, String name, int xp) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("xp", xp);
        r.addProperty("time", System.currentTimeMillis());
        xpRecords.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(r);
    }

    public static int totalXp(int user) {
        return xpRecords.getOrDefault(user, List.of()).stream().mapToInt(r -> r.get("xp").getAsInt()).sum();
    }

    /** The decoration [id] the user [user] wears (type 0 head wear ... 3 bubble), or "". */
    public static String worn(int user, int type) {
        return worn.getOrDefault(user, new String[4])[type] == null ? "" : worn.get(user)[type];
    }

    private static JsonObject storeItem(int type, int n) {
        String id = TYPES[type] + "-" + n;
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("type", type);
        d.addProperty("name", (type == 0 ? "Crown " : type == 1 ? "Frame " : type == 2 ? "Car " : "Bubble ") + n);
        d.addProperty("image", QbBackend.origin() + "/files/dress/" + id + ".png");
        d.addProperty("pendant", type == 0 ? QbBackend.origin() + "/files/dress/" + id + "-pendant.png" : "");
        d.addProperty("svga", type == 2 ? QbBackend.origin() + "/files/dress/" + id + ".svga" : "");
        d.addProperty("requiresVip", n == 2);
        JsonArray prices = new JsonArray();
        for (int days : new int[]{7, 0}) {
            JsonObject p = new JsonObject();
            p.addProperty("goodsId", id + ":" + days);
            p.addProperty("days", days);
            p.addProperty("diamond", days == 7 ? 50 * n : 300 * n);
            p.addProperty("integral", days == 7 ? 500 * n : 3000 * n);
            prices.add(p);
        }
        d.add("prices", prices);
        return d;
    }

    private static int typeOf(String id) {
        for (int t = 0; t < TYPES.length; t++) if (id.startsWith(TYPES[t] + "-")) return t;
        return -1;
    }

    /** The tasks: code, name, what it asks, category (0 growth, 1 limited), home page, reward type and count. */
    private static final String[][] TASKS = {
            {"4", "Send a gift", "Give anyone a gift", "0", "0", "gems", "20"},
            {"5", "Complete your profile", "Sign up with a nickname", "0", "4", "gems", "20"},
            {"8", "Video chat", "Make a video call", "1", "2", "xp", "10"},
    };
    /** The tasks whose reward each user received. */
    private static final Map<Integer, java.util.Set<String>> claimed = new ConcurrentHashMap<>();

    private static boolean taskDone(QbBackend.User u, String code) {
        return switch (code) {
            case "4" -> gifts.stream().anyMatch(g -> g.from() == u.id);
            case "5" -> u.profile != null && !QbBackend.str(u.profile, "nickname").isEmpty();
            default -> false;
        };
    }

    static void install() {
        QbBackend.signedIn("/api/task/list", (b, u, c) -> {
            JsonArray list = new JsonArray();
            for (String[] t : TASKS) {
                JsonObject task = new JsonObject();
                task.addProperty("code", t[0]);
                task.addProperty("name", t[1]);
                task.addProperty("desc", t[2]);
                task.addProperty("category", Integer.parseInt(t[3]));
                task.addProperty("page", Integer.parseInt(t[4]));
                task.addProperty("status", claimed.getOrDefault(u.id, java.util.Set.of()).contains(t[0]) ? 2 : taskDone(u, t[0]) ? 1 : 0);
                JsonObject reward = new JsonObject();
                reward.addProperty("type", t[5]);
                reward.addProperty("name", t[5].equals("gems") ? "Gems" : "XP");
                reward.addProperty("count", Integer.parseInt(t[6]));
                JsonArray rewards = new JsonArray();
                rewards.add(reward);
                task.add("rewards", rewards);
                list.add(task);
            }
            return list;
        });
        QbBackend.signedIn("/api/task/complete", (b, u, c) -> {
            String code = QbBackend.str(b, "code");
            String[] task = java.util.Arrays.stream(TASKS).filter(t -> t[0].equals(code)).findFirst().orElse(null);
            if (task == null || !taskDone(u, code)) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "task " + code + " is not done");
            if (!claimed.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).add(code)) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "reward already received");
            int count = Integer.parseInt(task[6]);
            if (task[5].equals("gems")) {
                synchronized (u) {
                    u.coins += count;
                }
            } else {
                xp(u.id, task[1], count);
            }
            return null;
        });
        QbBackend.signedIn("/api/level", (b, u, c) -> {
            int xp = totalXp(u.id), level = xp / 100;
            u.level = level;
            JsonObject r = new JsonObject();
            r.addProperty("level", level);
            r.addProperty("xp", xp);
            r.addProperty("nextXp", (level + 1) * 100);
            r.addProperty("pendant", worn(u.id, 0));
            return r;
        });
        QbBackend.signedIn("/api/level/rules", (b, u, c) -> {
            JsonArray rules = new JsonArray();
            String[][] all = {{"Weekly_Subscription", "100"}, {"Monthly_Subscription", "300"}, {"Send_Message", "1"}, {"Give_Gift", "1"},
                    {"Receive_Gift", "1"}, {"Video_Chat", "10"}, {"Voice_Chat", "5"}};
            for (String[] rule : all) {
                JsonObject o = new JsonObject();
                o.addProperty("key", rule[0]);
                o.addProperty("value", Integer.parseInt(rule[1]));
                rules.add(o);
            }
            JsonArray headWears = new JsonArray();
            for (int level = 1; level <= 3; level++) {
                JsonObject h = new JsonObject();
                h.addProperty("level", level * 5);
                h.addProperty("name", "Level crown " + level);
                h.addProperty("url", QbBackend.origin() + "/files/dress/level-" + level + ".png");
                headWears.add(h);
            }
            JsonObject r = new JsonObject();
            r.add("rules", rules);
            r.add("headWears", headWears);
            return r;
        });
        QbBackend.signedIn("/api/level/xp_records", (b, u, c) -> {
            List<JsonObject> all = new java.util.ArrayList<>(xpRecords.getOrDefault(u.id, List.of()));
            java.util.Collections.reverse(all);
            int from = b.has("cursor") && !b.get("cursor").isJsonNull() ? b.get("cursor").getAsInt() : 0;
            int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 20;
            JsonArray records = new JsonArray();
            all.stream().skip(from).limit(size).forEach(records::add);
            JsonObject r = new JsonObject();
            r.add("records", records);
            if (from + size < all.size()) r.addProperty("cursor", Integer.toString(from + size));
            return r;
        });
        QbBackend.signedIn("/api/dress/store", (b, u, c) -> {
            int type = b.has("type") ? b.get("type").getAsInt() : 0;
            JsonArray list = new JsonArray();
            for (int n = 1; n <= 2; n++) list.add(storeItem(type, n));
            return list;
        });
        QbBackend.signedIn("/api/dress/mine", (b, u, c) -> {
            int type = b.has("type") ? b.get("type").getAsInt() : 0;
            JsonArray list = new JsonArray();
            owned.getOrDefault(u.id, Map.of()).forEach((id, expire) -> {
                if (typeOf(id) != type) return;
                JsonObject item = storeItem(type, Integer.parseInt(id.substring(id.indexOf('-') + 1)));
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("type", type);
                d.addProperty("name", QbBackend.str(item, "name"));
                d.addProperty("headWearUrl", QbBackend.str(item, "pendant"));
                d.addProperty("coverUrl", QbBackend.str(item, "image"));
                d.addProperty("effectUrl", QbBackend.str(item, "svga"));
                d.addProperty("expireTime", expire);
                list.add(d);
            });
            return list;
        });
        QbBackend.signedIn("/api/dress/buy", (b, u, c) -> {
            String goods = QbBackend.str(b, "goodsId");
            int colon = goods.lastIndexOf(':'), type = typeOf(goods);
            if (colon < 0 || type < 0) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown goods " + goods);
            String id = goods.substring(0, colon);
            int days = Integer.parseInt(goods.substring(colon + 1)), n = Integer.parseInt(id.substring(id.indexOf('-') + 1));
            JsonObject price = null;
            for (var p : storeItem(type, n).getAsJsonArray("prices")) if (QbBackend.str(p.getAsJsonObject(), "goodsId").equals(goods)) price = p.getAsJsonObject();
            if (price == null) throw new QbBackend.Failure(QbBackend.BAD_REQUEST, "unknown goods " + goods);
            if (storeItem(type, n).get("requiresVip").getAsBoolean() && !QbSubsBackend.isVip(u.id)) throw new QbBackend.Failure(VIP_ONLY, "VIP only");
            if (!"diamond".equals(QbBackend.str(b, "currency"))) throw new QbBackend.Failure(NOT_ENOUGH, "not enough points");
            int cost = price.get("diamond").getAsInt();
            synchronized (u) {
                if (u.coins < cost) throw new QbBackend.Failure(NOT_ENOUGH, "not enough gems");
                u.coins -= cost;
            }
            long now = System.currentTimeMillis();
            owned.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>()).merge(id, days == 0 ? -1L : now + days * 86_400_000L,
                    (old, add) -> old < 0 || add < 0 ? -1L : Math.max(old, now) + days * 86_400_000L);
            return null;
        });
        QbBackend.signedIn("/api/dress/wear", (b, u, c) -> {
            int type = b.has("type") ? b.get("type").getAsInt() : 0;
            String id = QbBackend.str(b, "dressId");
            if (!id.isEmpty()) {
                Long expire = owned.getOrDefault(u.id, Map.of()).get(id);
                if (expire == null || typeOf(id) != type) throw new QbBackend.Failure(NOT_OWNED, "not owned");
                if (expire >= 0 && expire < System.currentTimeMillis()) throw new QbBackend.Failure(EXPIRED, "expired");
            }
            String[] w = worn.computeIfAbsent(u.id, k -> new String[4]);
            w[type] = id;
            JsonObject r = new JsonObject();
            String[] names = {"pendant", "card", "car", "bubble"};
            for (int t = 0; t < 4; t++) r.addProperty(names[t], w[t] == null ? "" : w[t]);
            return r;
        });
        QbBackend.signedIn("/api/rank", (b, u, c) -> {
            int type = b.has("type") ? b.get("type").getAsInt() : 1, period = b.has("period") ? b.get("period").getAsInt() : 1;
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            LocalDate from = period == 2 ? today.minusDays(1) : period == 3 ? today.with(DayOfWeek.MONDAY) : today;
            LocalDate to = period == 2 ? today.minusDays(1) : today;
            Map<Integer, Long> scores = new HashMap<>();
            for (Gift g : gifts) {
                if (g.day().isBefore(from) || g.day().isAfter(to)) continue;
                scores.merge(type == 2 ? g.to() : g.from(), (long) g.gems(), Long::sum);
            }
            List<Map.Entry<Integer, Long>> ranked = scores.entrySet().stream()
                    .sorted(Map.Entry.<Integer, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey())).toList();
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject e = entry(ranked.get(i).getKey(), ranked.get(i).getValue(), i + 1);
                list.add(e);
                if (ranked.get(i).getKey() == u.id) mine = e;
            }
            JsonObject r = new JsonObject();
            r.add("list", list);
            r.add("mine", mine != null ? mine : entry(u.id, 0, 0));
            return r;
        });
    }

    private static JsonObject entry(int id, long score, int rank) {
        QbBackend.User user = QbBackend.user(id);
        JsonObject e = new JsonObject();
        e.addProperty("userId", id);
        e.addProperty("nickname", user == null || user.profile == null ? "" : QbBackend.str(user.profile, "nickname"));
        e.addProperty("score", score);
        e.addProperty("rank", rank);
        return e;
    }
}
