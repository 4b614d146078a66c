/*
 * Stub server: stands in for every web service host the app names (its own state, no canned
 * replies). JDK com.sun.net.httpserver on a free loopback port. Tests start it in-process; the
 * start command (README) starts it too. Each part of the app adds the endpoints its jobs call in
 * a class of its own in package stubserver.parts (implements Part); all such classes are found
 * and registered at start. Seed data lives in stubs/server/data/.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The server setting the app reads (girdavari.utils.Utility): all hosts go to this URL. */
    public static final String SETTING = "revenue.server";

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<Class<?>, Part> parts = new LinkedHashMap<>();
    /** Every request served, in order: "METHOD path". */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a free loopback port, registers every part and points the app's setting at it. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServer server = new StubServer(http);
            for (Part part : findParts()) {
                server.parts.put(part.getClass(), part);
                part.register(server);
            }
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            System.setProperty(SETTING, server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(SETTING);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The registered instance of a part, to read or seed its state. */
    public <T extends Part> T part(Class<T> type) {
        return type.cast(parts.get(type));
    }

    /**
     * Registers an endpoint. The app's URLs keep their paths when pointed here, so a route
     * matches every request path that ends with "/" + suffix (case-insensitive); the longest
     * matching suffix wins. Example: on("Service.svc/GetOTPByUserName", h) or on("GetOTPByUserName", h).
     */
    public void on(String suffix, Handler handler) {
        routes.put(suffix.toLowerCase().replaceAll("^/+", ""), handler);
    }

    /** A seed file under stubs/server/data/. */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(dataPath(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Path dataPath(String name) {
        return Paths.get(System.getProperty("user.dir"), "stubs", "server", "data", name);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        log.add(ex.getRequestMethod() + " " + path);
        try {
            Handler h = find(path);
            if (h == null) {
                reply = Reply.status(404, "no stub endpoint for " + path);
            } else {
                reply = h.handle(new Req(ex));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Handler find(String path) {
        String p = path.toLowerCase();
        String best = null;
        for (String suffix : routes.keySet()) {
            if ((p.endsWith("/" + suffix) || p.equals(suffix)) && (best == null || suffix.length() > best.length())) {
                best = suffix;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private static List<Part> findParts() {
        List<Part> found = new ArrayList<>();
        try {
            URL dir = StubServer.class.getClassLoader().getResource("stubserver/parts");
            if (dir == null || !"file".equals(dir.getProtocol())) {
                return found;
            }
            File[] files = new File(dir.toURI()).listFiles();
            if (files == null) {
                return found;
            }
            java.util.Arrays.sort(files);
            for (File f : files) {
                String n = f.getName();
                if (n.endsWith(".class") && !n.contains("$")) {
                    Class<?> c = Class.forName("stubserver.parts." + n.substring(0, n.length() - 6), true,
                            StubServer.class.getClassLoader());
                    if (Part.class.isAssignableFrom(c) && !c.isInterface()) {
                        found.add((Part) c.getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
