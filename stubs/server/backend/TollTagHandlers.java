/*
 * Backend stand-in (stubs/server), area F: toll tags; the class tag of a toll-tag account (awax335).
 * The app sends these TSP paths with its API token and names the account in the body.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class TollTagHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax335_request_class_tag_detail", Auth.API, false, TollTagHandlers::classTagDetail);
    }

    static JsonObject classTagDetail(Call c) {
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null || !account.has("class_tag")) return Call.fail(-30001, "This account has no class tag.");
        JsonObject out = Call.ok();
        account.getAsJsonObject("class_tag").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }
}
