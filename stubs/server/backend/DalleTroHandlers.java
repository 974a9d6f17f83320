/*
 * Backend stand-in (stubs/server), the external digital ID ("DalleTro"): the identity provider is a
 * sign-in service and is not rebuilt. signIn(login name) stands in for a person signing in there: it
 * issues the one-time code that the provider hands to the app through the app link. The backend's
 * paths log in with that code, report and remove the account's link.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class DalleTroHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/dalletro_login", Auth.API, true, DalleTroHandlers::login);
        server.on("AMGT/dalletro_account_status", Auth.SESSION, true, DalleTroHandlers::status);
        server.on("AMGT/dalletro_de_link", Auth.SESSION, true, DalleTroHandlers::deLink);
    }

    static String signIn(Store store, String loginName) {
        JsonObject account = store.accountByLogin(loginName);
        if (account == null) return null;
        String code = Crypto.randomHex(16);
        store.digitalIdCodes.put(code, Store.str(account, "account_id"));
        return code;
    }

    static JsonObject login(Call c) {
        String accountId = c.store.digitalIdCodes.remove(c.str("code"));
        if (accountId == null || c.str("code_verifier").isEmpty() && c.str("state").isEmpty())
            return Call.fail(-10013, "The digital ID sign-in has expired. Please try again.");
        if (c.store.digitalIdDelinked.contains(accountId)) return Call.fail(-10014, "This account is not linked with the digital ID.");
        return AccountHandlers.session(c, c.store.account(accountId));
    }

    static JsonObject status(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("islinkedUp", !c.store.digitalIdDelinked.contains(c.accountId()));
        return out;
    }

    static JsonObject deLink(Call c) {
        c.store.digitalIdDelinked.add(c.accountId());
        return Call.ok();
    }
}
