package app.http.request;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Despite the name, this verifier accepts exactly what the platform default hostname verifier
 * accepts.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();

    /**
     * Verify that the host name is an acceptable match with the server's
     * authentication scheme.
     *
     * @param hostname the host name
     * @param session  SSLSession used on the connection to host
     * @return true if the host name is acceptable
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later change to the global default
        // also changes this result.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
