/*
 * Stand-in for the maker's servers, which can't be had here: one small HTTP server on this machine
 * answering each endpoint the app's clients call (app.api.*, appupdate.BaseApiClient,
 * api.DifyClient). Point the app at it with -Dring.server=http://127.0.0.1:<port> (see README).
 * It answers from the request and from what it holds: the store file (ring settings, support
 * tickets with their read state, releases), the warranty activations it was sent, and the advice
 * it computes (RecoveryAdvisor). The GoMore key server licenses an algorithm: its stand-in refuses.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private final HttpServer http;
    private final Path dir;
    private final JsonObject store;
    private final Map<String, List<Map<String, String>>> activations = new HashMap<>();

    public StandInServer(int port, Path storeFile) throws IOException {
        dir = storeFile.toAbsolutePath().getParent();
        store = JsonParser.parseString(new String(Files.readAllBytes(storeFile), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a stand-in on a free port with the store file, for tests; returns its URL. */
    public static String startLocal(Path storeFile) throws IOException {
        StandInServer server = new StandInServer(0, storeFile);
        server.http.start();
        return "http://127.0.0.1:" + server.http.getAddress().getPort();
    }

    /** Arguments: [port, default the one in -Dring.server or 8090] [store file, default stubs/server/store.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("ring.server", "http://127.0.0.1:8090")).getPort();
        Path storeFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/store.json");
        new StandInServer(port, storeFile).http.start();
        System.out.println("Stand-in servers at http://127.0.0.1:" + port + " (store " + storeFile + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Object answer;
        try {
            switch (path) {
                case "/api/tool/create-pkey": answer = status(1, null); break; // a licence: always refused
                case "/api/ticket/isBound": answer = countTickets(query, false); break;
                case "/api/ticket/unread": answer = countTickets(query, true); break;
                case "/api/warranty": answer = activate(parse(new String(body, StandardCharsets.UTF_8))); break;
                case "/api/init-settings": answer = ringSettings(query); break;
                case "/check-updates/android": answer = newestRelease(query, exchange.getRequestHeaders().getFirst("Host")); break;
                // No Authorization header is checked here, where Dify's API refuses a request that
                // lacks a valid bearer key.
                case "/v1/workflows/run": answer = RecoveryAdvisor.run(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()); break;
                default: answer = releaseFile(path);
            }
        } catch (RuntimeException e) {
            // A failure on any path is answered 400 with the exception's text as plain text, where
            // Dify answers errors on its workflow endpoint as a JSON object with code, message and
            // status.
            reply(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        if (answer == null) {
            reply(exchange, 404, new byte[0], "text/plain");
        } else if (answer instanceof byte[]) {
            reply(exchange, 200, (byte[]) answer, "application/octet-stream");
        } else {
            reply(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** Tickets held for the device and app (of the asked question type), or only their unread ones. */
    private JsonObject countTickets(Map<String, String> query, boolean unreadOnly) {
        String device = query.get("device_id");
        if (device == null || device.isEmpty()) {
            return status(1, null);
        }
        int num = 0;
        for (JsonElement element : store.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            boolean match = device.equals(ticket.get("device_id").getAsString())
                    && ticket.get("app_name").getAsString().equals(query.get("app_name"))
                    && (unreadOnly ? !ticket.get("read").getAsBoolean()
                    : ticket.get("question_type").getAsString().equals(query.get("question_type")));
            if (match) {
                num++;
            }
        }
        return status(0, num);
    }

    /** Keeps the activation sent for a ring; the answer counts those held for its MAC. */
    private synchronized JsonObject activate(Map<String, String> form) {
        String mac = form.get("mac");
        if (mac == null || mac.isEmpty() || !form.containsKey("active_status")) {
            return status(1, null);
        }
        List<Map<String, String>> held = activations.computeIfAbsent(mac, k -> new ArrayList<>());
        held.add(form);
        return status(0, held.size());
    }

    /** The app's ring settings, with the rings only when the held set is newer than the app's. */
    private JsonObject ringSettings(Map<String, String> query) {
        JsonObject held = store.getAsJsonObject("settings").getAsJsonObject(query.get("app_name"));
        if (held == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        int version = held.get("version").getAsInt();
        answer.addProperty("version", version);
        answer.add("rings", version > Integer.parseInt(query.get("v")) ? held.get("rings") : new JsonArray());
        return answer;
    }

    /** The highest release held for the package and channel, its notes in the asked language. */
    private JsonObject newestRelease(Map<String, String> query, String host) {
        JsonObject newest = null;
        for (JsonElement element : store.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            if (release.get("package").getAsString().equals(query.get("package"))
                    && release.get("channel").getAsString().equals(query.get("channel"))
                    && (newest == null || release.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = release;
            }
        }
        if (newest == null) {
            return null;
        }
        JsonObject notes = newest.getAsJsonObject("notes");
        JsonElement description = notes.has(query.get("lang")) ? notes.get(query.get("lang")) : notes.get("en");
        JsonObject answer = new JsonObject();
        answer.add("versionCode", newest.get("versionCode"));
        answer.add("versionName", newest.get("versionName"));
        answer.addProperty("url", "http://" + host + "/releases/" + newest.get("file").getAsString());
        answer.add("description", description);
        return answer;
    }

    /** A release's package file, downloaded from the URL the update answer gives. */
    private byte[] releaseFile(String path) throws IOException {
        Path file = dir.resolve("releases").resolve(path.substring(path.lastIndexOf('/') + 1));
        return path.startsWith("/releases/") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static JsonObject status(int status, Integer num) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (num != null) {
            JsonObject state = new JsonObject();
            state.addProperty("num", num);
            answer.add("state", state);
        }
        return answer;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
