/*
 * Backend stand-in (stubs/server): app bootstrap: landing content (awax340), the version
 * policy (awax341), the log sink (awax355) and push-token registration (iwax126).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.Map;

final class BootstrapHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax340_get_landing_info", Auth.API, false, BootstrapHandlers::landingInfo);
        server.on("TSP/awax341_app_version_control", Auth.API, false, BootstrapHandlers::versionControl);
        server.on("TSP/awax355", Auth.API, true, BootstrapHandlers::log);
        server.on("AMGT/iwax126_set_push_token", Auth.API, false, BootstrapHandlers::setPushToken);
    }

    /** Each landing field goes out as JSON text; an object's "content" list is JSON text inside it. */
    static JsonObject landingInfo(Call c) {
        JsonObject out = Call.ok();
        for (Map.Entry<String, JsonElement> field : c.store.seed.getAsJsonObject("landing").entrySet()) {
            JsonElement value = field.getValue().deepCopy();
            if (value.isJsonObject() && value.getAsJsonObject().has("content"))
                value.getAsJsonObject().addProperty("content", value.getAsJsonObject().get("content").toString());
            out.addProperty(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return out;
    }

    /** Per store: JSON text of {force_update_version_number, suggested_update_version_number, app_store_url}. */
    static JsonObject versionControl(Call c) {
        JsonObject out = Call.ok();
        for (Map.Entry<String, JsonElement> store : c.store.seed.getAsJsonObject("version_policy").entrySet())
            out.addProperty(store.getKey(), store.getValue().toString());
        return out;
    }

    static JsonObject log(Call c) {
        String entry = Store.stamp(Instant.now()) + " " + c.str("client_id") + " " + c.str("data");
        c.store.logs.add(entry);
        BackendServer.log("app log: " + entry);
        return Call.ok();
    }

    /** Keeps the device's push token for the account (or for the guest device when none is logged in). */
    static JsonObject setPushToken(Call c) {
        if (c.str("push_token").isEmpty()) return Call.fail(-10012, "push_token is required.");
        String account = c.account != null ? c.accountId() : c.str("account_id");
        JsonObject entry = new JsonObject();
        for (String name : new String[] {"platform", "push_token", "app", "client_id"}) entry.addProperty(name, c.str(name));
        c.store.pushTokens.put(account.isEmpty() ? "guest" : account, entry);
        return Call.ok();
    }
}
