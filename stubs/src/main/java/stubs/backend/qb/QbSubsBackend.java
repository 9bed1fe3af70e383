// Stand-in for app 2's (com.lorrebex.qb) subscriptions, beside QbPayBackend: the plans on sale and each user's VIP
// until its end. A plan is ordered and checked through the pay routes (api/pay/order, api/pay/verify); a checked
// purchase turns VIP on for the plan's days, and the user's profile (api/user/info) then carries realVip.
package stubs.backend.qb;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.qb.QbBackend.User;

public final class QbSubsBackend {
    /** The subscriptions on sale: product id -> days of VIP. */
    public static final Map<String, Integer> PLANS = new ConcurrentHashMap<>(Map.of("com.lorrebex.qb.vip_month", 30));
    /** user id -> end of VIP (ms). */
    private static final Map<Integer, Long> vipUntil = new ConcurrentHashMap<>();

    private QbSubsBackend() {
    }

    /** Turns VIP on for [u] when [productId] is a plan; false for any other product. */
    public static boolean subscribe(User u, String productId) {
        Integer days = PLANS.get(productId);
        if (days == null) return false;
        long from = Math.max(System.currentTimeMillis(), vipUntil.getOrDefault(u.id, 0L));
        vipUntil.put(u.id, from + days * 24L * 60 * 60 * 1000);
        return true;
    }

    /** [userId]'s VIP ends now (its time ran out, as a test plays it). */
    public static void end(int userId) {
        vipUntil.remove(userId);
    }

    public static boolean isVip(int userId) {
        return vipUntil.getOrDefault(userId, 0L) > System.currentTimeMillis();
    }

    /** The VIP state of a profile: realVip 1 while subscribed. */
    static void fill(User u, JsonObject r) {
        r.addProperty("realVip", isVip(u.id) ? 1 : 0);
    }
}
