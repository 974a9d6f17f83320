/*
 * Backend stand-in (stubs/server): notifications and toasts; an account's toast message by
 * id (iwax201) and marking it read (iwax202).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ToastHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax201_get_toast_message", Auth.SESSION, false, ToastHandlers::toast);
        server.on("AMGT/iwax202_mark_toast_message_as_read", Auth.SESSION, false, ToastHandlers::markRead);
    }

    private static JsonObject find(Call c) {
        for (JsonElement e : Store.list(c.account, "toasts"))
            if (Store.str(e.getAsJsonObject(), "toast_msg_id").equals(c.str("toast_msg_id"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject toast(Call c) {
        JsonObject toast = find(c);
        if (toast == null) return Call.fail(-10009, "No such message.");
        JsonObject out = Call.ok();
        toast.entrySet().forEach(field -> out.add(field.getKey(), field.getValue()));
        return out;
    }

    static JsonObject markRead(Call c) {
        JsonObject toast = find(c);
        if (toast == null) return Call.fail(-10009, "No such message.");
        toast.addProperty("is_message_read", true);
        return Call.ok();
    }
}
