// Stand-in for app 2's (com.lorrebex.qb) real-person verification route, beside QbBackend: a photo that was uploaded
// to the stand-in's files is taken for review, and the user's auth state becomes 2 (under review); VERIFIED holds
// the users a reviewer has passed.
package stubs.backend.qb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.qb.QbBackend.Failure;

public final class QbVerifyBackend {
    /** user id -> the url of the photo sent for verification. */
    public static final Map<Integer, String> PHOTOS = new ConcurrentHashMap<>();
    /** The verified users (filled only by a test, as a reviewer would). */
    public static final java.util.Set<Integer> VERIFIED = ConcurrentHashMap.newKeySet();

    private QbVerifyBackend() {
    }

    static void install() {
        QbBackend.signedIn("/api/user/real_person_verify", (b, u, c) -> {
            String photo = QbBackend.str(b, "photo");
            byte[] data = QbBackend.file(photo);
            if (data == null || data.length == 0) throw new Failure(QbBackend.BAD_REQUEST, "no uploaded photo");
            PHOTOS.put(u.id, photo);
            return 2;
        });
    }
}
