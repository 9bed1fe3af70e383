// Stand-in for app 1's (com.obnotro.vc) wallet, top-up, subscription, task, invite, new-user guide, banner and
// region routes, answered from in-memory state beside VcBackend (same envelope, signatures and DES).
// Google Play is not asked: a verified order is one the app created here and reports with a purchase token.
package stubs.backend;

import static stubs.backend.VcBackend.BALANCES;
import static stubs.backend.VcBackend.BAD_REQUEST;
import static stubs.backend.VcBackend.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import stubs.backend.VcBackend.ApiCall;
import stubs.backend.VcBackend.Refused;

public final class VcPayBackend {
    /** The diamond packages /wallet/get_vcoin_package offers on the GOOGLE channel (Product's JSON names); tests may change them. */
    public static final List<Map<String, Object>> PACKAGES = new CopyOnWriteArrayList<>();
    /** Orders by tran id: user, product, amount, state (PREORDER, CREATED, SUCCESS). */
    public static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** Wallet bills per "<user id>:<vcoin code>", newest last (CoinBillVo's JSON names). */
    public static final Map<String, List<Map<String, Object>>> BILLS = new ConcurrentHashMap<>();
    private static final AtomicLong nextTran = new AtomicLong(880001);

    private VcPayBackend() {
    }

    /** The regions /app/app_area offers to the recommend and match filters (AppAreaVo's JSON names). */
    public static final List<Map<String, Object>> REGIONS = new CopyOnWriteArrayList<>();

    /** Subscriptions: VIP terms per user (expiry, epoch ms), and the purchase tokens the subs service has taken. */
    public static final Map<Long, Long> VIP_UNTIL = new ConcurrentHashMap<>();
    private static final Map<String, Long> subsOrders = new ConcurrentHashMap<>();
    private static final List<String> SUBS_SKUS = List.of("com.video.andr.year", "com.video.andr.month", "com.video.andr.week");

    static void installSubs() {
        on("GET", "/api/v1/subscription/get_vips", (body, user, c) -> {
            List<Map<String, Object>> vips = new ArrayList<>();
            for (String sku : SUBS_SKUS) vips.add(Map.of("id", sku, "privilege", List.of(1, 2, 3, 4, 5, 6)));
            return Map.of("vip_infos", vips);
        });
        on("GET", "/api/v1/subscription/get_skus", (body, user, c) -> {
            int[] coins = {3000, 500, 100};   // period 1 year, 2 month, 3 week
            List<Map<String, Object>> skus = new ArrayList<>();
            for (int i = 0; i < SUBS_SKUS.size(); i++) skus.add(Map.of("id", SUBS_SKUS.get(i), "period", i + 1, "give_vcoin_amount", coins[i]));
            return Map.of("sku_infos", skus);
        });
        bare("POST", "/ISO1865003", (body, user, c) -> {   // the subs service takes the order of a Play subscription
            JsonObject order = body.getAsJsonObject("subscription");
            boolean ok = order != null && !str(order, "token").isEmpty() && SUBS_SKUS.contains(str(order, "productId"));
            if (ok) subsOrders.put(str(order, "token"), user);
            return Map.of("success", ok ? 1 : 0);
        });
        on("POST", "/api/v1/subscription/report/google", (body, user, c) -> {   // a taken order starts the VIP term of its SKU
            if (!user.equals(subsOrders.get(str(body, "token")))) throw new Refused(BAD_REQUEST, "no such subscription order");
            int days = str(body, "partner_sku_id").endsWith("year") ? 365 : str(body, "partner_sku_id").endsWith("week") ? 7 : 30;
            VIP_UNTIL.put(user, System.currentTimeMillis() + days * 86400_000L);
            return new JsonObject();
        });
    }

    /** The new female user guide's reward per user: the points delivered for the minutes watched. */
    public static final Map<Long, Float> GUIDE_POINTS = new ConcurrentHashMap<>();

    /** The banners /app/banner shows (BannerInfo's JSON names: id, resource, link_content, start and end time); tests add them with banner(...). */
    public static final List<Map<String, Object>> BANNERS = new CopyOnWriteArrayList<>();

    /** Adds an image banner whose tap follows this link. */
    public static void banner(String link) {
        BANNERS.add(Map.of("id", BANNERS.size() + 1, "resource", Map.of("type", "image", "url", "https://cdn.vc.test/banner-" + (BANNERS.size() + 1) + ".png"),
                "link_content", link, "start_time", 0L, "end_time", Long.MAX_VALUE));
    }

    static void install() {
        installTasks();
        on("GET", "/api/v1/new_user/can_show_guide_video", (body, user, c) -> !GUIDE_POINTS.containsKey(user));
        on("POST", "/api/v1/new_user/deliver_new_user_reward", (body, user, c) -> {   // 20 points a minute watched, once
            if (GUIDE_POINTS.containsKey(user)) throw new Refused(BAD_REQUEST, "reward already delivered");
            GUIDE_POINTS.put(user, 20f * body.get("minutes").getAsInt());
            return Map.of("points", GUIDE_POINTS.get(user));
        });
        on("GET", "/api/v1/app/banner", (body, user, c) -> Map.of("current_time", System.currentTimeMillis(), "banner_infos", BANNERS));
        installSubs();
        String[][] regions = {{"US", "United States"}, {"ES", "Spain"}, {"MX", "Mexico"}};
        for (int i = 0; i < regions.length; i++) REGIONS.add(Map.of("code", regions[i][0], "name", regions[i][1], "image", "", "sequence", i + 1));
        on("GET", "/api/v1/app/app_area", (body, user, c) -> REGIONS);
        PACKAGES.add(product(11, 159, 4.99f, "com.video.andr.one", false));
        PACKAGES.add(product(12, 359, 9.99f, "com.video.andr.two", false));
        PACKAGES.add(product(13, 729, 19.99f, "com.video.andr.three", false));
        on("GET", "/api/v1/wallet/get_vcoin_package", (body, user, c) -> {
            boolean recharged = ORDERS.values().stream().anyMatch(o -> user.equals(o.get("user")) && "SUCCESS".equals(o.get("state")));
            return Map.of("had_recharge", recharged, "channel_list", List.of(Map.of("provider", "GOOGLE", "product_list", PACKAGES)));
        });
        bare("POST", "/api/v2/google/preorder", (body, user, c) -> {   // a new order for a Play product; its tran id goes with the purchase
            String tranId = String.valueOf(nextTran.getAndIncrement());
            Map<String, Object> order = new ConcurrentHashMap<>(Map.of("user", user, "sku", str(body, "product_id"), "state", "PREORDER"));
            ORDERS.put(tranId, order);
            return Map.of("tran_id", tranId, "pay_method", "GOOGLE");
        });
        on("POST", "/api/v1/recharge/create_order", (body, user, c) -> {
            Map<String, Object> order = order(str(body, "tran_id"), user);
            order.put("amount", body.get("amount").getAsInt());
            order.put("state", "CREATED");
            return new JsonObject();
        });
        bare("POST", "/api/v2/google/verification/product", (body, user, c) -> {   // the purchase token of a created order credits its amount once
            Map<String, Object> order = order(str(body, "tran_id"), user);
            if (str(body, "token").isEmpty()) return Map.of("pay_success", false, "error_result", Map.of("error_code", "NO_TOKEN", "error_msg", "no purchase token"));
            if ("CREATED".equals(order.get("state"))) {
                order.put("state", "SUCCESS");
                credit(user, 1, (Integer) order.get("amount"), "Recharge");
            }
            return Map.of("pay_success", "SUCCESS".equals(order.get("state")), "tran_id", str(body, "tran_id"));
        });
        on("GET", "/api/v1/recharge/pay_check", (body, user, c) -> {
            Map<String, Object> order = order(c.param("tran_id"), user);
            boolean paid = "SUCCESS".equals(order.get("state"));
            return Map.of("balance", BALANCES.getOrDefault(user + ":1", 0f), "tran_state", paid ? "SUCCESS" : "NOTPAY",
                    "result_desc", paid ? "" : "not paid", "gain_coins", paid ? order.get("amount") : 0, "vcoin_code", 1);
        });
        on("GET", "/api/v1/wallet/get_vcoin_bill", (body, user, c) -> {   // newest first, paged by last_seen_pos (bills skipped) and size
            List<Map<String, Object>> all = new ArrayList<>(BILLS.getOrDefault(user + ":" + c.param("vcoin_code"), List.of()));
            java.util.Collections.reverse(all);
            int from = Math.min(all.size(), Integer.parseInt(String.valueOf(c.param("last_seen_pos")).replace("null", "0")));
            int to = Math.min(all.size(), from + Integer.parseInt(c.param("size")));
            return Map.of("content", all.subList(from, to), "last_seen_pos", to, "size", to - from, "has_next", to < all.size());
        });
    }

    /** The daily check-in: seven days' awards (AwardConfig's JSON names); a sign adds the next day's award to the points. */
    public static final List<Map<String, Object>> SIGN_AWARDS = new CopyOnWriteArrayList<>();
    /** Per user: check-in days in a row and the day (epoch day) last signed. */
    private static final Map<Long, int[]> signs = new ConcurrentHashMap<>();
    /** The daily coin tasks (TaskInfo's JSON names) every user gets; completed per user in TASKS_DONE. */
    public static final List<Map<String, Object>> TASKS = new CopyOnWriteArrayList<>();
    /** Per user, the codes of the tasks done. */
    public static final Map<Long, java.util.Set<Integer>> TASKS_DONE = new ConcurrentHashMap<>();

    static void installTasks() {
        for (int day = 1; day <= 7; day++) SIGN_AWARDS.add(Map.of("sequence", day, "awards", List.of(award(day, 10 * day))));
        String[] names = {"Upload an avatar", "Complete your profile", "Verify yourself", "Make a video call", "Get verified"};
        int[] codes = {2001, 2002, 2003, 2004, 2005};
        for (int i = 0; i < codes.length; i++) {
            Map<String, Object> t = new LinkedHashMap<>(Map.of("task_id", i + 1, "task_type", 2, "task_code", codes[i], "task_name", names[i], "image", "",
                    "awards", List.of(award(100 + i, 20)), "task_target", 1, "sequence", i + 1));
            TASKS.add(t);
        }
        on("GET", "/api/v1/sign/config", (body, user, c) -> {
            int[] s = signState(user);
            return Map.of("consecutive_days", s[0], "signed", s[1] == today(), "award_config", SIGN_AWARDS);
        });
        on("POST", "/api/v1/sign", (body, user, c) -> {
            int[] s = signState(user);
            if (s[1] == today()) throw new Refused(BAD_REQUEST, "signed today already");
            s[0] = s[1] == today() - 1 && s[0] < 7 ? s[0] + 1 : 1;
            s[1] = today();
            @SuppressWarnings("unchecked") List<Map<String, Object>> awards = (List<Map<String, Object>>) SIGN_AWARDS.get(s[0] - 1).get("awards");
            for (Map<String, Object> a : awards) credit(user, 2, ((Number) a.get("price")).floatValue(), "Daily check-in");
            return Map.of("awards", awards);
        });
        on("GET", "/api/v1/coin_task/get_task_info", (body, user, c) -> {
            java.util.Set<Integer> done = TASKS_DONE.getOrDefault(user, java.util.Set.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : TASKS) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                boolean completed = done.contains((Integer) t.get("task_code"));
                row.put("complete_num", completed ? 1 : 0);
                row.put("completed", completed);
                row.put("received", completed);
                list.add(row);
            }
            long now = System.currentTimeMillis();
            return Map.of("current_time", now, "end_time", (today() + 1) * 86400_000L, "task_list", list, "not_completed_num", TASKS.size() - done.size());
        });
    }

