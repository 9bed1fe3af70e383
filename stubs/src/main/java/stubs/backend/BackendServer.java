// Stand-in for the apps' HTTP backends (which can't be had here): one loopback server for a test JVM.
// Every service is a host name (e.g. api.vc.test); the JVM reaches them through this server, which is also
// its HTTP proxy (https.proxyHost/Port): CONNECT tunnels go to an in-process HTTPS server with a key pair made
// by the JDK's keytool, which the JVM is told to trust (javax.net.ssl.trustStore). See /work/tools/BACKEND.md.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A request as it arrived: host without port, raw query, headers (lower-case names), body bytes. */
    public static final class Call {
        public final String method, host, path, rawQuery;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Call(String method, String host, String path, String rawQuery, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.rawQuery = rawQuery;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The query decoded the way OkHttp's HttpUrl.query() gives it ("" when there is none). */
        public String query() {
            if (rawQuery == null) return "";
            StringBuilder out = new StringBuilder();
            for (String part : rawQuery.split("&", -1)) {
                if (out.length() > 0) out.append('&');
                int eq = part.indexOf('=');
                out.append(eq < 0 ? decode(part) : decode(part.substring(0, eq)) + "=" + decode(part.substring(eq + 1)));
            }
            return out.toString();
        }

        /** First value of a query parameter, or null. */
        public String param(String name) {
            if (rawQuery == null) return null;
            for (String part : rawQuery.split("&")) {
                int eq = part.indexOf('=');
                if (decode(eq < 0 ? part : part.substring(0, eq)).equals(name)) return eq < 0 ? "" : decode(part.substring(eq + 1));
            }
            return null;
        }

        /** The first label of the host: "api" for api.vc.test. */
        public String service() {
            int dot = host.indexOf('.');
            return dot < 0 ? host : host.substring(0, dot);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** What goes back: status, headers, body. */
    public static final class Reply {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, String json) {
            return new Reply(status, json.getBytes(StandardCharsets.UTF_8)).header("Content-Type", "application/json; charset=UTF-8");
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Route {
        final String service, method, path;
        final Handler handler;

        Route(String service, String method, String path, Handler handler) {
            this.service = service;
            this.method = method;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(Call call) {
            boolean pathOk = path.endsWith("/*") ? call.path.startsWith(path.substring(0, path.length() - 1)) : call.path.equals(path);
            return pathOk && method.equalsIgnoreCase(call.method) && (service == null || service.equals(call.service()));
        }
    }

    public static final String PASSWORD = "changeit";
    private static final List<Route> ROUTES = new ArrayList<>();
    private static final Map<String, Handler> FALLBACKS = new ConcurrentHashMap<>();
    private static BackendServer running;

    /** Domain of every service name: env VC_BACKEND_DOMAIN, default vc.test (libnative reads the same). */
    public static String domain() {
        String d = System.getenv("VC_BACKEND_DOMAIN");
        return d == null || d.isEmpty() ? "vc.test" : d;
    }

    /** Adds a route for any host. A path ending in "/*" matches every path below it (exact, then longest wins). */
    public static void route(String method, String path, Handler handler) {
        route(null, method, path, handler);
    }

    /** Adds a route for one service (first label of the host, e.g. "api"); a later route for the same path wins. */
    public static synchronized void route(String service, String method, String path, Handler handler) {
        ROUTES.add(0, new Route(service, method, path, handler));
    }

    /** Answers requests to one service that no route takes (e.g. with that service's error envelope). */
    public static void fallback(String service, Handler handler) {
        FALLBACKS.put(service, handler);
    }

    private final ServerSocket proxy;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        File keys = keyStore();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, PASSWORD.toCharArray());
        // the first provider's TLS: under Robolectric that is Conscrypt, and SunJSSE fails there (its EC groups
        // are then looked up in Conscrypt, which lacks the binary curves)
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", this::serve);
            s.setExecutor(pool);
            s.start();
        }
        proxy = new ServerSocket(port, 50, loopback);
        pool.execute(this::acceptLoop);
        String p = String.valueOf(proxy.getLocalPort());
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", p);
        System.setProperty("javax.net.ssl.trustStore", keys.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * Starts the server once per class loader, i.e. per Robolectric sandbox (later calls return it). Port: system property or env BACKEND_PORT,
     * default 0 (any free port). Sets the proxy and trust store system properties for the whole JVM.
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            String port = System.getProperty("BACKEND_PORT", System.getenv("BACKEND_PORT"));
            try {
                running = new BackendServer(port == null || port.isEmpty() ? 0 : Integer.parseInt(port));
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            VcBackend.install();
            stubs.backend.qb.QbBackend.install();
        }
        return running;
    }

    /** Stops the server and clears the proxy properties; the routes stay registered. */
    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.https.stop(0);
        try {
            running.proxy.close();
        } catch (IOException ignored) {
        }
        running.pool.shutdownNow();
        for (String k : new String[] {"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"}) System.clearProperty(k);
        running = null;
    }

    /** The proxy port (plain HTTP requests to it are served directly too: http://127.0.0.1:port/path). */
    public int port() {
        return proxy.getLocalPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost";
        if (host.lastIndexOf(':') > host.lastIndexOf(']')) host = host.substring(0, host.lastIndexOf(':'));
        Call call = new Call(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestBody().readAllBytes());
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        Reply reply;
        try {
            reply = dispatch(call);
        } catch (Exception e) {
            reply = Reply.json(500, "{\"error\":\"" + e.toString().replace('"', '\'') + "\"}");
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Runs the best matching route, else the service's fallback, else a plain 404. */
    public static Reply dispatch(Call call) throws Exception {
        Handler handler = null;
        synchronized (BackendServer.class) {
            Route best = null;   // an exact path beats any "/*", a longer "/*" a shorter one; then the newest
            for (Route r : ROUTES) {
                int rank = r.path.endsWith("/*") ? r.path.length() : Integer.MAX_VALUE;
                if (r.matches(call) && (best == null || rank > (best.path.endsWith("/*") ? best.path.length() : Integer.MAX_VALUE))) best = r;
            }
            if (best != null) handler = best.handler;
        }
        if (handler == null) handler = FALLBACKS.get(call.service());
        return handler != null ? handler.handle(call) : Reply.json(404, "{\"error\":\"no route for " + call.method + " " + call.path + "\"}");
    }

    private void acceptLoop() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** CONNECT goes to the HTTPS server; anything else (proxied or direct plain HTTP) to the HTTP server. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            int target = (connect ? https : http).getAddress().getPort();
            try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target)) {
                if (connect) c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                else upstream.getOutputStream().write(head.toByteArray());
                pool.execute(() -> copy(upstream, c));
                copy(c, upstream);
            }
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    /** A PKCS12 key pair for *.domain (plus names in BACKEND_EXTRA_NAMES), made once with keytool. */
    private static File keyStore() throws Exception {
        String extra = System.getProperty("BACKEND_EXTRA_NAMES", System.getenv("BACKEND_EXTRA_NAMES"));
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1,dns:" + domain() + ",dns:*." + domain());
        if (extra != null) for (String name : extra.split(",")) if (!name.isBlank()) san.append(",dns:").append(name.trim());
        File file = new File(System.getProperty("java.io.tmpdir"), "backend-stand-in-" + Integer.toHexString(san.toString().hashCode()) + ".p12");
        if (file.isFile()) return file;
        File tmp = File.createTempFile("backend-stand-in", ".p12");
        tmp.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + domain(), "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", tmp.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        if (!tmp.renameTo(file) && !file.isFile()) throw new IOException("cannot write " + file);
        return file;
    }
}
