/*
 * Backend stand-in (stubs/server): the handshake and token paths (Authenticate/iwag001-003):
 * the RSA public key, API access tokens and the session-token refresh.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;
import java.time.Instant;

final class HandshakeHandlers {
    static void register(BackendServer server) {
        server.on("Authenticate/iwag002_asymmetric_key", Auth.NONE, false, HandshakeHandlers::asymmetricKey);
        server.on("Authenticate/iwag001_access_token", Auth.NONE, true, HandshakeHandlers::accessToken);
        server.on("Authenticate/iwag003_refresh_session_token", Auth.NONE, true, HandshakeHandlers::refreshSessionToken);
    }

    static JsonObject asymmetricKey(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("key", c.server.crypto.publicKeyPemBase64());
        out.addProperty("timestamp", Store.stamp(Instant.now()));
        out.addProperty("expiry_datetime", Store.stamp(Instant.now().plusSeconds(Store.KEY_SECONDS)));
        return out;
    }

    static JsonObject accessToken(Call c) {
        return token(c.store.issueToken(null, Store.API_TOKEN_SECONDS), Store.API_TOKEN_SECONDS);
    }

    /** A new session access token for a refresh token that login issued; login_id is the account id. */
    static JsonObject refreshSessionToken(Call c) {
        String account = c.store.refreshTokens.get(c.str("refresh_token"));
        if (account == null || !c.str("login_id").isEmpty() && !c.str("login_id").equals(account))
            return Call.fail(-10010, "Your session has expired. Please log in again.");
        return token(c.store.issueToken(account, Store.SESSION_SECONDS), Store.SESSION_SECONDS);
    }

    private static JsonObject token(String token, long seconds) {
        JsonObject out = Call.ok();
        out.addProperty("access_token", token);
        out.addProperty("expiry_datetime", Store.stamp(Instant.now().plusSeconds(seconds)));
        out.addProperty("token_type", "Bearer");
        return out;
    }
}
