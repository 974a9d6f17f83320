/*
 * Backend stand-in (stubs/server): stands in for the app's backend (the API base URL). The JDK's HTTP
 * server on 127.0.0.1 with the backend's protocol: bearer tokens (HTTP 401 for a missing, expired or
 * unknown one), the request signature, field encryption keyed by "ak", and the
 * result/result_code/message envelope. One handler class per feature area registers its paths.
 * Start it in-process with new BackendServer().start(0), or alone with main([port]).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {
    /** What a path needs as bearer: nothing, any API or session token, or a session token. */
    enum Auth { NONE, API, SESSION }

    interface Route { JsonObject handle(Call call) throws Exception; }

    private record Entry(Auth auth, boolean mapBody, Route route) {}

    final Store store;
    final Crypto crypto;
    private final Map<String, Entry> routes = new HashMap<>();
    /** Paths the app judges by the HTTP status alone (performNonTokenGetOperation): a refusal there is HTTP 400. */
    private static final Set<String> STATUS_ONLY = Set.of("AMGT/iwax081_virtual_account_transfer_ownership_request",
        "AMGT/iwax116_request_forgot_username", "AMGT/iwax117_request_forgot_password");
    private HttpServer http;
    private volatile String lastOtp, lastCaptchaText;

    public BackendServer() throws Exception {
        store = new Store(Store.loadSeed());
        crypto = new Crypto();
        HandshakeHandlers.register(this);
        BootstrapHandlers.register(this);
        CaptchaHandlers.register(this);
        AccountHandlers.register(this);
        VehicleHandlers.register(this);
        PairingHandlers.register(this);
        DriverPairingHandlers.register(this);
        TransactionHandlers.register(this);
        OutstandingHandlers.register(this);
        AutoPaymentHandlers.register(this);
        DsvaHandlers.register(this);
        ElmeLinHandlers.register(this);
        ToastHandlers.register(this);
        PromotionHandlers.register(this);
        SurveyHandlers.register(this);
        DriverCardHandlers.register(this);
        DalleTroHandlers.register(this);
        PreferenceHandlers.register(this);
        ProfileHandlers.register(this);
        LumpSumHandlers.register(this);
        SignupHandlers.register(this);
        NotificationHandlers.register(this);
        PaymentHandlers.register(this);
        ApplyTagHandlers.register(this);
        AssociateTagHandlers.register(this);
        TollTagHandlers.register(this);
        TagActivationHandlers.register(this);
        SubLoginHandlers.register(this);
        FleetHandlers.register(this);
    }

    /**
     * Registers a path (as the app's Retrofit interfaces name it). mapBody: the app sends a string map,
     * so the server can recompute its signature and refuses a wrong one; typed bodies are only logged.
     */
    void on(String path, Auth auth, boolean mapBody, Route route) {
        routes.put(path, new Entry(auth, mapBody, route));
    }

    /** Starts on 127.0.0.1 (port 0: a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last OTP sent, as the user's phone or mailbox would show it. */
    public String lastOtp() { return lastOtp; }

    /** The text of the last captcha issued, as a person reads it from the image. */
    public String lastCaptchaText() { return lastCaptchaText; }

    /** A person signs in at the digital-ID provider: the one-time code it hands to the app link. */
    public String digitalIdSignIn(String loginName) { return DalleTroHandlers.signIn(store, loginName); }

    /** Lets every access token issued so far expire, so that the next call gets HTTP 401. */
    public void expireTokens() { store.expireAccessTokens(); }

    /** The version policy (awax341) for every store, as the backend's operator sets it. */
    public void setVersionPolicy(String forceUpdateVersion, String suggestedUpdateVersion) {
        for (Map.Entry<String, JsonElement> store : this.store.seed.getAsJsonObject("version_policy").entrySet()) {
            store.getValue().getAsJsonObject().addProperty("force_update_version_number", forceUpdateVersion);
            store.getValue().getAsJsonObject().addProperty("suggested_update_version_number", suggestedUpdateVersion);
        }
    }

    /** The app's log entries (awax355) received so far: time, client id and the decrypted data. */
    public List<String> appLogs() { return List.copyOf(store.logs); }

    /** The push token registered (iwax126) for an account ("guest": a device with none logged in), or null. */
    public String pushToken(String account) {
        JsonObject entry = store.pushTokens.get(account);
        return entry == null ? null : Store.str(entry, "push_token");
    }

    /** Lets every captcha issued so far expire. */
    public void expireCaptchas() { store.captchas.values().forEach(c -> c.expires = Instant.EPOCH); }

    /** Ends the wait before each OTP sent so far may be sent again, as the minute passing would. */
    public void endResendWaits() { store.otps.values().forEach(o -> o.resendAt = Instant.EPOCH); }

    void otpSent(String contact, String code, String ref) {
        lastOtp = code;
        log("OTP to " + contact + ": " + code + " (ref " + ref + ")");
    }

    void captchaIssued(String text) {
        lastCaptchaText = text;
        log("captcha: " + text);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject out;
        int status = 200;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject raw = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Entry entry = routes.get(path);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Store.Token token = store.token(bearer);
            if (entry == null) {
                status = 404;
                out = Call.fail(-404, "Unknown path " + path);
            } else if (entry.auth() == Auth.API && token == null
                || entry.auth() == Auth.SESSION && (token == null || token.account() == null)) {
                status = 401;
                out = Call.fail(401, "Unauthorized");
            } else {
                out = handle(exchange, path, entry, raw, bearer, token);
                if (STATUS_ONLY.contains(path) && !out.get("result").getAsBoolean()) status = 400;
            }
        } catch (Exception e) {
            status = 500;
            out = Call.fail(-500, String.valueOf(e));
            e.printStackTrace();
        }
        log(exchange.getRequestMethod() + " /" + path + " -> " + status + " " + Store.str(out, "result") + " " + Store.str(out, "message"));
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject handle(HttpExchange exchange, String path, Entry entry, JsonObject raw, String bearer, Store.Token token) throws Exception {
        if (exchange.getRequestMethod().equals("POST")) {
            String action = path.substring(path.lastIndexOf('/') + 1);
            String signature = exchange.getRequestHeaders().getFirst("signature");
            String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
            if (!signatureMatches(raw, signature, timestamp, action)) {
                log("signature mismatch on " + action + (entry.mapBody() ? ": refused" : ": logged only"));
                if (entry.mapBody()) return Call.fail(-10002, "Invalid request signature.");
            }
        }
        String[] keyIv = null;
        String ak = Store.str(raw, "ak");
        if (!ak.isEmpty()) {
            keyIv = crypto.openKeyExchange(ak);
            if (keyIv == null) return Call.fail(-10003, "Key exchange failed. Please try again.");
        }
        JsonObject body = new JsonObject();
        for (Map.Entry<String, JsonElement> field : raw.entrySet()) {
            JsonElement value = field.getValue();
            String plain = keyIv != null && !field.getKey().equals("ak") && value.isJsonPrimitive()
                ? Crypto.decrypt(value.getAsString(), keyIv) : null;
            body.add(field.getKey(), plain == null ? value : new JsonPrimitive(plain));
        }
        JsonObject account = token == null ? null : store.account(token.account());
        return entry.route().handle(new Call(this, body, account, bearer, keyIv));
    }

    /** Checks the signature over the body's fields in the order sent, then in key order. */
    private static boolean signatureMatches(JsonObject raw, String signature, String timestamp, String action) {
        if (signature == null || timestamp == null) return false;
        List<String> keys = new ArrayList<>(raw.keySet());
        if (signature.equalsIgnoreCase(Crypto.sign(timestamp, action, concat(raw, keys)))) return true;
        Collections.sort(keys);
        return signature.equalsIgnoreCase(Crypto.sign(timestamp, action, concat(raw, keys)));
    }

    private static String concat(JsonObject raw, List<String> keys) {
        StringBuilder sb = new StringBuilder("?");
        for (String key : keys) {
            JsonElement v = raw.get(key);
            String text = v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            sb.append(sb.length() > 1 ? "&" : "").append(key).append('=').append(text);
        }
        return sb.toString();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        log("listening on http://127.0.0.1:" + port + "/");
    }
}
