// Stand-in for app 2's routes of a call's end screen (QbBackend's service): the peer as that screen shows them
// (followed or not, their price a minute) and what the call brought each side, worked out from the calls that
// QbCallBackend keeps: its length, intimacy (a tenth of the coins paid) and experience (ten points a paid minute).
package stubs.backend.qb;

import com.google.gson.JsonObject;

public final class QbRtcBackend {
    private QbRtcBackend() {
    }

    static void install() {
        QbBackend.signedIn("/api/call/peer", (b, u, x) -> {
            int peer = Integer.parseInt(QbBackend.str(b, "id"));
            JsonObject r = new JsonObject();
            r.addProperty("followed", QbMatchBackend.likes(u.id, peer));
            r.addProperty("price", QbCallBackend.priceOf(peer));
            return r;
        });
        QbBackend.signedIn("/api/call/result", (b, u, x) -> {
            String room = QbBackend.str(b, "roomId");
            QbCallBackend.Call c = QbCallBackend.calls.values().stream()
                    .filter(k -> k.room.equals(room) && (k.from == u.id || k.to == u.id)).findFirst()
                    .orElseThrow(() -> new QbBackend.Failure(QbBackend.NOT_FOUND, "no such call"));
            JsonObject side = new JsonObject();
            side.addProperty("duration", c.duration);
            side.addProperty("intimacy", c.minutes * c.price / 10f);
            side.addProperty("xp", c.minutes * 10f);
            JsonObject r = new JsonObject();
            r.add("host", side);
            r.add("user", side);
            return r;
        });
    }
}
