/*
 * Backend stand-in (stubs/server): the backend's in-memory state. Seeded from stubs/server/seed.json
 * (accounts with hashed passwords, vehicles, transactions, landing content, version policy); holds
 * the tokens, captchas and OTPs it issues. The seed's dates are as of December 2026 and move with the present month.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Store {
    static final long KEY_SECONDS = 12 * 3600, API_TOKEN_SECONDS = 3600, SESSION_SECONDS = 1800;
    static final long CAPTCHA_SECONDS = 300, OTP_VALID_SECONDS = 300, OTP_RESEND_SECONDS = 60;

    /** An access token; account is null for an API token. */
    record Token(String account, Instant expires) {}

    static final class Captcha {
        final String text;
        Instant expires = Instant.now().plusSeconds(CAPTCHA_SECONDS);
        Captcha(String text) { this.text = text; }
    }

    static final class Otp {
        final String ref, purpose, account, contact;
        String code;
        Instant expires, resendAt;
        boolean verified;
        Otp(String ref, String purpose, String account, String contact) {
            this.ref = ref; this.purpose = purpose; this.account = account; this.contact = contact;
        }
    }

    final JsonObject seed;
    final Map<String, Token> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    final Map<String, Otp> otps = new ConcurrentHashMap<>();
    final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();
    /** The digital ID's one-time codes (code to account id), and the accounts whose link was removed. */
    final Map<String, String> digitalIdCodes = new ConcurrentHashMap<>();
    final Set<String> digitalIdDelinked = ConcurrentHashMap.newKeySet();
    final List<String> logs = new ArrayList<>();

    Store(JsonObject seed) { this.seed = seed; }

    /** Reads seed.json from stubs/server under the working directory, else from the class path. */
    static JsonObject loadSeed() throws Exception {
        Path file = Path.of("stubs", "server", "seed.json");
        if (Files.exists(file)) return asOfThisMonth(JsonParser.parseString(Files.readString(file)));
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/seed.json not found");
            return asOfThisMonth(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** The seed is written as of December 2026: its dates move by whole months to keep their place before this month. */
    private static JsonObject asOfThisMonth(JsonElement seed) {
        shiftDates(seed, ChronoUnit.MONTHS.between(YearMonth.of(2026, 12), YearMonth.now()));
        return seed.getAsJsonObject();
    }

    private static void shiftDates(JsonElement e, long months) {
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) shiftDates(item, months);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
            JsonElement v = field.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                String date = LocalDate.parse(v.getAsString().substring(0, 10)).plusMonths(months).toString();
                field.setValue(new JsonPrimitive(date + v.getAsString().substring(10)));
            } else shiftDates(v, months);
        }
    }

    static String stamp(Instant time) {
        return LocalDateTime.ofInstant(time, ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonArray list(String name) { return seed.getAsJsonArray(name); }

    static JsonArray list(JsonObject o, String name) {
        JsonArray a = o.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    JsonObject account(String accountId) {
        for (JsonElement a : list("accounts"))
            if (str(a.getAsJsonObject(), "account_id").equals(accountId)) return a.getAsJsonObject();
        return null;
    }

    JsonObject accountByLogin(String loginName) {
        for (JsonElement a : list("accounts"))
            if (str(a.getAsJsonObject(), "login_name").equalsIgnoreCase(loginName)) return a.getAsJsonObject();
        return null;
    }

    static String plate(String vrm) { return vrm.replace(" ", "").toUpperCase(); }

    /** The accounts with a vehicle of this registration mark. */
    List<JsonObject> accountsWithVehicle(String vrm) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement a : list("accounts"))
            for (JsonElement v : list(a.getAsJsonObject(), "vehicles"))
                if (!vrm.isEmpty() && plate(str(v.getAsJsonObject(), "vrm")).equals(plate(vrm))) found.add(a.getAsJsonObject());
        return found;
    }

    /** The contact given in full, or as the app's boxes ask for it: a phone's last four digits, or the five characters after an email's first. */
    static boolean hasContact(JsonObject account, String contact) {
        String email = str(account, "email"), phone = str(account, "phone");
        return !contact.isEmpty() && (contact.equalsIgnoreCase(email) || contact.equals(phone)
            || contact.length() == 4 && phone.endsWith(contact)
            || contact.length() == 5 && email.length() > 6 && email.substring(1, 6).equalsIgnoreCase(contact));
    }

    JsonObject vehicleClass(int id) {
        for (JsonElement c : list("vehicle_classes"))
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        return null;
    }

    /** Issues an access token; with an account it is a session token. */
    String issueToken(String account, long seconds) {
        String token = Crypto.randomHex(24);
        tokens.put(token, new Token(account, Instant.now().plusSeconds(seconds)));
        return token;
    }

    /** The token behind a bearer value, or null when it is missing, unknown or expired. */
    Token token(String bearer) {
        Token t = bearer == null ? null : tokens.get(bearer);
        return t == null || Instant.now().isAfter(t.expires()) ? null : t;
    }

    /** Lets every issued access token expire (refresh tokens stay valid). */
    void expireAccessTokens() {
        tokens.replaceAll((k, t) -> new Token(t.account(), Instant.EPOCH));
    }

    /** Ends a session: its access token and every refresh token of that account. */
    void endSession(String bearer, String account) {
        tokens.remove(bearer);
        refreshTokens.values().removeIf(account::equals);
    }
}
