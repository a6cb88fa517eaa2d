// Stand-in of the app's HTTP API server for the tests and the local start. It keeps all state in
// memory, seeded from stubs/server/seed.json, and answers with the JSON shapes that the app's parsers read.
// Seed paths like "/img/x.png" are answered as absolute URLs; the files come from stubs/server/img.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Path ROOT = Path.of("stubs", "server");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] HOME_USER_FIELDS = {"id", "name", "phone", "balance",
            "secondary_balance", "country", "currency_code", "user_type", "profile_image"};
    private static final String[] HOME_FIELDS = {"banners", "tutorial", "youtube_channel", "notice", "news",
            "live_tv", "marquee", "rate_notice", "exchange_rates", "mobile_banking"};

    private interface Route {
        Reply handle(JSONObject user, JSONObject request);
    }

    private record Reply(int code, JSONObject json) {
    }

    /** The whole live state; tests may edit it directly to arrange cases. */
    public final JSONObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final String url;

    private StubServer() throws IOException {
        try {
            db = new JSONObject(Files.readString(ROOT.resolve("seed.json")));
        } catch (JSONException e) {
            throw new IOException("Bad seed.json", e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String name : new String[] {"operators", "promos", "notifications", "gateways", "agents"}) {
            routes.put("GET /api/" + name, (user, request) -> list(db.opt(name)));
        }
        for (String name : new String[] {"history", "loans", "installments"}) {
            routes.put("GET /api/" + name, (user, request) -> list(user.optJSONArray(name)));
        }
        routes.put("GET /api/home", (user, request) -> ok(home(user)));
        routes.put("GET /api/profile", (user, request) -> success("data", obj(
                "name", user.optString("name"), "phone", user.optString("phone"),
                "profile", absolute(user.opt("profile_image")))));
        routes.put("POST /api/recharge", this::recharge);
        routes.put("POST /api/change-pin", (user, request) -> changeSecret(user, request, "pin", "PIN", "PIN"));
        routes.put("POST /api/change-password",
                (user, request) -> changeSecret(user, request, "password", "password", "Password"));
        routes.put("POST /api/profile/update", this::updateProfile);
        routes.put("POST /api/logout", (user, request) -> success("message", "Logged out"));
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        stub.server.start();
        System.setProperty("server.url", stub.url);
        return stub;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            if (key.startsWith("GET /img/")) {
                serveImage(exchange, key.substring(9));
                return;
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), UTF_8).trim();
            Reply reply;
            try {
                JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                synchronized (db) {
                    reply = route(key, exchange.getRequestHeaders().getFirst("Authorization"), request);
                }
            } catch (JSONException e) {
                reply = new Reply(400, fail("Bad request: " + e.getMessage()));
            } catch (RuntimeException e) {
                reply = new Reply(500, fail("Server error: " + e));
            }
            send(exchange, reply.code(), JSON, reply.json().toString().getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Reply route(String key, String auth, JSONObject request) {
        if (key.equals("POST /api/login")) {
            return login(request);
        }
        Route route = routes.get(key);
        if (route == null) {
            return new Reply(404, fail("Not found"));
        }
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        JSONObject user = findUser("id", String.valueOf(tokens.get(token)));
        if (user == null) {
            return new Reply(401, set(fail("Unauthenticated."),
                    "errors", obj("session", "Session expired, please log in again.")));
        }
        if (user.optBoolean("suspended")) {
            return ok(fail("Your account is suspended."));
        }
        if (key.equals("POST /api/logout")) {
            tokens.remove(token);
        }
        return route.handle(user, request);
    }

    private Reply login(JSONObject request) {
        JSONObject user = findUser("phone", request.optString("phone"));
        if (user == null || !user.optString("password").equals(request.optString("password"))) {
            return new Reply(401, fail("Invalid phone or password"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.optInt("id"));
        return success("message", "Login successful", "token", token);
    }

    private JSONObject home(JSONObject user) {
        JSONObject data = new JSONObject();
        for (String field : HOME_USER_FIELDS) {
            set(data, field, absolute(user.opt(field)));
        }
        JSONObject reply = obj("status", true, "data", data);
        for (String field : HOME_FIELDS) {
            set(reply, field, absolute(db.opt(field)));
        }
        return reply;
    }

    private Reply recharge(JSONObject user, JSONObject request) {
        if (!request.optString("pin").equals(user.optString("pin"))) {
            return reject("Wrong PIN");
        }
        String text = request.optString("amount").trim();
        if (!text.matches("[0-9]*\\.?[0-9]+") || new BigDecimal(text).signum() <= 0) {
            return reject("Invalid amount");
        }
        BigDecimal amount = new BigDecimal(text);
        BigDecimal balance = BigDecimal.valueOf(user.optDouble("balance", 0));
        if (amount.compareTo(balance) > 0) {
            return reject("Insufficient balance");
        }
        String amountText = amount.stripTrailingZeros().toPlainString();
        String number = request.optString("number");
        JSONObject entry = obj("id", 1, "history_type", "Recharge", "amount", amountText, "status", "success",
                "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "details", obj("operator", request.optString("operator"), "number", number));
        JSONArray history = new JSONArray().put(entry);
        JSONArray old = user.optJSONArray("history");
        for (int i = 0; old != null && i < old.length(); i++) {
            history.put(old.opt(i));
            set(entry, "id", Math.max(entry.optInt("id"), old.optJSONObject(i).optInt("id") + 1));
        }
        set(user, "balance", balance.subtract(amount).doubleValue(), "history", history);
        return success("message", "Recharge of " + amountText + " to " + number + " successful");
    }

    private Reply changeSecret(JSONObject user, JSONObject request, String field, String noun, String title) {
        if (!request.optString("old_" + field).equals(user.optString(field))) {
            return ok(obj("errors", "Old " + noun + " is incorrect"));
        }
        String fresh = request.optString("new_" + field);
        if (!fresh.equals(request.optString("confirm_" + field))) {
            return ok(obj("errors", title + " confirmation does not match"));
        }
        set(user, field, fresh);
        return ok(obj("message", title + " changed successfully"));
    }

    private Reply updateProfile(JSONObject user, JSONObject request) {
        String name = request.optString("name").trim();
        String phone = request.optString("phone");
        JSONObject errors = new JSONObject();
        if (name.isEmpty()) {
            set(errors, "name", "Name is required");
        }
        if (!phone.matches("[0-9]+")) {
            set(errors, "phone", "Phone must contain digits only");
        }
        if (errors.length() > 0) {
            return ok(obj("status", false, "errors", errors));
        }
        set(user, "name", name, "phone", phone);
        return success("message", "Profile updated successfully");
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Path file = ROOT.resolve("img").resolve(name);
        if (name.matches("[A-Za-z0-9_-]+\\.png") && Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, JSON, fail("Not found").toString().getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject findUser(String field, String value) {
        JSONArray users = db.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            if (users.optJSONObject(i).optString(field).equals(value)) {
                return users.optJSONObject(i);
            }
        }
        return null;
    }

    /** Deep copy in which every "/img/..." string becomes an absolute URL on this server. */
    private Object absolute(Object value) {
        if (value instanceof JSONObject object) {
            JSONObject copy = new JSONObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                set(copy, key, absolute(object.opt(key)));
            }
            return copy;
        }
        if (value instanceof JSONArray array) {
            JSONArray copy = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                copy.put(absolute(array.opt(i)));
            }
            return copy;
        }
        return value instanceof String text && text.startsWith("/img/") ? url + text : value;
    }

    /** Answers an array, or an object keyed by id, as the "data" of a success. */
    private Reply list(Object items) {
        return success("data", items == null ? new JSONArray() : absolute(items));
    }

    private static Reply ok(JSONObject json) {
        return new Reply(200, json);
    }

    private static Reply success(Object... pairs) {
        return ok(set(obj("status", true), pairs));
    }

    private static Reply reject(String message) {
        return new Reply(422, fail(message));
    }

    private static JSONObject fail(String message) {
        return obj("status", false, "message", message);
    }

    private static JSONObject obj(Object... pairs) {
        return set(new JSONObject(), pairs);
    }

    private static JSONObject set(JSONObject target, Object... pairs) {
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                target.put((String) pairs[i], pairs[i + 1]);
            }
            return target;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