    private static int[] signState(long user) {
        return signs.computeIfAbsent(user, u -> new int[] {0, -10});
    }

    private static int today() {
        return (int) (System.currentTimeMillis() / 86400_000L);
    }

    static Map<String, Object> award(long id, float points) {
        Map<String, Object> a = new LinkedHashMap<>(Map.of("id", id, "category", 102, "name", "Points", "image", "", "num", 1, "price", points, "duration", 0));
        a.put("animation", "");
        return a;
    }

    /** The own profile's account state: its type (review bits, as /user/init's test data gives it) and the VIP term. */
    static void addState(JsonObject p, long user, JsonObject init) {
        if (init.has("type")) p.add("type", init.get("type"));
        Long until = VIP_UNTIL.get(user);
        if (until != null) p.add("vip", com.google.gson.JsonParser.parseString("{\"vip_expire_time\":" + until + ",\"vips\":[1],\"privilege_types\":[1,2,3,4,5,6]}"));
    }

    /** Adds to a user's balance of a vcoin (1 diamonds, 2 points) and writes the bill. */
    public static void credit(long user, int vcoin, float amount, String description) {
        BALANCES.merge(user + ":" + vcoin, amount, Float::sum);
        BILLS.computeIfAbsent(user + ":" + vcoin, k -> new CopyOnWriteArrayList<>()).add(new LinkedHashMap<>(Map.of(
                "tran_id", nextTran.getAndIncrement(), "amount", amount, "description", description, "create_time", System.currentTimeMillis())));
    }

