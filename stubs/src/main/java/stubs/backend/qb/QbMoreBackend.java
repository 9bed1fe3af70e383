// Stand-in for more of app 2's (com.lorrebex.qb) server, beside QbBackend: the web pages (h5/*) and the routes of
// the Me tab's and Square tab's screens, answered from in-memory state in the same envelope.
package stubs.backend.qb;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.BackendServer;
import stubs.backend.BackendServer.Reply;

final class QbMoreBackend {
    /** Web pages by path (/h5/...): each calls the app's VideoChat bridge with its title. */
    static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    private QbMoreBackend() {
    }

    static void install() {
        for (String page : new String[] {"user_policy", "user_permission", "promotion_rule", "child_safety", "help", "invite_rules", "rank_rules"}) {
            PAGES.put("/h5/" + page, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head>"
                    + "<body><script>window.VideoChat && VideoChat.setTitle('" + page + "');</script></body></html>");
        }
        BackendServer.route(QbBackend.SERVICE, "GET", "/h5/*", c -> PAGES.containsKey(c.path)
                ? new Reply(200, PAGES.get(c.path).getBytes(StandardCharsets.UTF_8)).header("Content-Type", "text/html; charset=UTF-8")
                : new Reply(404, new byte[0]));
    }
}
