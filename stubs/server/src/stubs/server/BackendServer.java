// A stand-in for the app's servers and the outside web APIs it calls: the backend hosts
// (static., api., content., translate.backend.example), ip-api.com, api.giphy.com and the image
// hosts (images.example, cdn.example, cdn.quotes.example, media.example), and over https
// www.freesound.org, graph.facebook.com (the users' profile pictures, data/profiles) and
// api.backend.example's messaging. One
// server on 127.0.0.1, port 80 and port 443 (TLS with the self-signed certificate in
// data/tls.p12, which start() makes the JVM trust), routes by Host header and path
// and answers from its own data set in stubs/server/data (system property stubs.server.data); the
// hosts file stubs/hosts points those names here. Tests and the start runner call
// BackendServer.start() before the app.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> FILE_TYPES = Map.of(
            "json", "application/json; charset=utf-8", "png", "image/png", "jpg", "image/jpeg", "gif", "image/gif",
            "mp3", "audio/mpeg");
    static final Object BAD_REQUEST = new Object();
    private static final String TLS_PASSWORD = "stubserver";

    private static boolean started;

    private final File dataDir;
    private final AppBackend backend;
    private final WebApis webApis;

    /**
     * Starts the server once per JVM. A second call, also from another class loader (each
     * Robolectric sandbox loads this class anew), finds the port taken and leaves the running
     * server alone.
     */
    public static synchronized void start() {
        if (started) {
            return;
        }
        File dataDir = new File(System.getProperty("stubs.server.data", "stubs/server/data"));
        File keyStore = new File(dataDir, "tls.p12");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            HttpsServer httpsServer;
            try {
                httpsServer = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
                httpsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext(keyStore)));
            } catch (IOException | GeneralSecurityException e) {
                httpServer.stop(0);
                throw e;
            }
            BackendServer handler = new BackendServer(dataDir);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-server");
                thread.setDaemon(true);
                return thread;
            });
            for (HttpServer each : List.of(httpServer, httpsServer)) {
                each.createContext("/", handler);
                each.setExecutor(executor);
                each.start();
            }
            started = true;
        } catch (BindException e) {
            // already serving in this JVM
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // The app's https calls go through the JVM's default trust store: make it this one.
        System.setProperty("javax.net.ssl.trustStore", keyStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static SSLContext tlsContext(File keyStoreFile) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, TLS_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, TLS_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now: once Robolectric has put Conscrypt first among the
        // security providers, their set-up fails on its EC parameters.
        context.createSSLEngine();
        return context;
    }

    private BackendServer(File dataDir) {
        this.dataDir = dataDir;
        this.backend = new AppBackend(dataDir);
        this.webApis = new WebApis(dataDir);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            Object answer;
            try {
                answer = answer(host, new Request(exchange));
            } catch (RuntimeException e) {
                answer = BAD_REQUEST;
            }
            respond(exchange, answer);
        }
    }

    private Object answer(String host, Request request) {
        String path = String.join("/", request.path);
        switch (host) {
            case "api.backend.example":
                return backend.api(request);
            case "content.backend.example":
                return backend.pictures(request);
            case "translate.backend.example":
                return backend.translation(request);
            case "static.backend.example":
                // file names are matched without regard to case
                return file("static/" + path.toLowerCase(Locale.ROOT));
            case "ip-api.com":
                return webApis.location(request);
            case "api.giphy.com":
                return webApis.giphy(request);
            case "www.freesound.org":
                return webApis.sound(request);
            case "graph.facebook.com":
                // The Graph API's picture call is answered here with the PNG file itself and
                // status 200; the public Graph API by default answers it with a redirect to the
                // picture.
                List<String> user = request.match("GET */picture");
                return user == null ? null : file("profiles/" + user.get(0) + ".png");
            case "media.example":
                if (path.endsWith(".json")) {
                    return file("media/" + path);
                }
                return byName(path.endsWith(".mp3") ? "sounds/" : "images/", path);
            case "images.example":
            case "cdn.example":
            case "cdn.quotes.example":
                return byName("images/", path);
            default:
                return null;
        }
    }

    /**
     * The media hosts serve the placeholder pictures and sounds by file name, whatever folder the
     * URL names.
     */
    private Object byName(String folder, String path) {
        return file(folder + path.substring(path.lastIndexOf('/') + 1));
    }

    private Object file(String relativePath) {
        if (relativePath.contains("..")) {
            return null;
        }
        File file = new File(dataDir, relativePath);
        return file.isFile() ? file : null;
    }

    private static void respond(HttpExchange exchange, Object answer) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (answer == null) {
            status = 404;
            body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        } else if (answer == BAD_REQUEST) {
            status = 400;
            body = "{\"error\":\"bad request\"}".getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof File) {
            File file = (File) answer;
            body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            type = FILE_TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
        } else {
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    static JsonElement read(File dataDir, String name) {
        try (Reader reader = new FileReader(new File(dataDir, name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * One call: its path segments (decoded, empty ones dropped), query values, JSON body and
     * the language the app asks for (Accept-Language "fr-FR" gives "fr").
     */
    static final class Request {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final JsonElement body;
        final String language;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(segment);
                }
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    }
                }
            }
            body = method.equals("POST")
                    ? new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    : null;
            String acceptLanguage = exchange.getRequestHeaders().getFirst("Accept-Language");
            language = acceptLanguage == null || acceptLanguage.length() < 2
                    ? "en" : acceptLanguage.substring(0, 2).toLowerCase(Locale.ROOT);
        }

        private static String decode(String value) {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        }

        /**
         * The pattern is a method and a path whose variable segments are stars. Returns the
         * values in those segments when the call fits the pattern, otherwise null.
         */
        List<String> match(String pattern) {
            String[] methodAndPath = pattern.split(" ");
            String[] parts = methodAndPath[1].split("/");
            if (!method.equals(methodAndPath[0]) || parts.length != path.size()) {
                return null;
            }
            List<String> values = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*")) {
                    values.add(path.get(i));
                } else if (!parts[i].equalsIgnoreCase(path.get(i))) {
                    return null;
                }
            }
            return values;
        }

        String query(String name) {
            return query.get(name);
        }
    }
}
