// Stand-in for app 1's (com.obnotro.vc) invite routes: the rate config, a user's invitation totals and reward records,
// answered from in-memory state beside VcBackend (same envelope, signatures and DES).
package stubs.backend;

import static stubs.backend.VcPayBackend.on;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VcInviteBackend {
    /** The reward records per inviter, oldest first (InviteRecordVo's JSON names); a record is added when an invitee pays or earns. */
    public static final Map<Long, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();

    private VcInviteBackend() {
    }

    /** Records a reward for the inviter: type 1 from an invitee's top-up, 2 from an invitee's points. */
    public static void reward(long inviter, int type, float amount, long invitee, String inviteeName, String date) {
        List<Map<String, Object>> list = RECORDS.computeIfAbsent(inviter, k -> new CopyOnWriteArrayList<>());
        list.add(Map.of("id", list.size() + 1L, "type", type, "vcoin_code", type, "vcoin_amount", amount,
                "invitee_user_id", invitee, "invitee_user_name", inviteeName, "create_date", date));
    }

    static void install() {
        on("GET", "/api/v1/invite/get_rate_config", (body, user, c) -> Map.of("rate_configs", List.of(
                Map.of("type", 1, "rate", 0.53f, "start_date", "2026-01-01", "end_date", "2026-12-31"),
                Map.of("type", 2, "rate", 0.59f, "start_date", "2026-01-01", "end_date", "2026-12-31"))));
        on("POST", "/api/v1/user/invitation", (body, user, c) -> {
            List<Map<String, Object>> list = RECORDS.getOrDefault(user, List.of());
            double total = 0;
            List<Object> invitees = new ArrayList<>();
            for (Map<String, Object> r : list) {
                total += (Float) r.get("vcoin_amount");
                if (!invitees.contains(r.get("invitee_user_id"))) invitees.add(r.get("invitee_user_id"));
            }
            return Map.of("invitation_count", invitees.size(), "total_earning", total);
        });
        on("GET", "/api/v1/invite/get_invite_reward_records", (body, user, c) -> {   // newest first, paged by the last id seen
            List<Map<String, Object>> list = RECORDS.getOrDefault(user, List.of());
            String last = c.param("last_seen_pos"), size = c.param("size");
            long before = last == null || last.isEmpty() ? Long.MAX_VALUE : Long.parseLong(last);
            int max = size == null || size.isEmpty() ? 20 : Integer.parseInt(size);
            List<Map<String, Object>> page = new ArrayList<>();
            boolean more = false;
            for (int i = list.size() - 1; i >= 0; i--) {
                Map<String, Object> r = list.get(i);
                if ((Long) r.get("id") >= before) continue;
                if (page.size() == max) { more = true; break; }
                page.add(r);
            }
            long pos = page.isEmpty() ? 0 : (Long) page.get(page.size() - 1).get("id");
            return Map.of("content", page, "last_seen_pos", pos, "size", page.size(), "has_next", more);
        });
    }
}