    private static Map<String, Object> order(String tranId, long user) throws Refused {
        Map<String, Object> order = tranId == null ? null : ORDERS.get(tranId);
        if (order == null || !order.get("user").equals(user)) throw new Refused(BAD_REQUEST, "no such order");
        return order;
    }

    public static Map<String, Object> product(int id, int amount, float price, String sku, boolean firstRecharge) {
        Map<String, Object> p = new LinkedHashMap<>(Map.of("id", id, "amount", amount, "vcoin_code", 1, "currency_code", "USD", "price", price,
                "partner_sku", sku, "icon", "", "base_amount", amount, "discount_amount", 0, "first_recharge", firstRecharge));
        p.put("label", "");
        return p;
    }

    interface Route {
        Object answer(JsonObject body, Long user, BackendServer.Call c) throws Exception;
    }

    /** A route on whichever service host the app's BaseUrlInterceptor picks for the path. */
    static void on(String method, String path, Route route) {
        BackendServer.route(null, method, path, c -> api(c, (ApiCall) (body, user) -> route.answer(body, user, c)));
    }

    /**
     * A route whose answer the app reads without the envelope (PayResponse, SubsResponse): the envelope's data, or on
     * a refusal {"error_result": {error_code, error_msg}}, encrypted as the service's answers are.
     */
    static void bare(String method, String path, Route route) {
        BackendServer.route(null, method, path, c -> {
            BackendServer.Reply r = api(c, (ApiCall) (body, user) -> route.answer(body, user, c));
            boolean subs = c.service().equals("subs");
            byte[] key = subs ? VcBackend.SUBS_DES.getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(VcBackend.PAY_DES);
            byte[] sealed = subs ? Base64.getDecoder().decode(r.body) : r.body;
            JsonObject envelope = JsonParser.parseString(new String(VcBackend.des(Cipher.DECRYPT_MODE, key, sealed), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            if (envelope.get("code").getAsInt() == 0) {
                answer = envelope.getAsJsonObject("data");
            } else {
                JsonObject error = new JsonObject();
                error.add("error_code", envelope.get("code"));
                error.add("error_msg", envelope.get("message"));
                answer.add("error_result", error);
            }
            byte[] out = VcBackend.des(Cipher.ENCRYPT_MODE, key, answer.toString().getBytes(StandardCharsets.UTF_8));
            BackendServer.Reply reply = subs ? BackendServer.Reply.json(200, Base64.getEncoder().encodeToString(out)) : new BackendServer.Reply(200, out);
            r.headers.forEach(reply::header);
            return reply;
        });
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
