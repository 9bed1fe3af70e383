// Stand-in for app 1's call-permission purchase (AgoraCameraSwitchActivity: the back camera in a call,
// PermissionSkuInfo.TYPE_BACK_CAMERA): each permission's price in diamonds comes off the buyer's balance; answered
// from in-memory state beside VcBackend (same envelope, signatures and DES).
package stubs.backend;

import static stubs.backend.VcPayBackend.on;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VcMiscBackend {
    /** Each permission type's price in diamonds (PermissionSkuInfo's vcoin_amount). */
    public static final Map<Integer, Float> PRICES = new ConcurrentHashMap<>(Map.of(10001, 100f));
    /** The permissions bought, as "user:type". */
    public static final List<String> BOUGHT = new CopyOnWriteArrayList<>();

    private VcMiscBackend() {
    }

    static void install() {
        on("POST", "/api/v1/user/purchase_permission", (body, user, c) -> {
            int type = body.get("type").getAsInt();
            Float price = PRICES.get(type);
            if (price == null) throw new VcBackend.Refused(400, "no such permission");
            synchronized (VcBackend.BALANCES) {
                float balance = VcBackend.BALANCES.getOrDefault(user + ":1", 0f);
                if (balance < price) throw new VcBackend.Refused(VcChatBackend.NOT_ENOUGH_DIAMONDS, "not enough diamonds");
                VcBackend.BALANCES.put(user + ":1", balance - price);
            }
            BOUGHT.add(user + ":" + type);
            return Map.of();
        });
    }
}
