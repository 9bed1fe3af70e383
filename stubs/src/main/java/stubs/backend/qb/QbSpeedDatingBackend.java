// Stand-in for app 2's speed-dating routes on its server (QbBackend's service): the users looking for a speed date
// wait in line; one who asks for a match while another waits is paired with the one who waited longest, and the
// pair's video call (QbCallBackend) rings from the asker to that user. A test plays the other user with look(uid).
package stubs.backend.qb;

import com.google.gson.JsonObject;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class QbSpeedDatingBackend {
    /** The users waiting for a speed date, longest first. */
    private static final Queue<Integer> waiting = new ConcurrentLinkedQueue<>();

    private QbSpeedDatingBackend() {
    }

    /** [user] looks for a speed date, as that user's own action. */
    public static void look(int user) {
        if (!waiting.contains(user)) waiting.add(user);
    }

    static void install() {
        QbBackend.signedIn("/api/speed_dating/match", (b, u, x) -> {
            for (Integer other : waiting) {
                if (other != u.id && waiting.remove(other)) {
                    waiting.remove(u.id);
                    return QbCallBackend.start(u, QbBackend.user(other), 1);
                }
            }
            look(u.id);
            return new JsonObject();
        });
        QbBackend.signedIn("/api/speed_dating/cancel", (b, u, x) -> {
            waiting.remove(u.id);
            return new JsonObject();
        });
    }
}
