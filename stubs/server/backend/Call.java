/*
 * Backend stand-in (stubs/server): one request as a handler sees it, with its fields already
 * decrypted, the logged-in account (from the session token) and the request's AES key for
 * encrypting response fields; builds the backend's result/result_code/message envelope.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Call {
    final BackendServer server;
    final Store store;
    final JsonObject body;
    final JsonObject account;
    final String bearer;
    private final String[] keyIv;

    Call(BackendServer server, JsonObject body, JsonObject account, String bearer, String[] keyIv) {
        this.server = server;
        this.store = server.store;
        this.body = body;
        this.account = account;
        this.bearer = bearer;
        this.keyIv = keyIv;
    }

    /** A request field as text ("" when absent). */
    String str(String name) { return Store.str(body, name); }

    /** The id of the logged-in account. */
    String accountId() { return Store.str(account, "account_id"); }

    /** Encrypts a response field with this request's key; null when the request sent none. */
    String enc(String text) { return keyIv == null ? null : Crypto.encrypt(text, keyIv); }

    String enc(JsonElement json) { return enc(json.toString()); }

    static JsonObject ok() { return envelope(true, 0, "Success"); }

    static JsonObject fail(int code, String message) { return envelope(false, code, message); }

    static JsonObject envelope(boolean result, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("result_code", code);
        o.addProperty("message", message);
        return o;
    }
}
