/*
 * Backend stand-in (stubs/server), sub-login accounts of a government or other organisation account:
 * the list (iwax072, a plain JSON list), add (iwax073: the login name is "prefix-name" and must be
 * unused), edit (iwax074) and delete (iwax075). Each sub-login sees the vehicle groups given to it,
 * which must be the account's own.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;

final class SubLoginHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax072_retrieve_sub_login_account_list", Auth.SESSION, true, SubLoginHandlers::list);
        server.on("AMGT/iwax073_add_sub_login_account", Auth.SESSION, true, SubLoginHandlers::add);
        server.on("AMGT/iwax074_edit_sub_login_account", Auth.SESSION, true, SubLoginHandlers::edit);
        server.on("AMGT/iwax075_delete_sub_login_account", Auth.SESSION, true, SubLoginHandlers::delete);
    }

    static JsonObject list(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : subLogins(c)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            StringBuilder names = new StringBuilder();
            for (JsonElement id : JsonParser.parseString(Store.str(item, "vehicle_group_id")).getAsJsonArray())
                for (JsonElement g : Store.list(c.account, "vehicle_groups"))
                    if (Store.str(g.getAsJsonObject(), "vehicle_group_id").equals(id.getAsString()))
                        names.append(names.length() > 0 ? ", " : "").append(Store.str(g.getAsJsonObject(), "vehicle_group"));
            item.addProperty("vehicle_group", names.toString());
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("sub_login_account_list", list.toString());
        return out;
    }

    static JsonObject add(Call c) {
        String prefix = c.str("prefix_login_name").trim(), name = c.str("login_name").trim();
        if (prefix.isEmpty() || name.isEmpty()) return Call.fail(-20011, "Please enter the login name.");
        String loginName = prefix + "-" + name;
        for (JsonElement e : subLogins(c))
            if (Store.str(e.getAsJsonObject(), "sub_login_account_name").equalsIgnoreCase(loginName))
                return Call.fail(-20012, "This login name is already used.");
        if (c.store.accountByLogin(loginName) != null) return Call.fail(-20012, "This login name is already used.");
        int id = 5000;
        for (JsonElement e : subLogins(c)) id = Math.max(id, Integer.parseInt(Store.str(e.getAsJsonObject(), "sub_login_account_id")));
        JsonObject sub = new JsonObject();
        sub.addProperty("sub_login_account_id", String.valueOf(id + 1));
        sub.addProperty("sub_login_account_name", loginName);
        sub.addProperty("prefix", prefix);
        sub.addProperty("create_date", LocalDate.now().toString());
        String error = fill(c, sub);
        if (error != null) return Call.fail(-20013, error);
        subLogins(c).add(sub);
        return Call.ok();
    }

    static JsonObject edit(Call c) {
        JsonObject sub = find(c);
        if (sub == null) return Call.fail(-20014, "The sub-login account was not found.");
        JsonObject changed = sub.deepCopy();
        String error = fill(c, changed);
        if (error != null) return Call.fail(-20013, error);
        for (String key : changed.keySet()) sub.add(key, changed.get(key));
        return Call.ok();
    }

    static JsonObject delete(Call c) {
        JsonObject sub = find(c);
        if (sub == null) return Call.fail(-20014, "The sub-login account was not found.");
        subLogins(c).remove(sub);
        return Call.ok();
    }

    /** Copies the details sent onto a sub-login; the error to show when one is missing or a group is not the account's. */
    private static String fill(Call c, JsonObject sub) {
        for (String key : new String[] {"first_name", "phone_number", "email", "bureau_department_name", "division", "title"}) {
            if (c.str(key).trim().isEmpty()) return "Please fill in all the details.";
            sub.addProperty(key, c.str(key).trim());
        }
        sub.addProperty("last_name", c.str("last_name"));
        JsonArray groups = new JsonArray();
        String sent = c.str("vehicle_group_list");
        for (JsonElement id : sent.isEmpty() ? new JsonArray() : JsonParser.parseString(sent).getAsJsonArray()) {
            boolean own = false;
            for (JsonElement g : Store.list(c.account, "vehicle_groups"))
                own |= Store.str(g.getAsJsonObject(), "vehicle_group_id").equals(id.getAsString());
            if (!own) return "The vehicle group was not found.";
            groups.add(id.getAsString());
        }
        sub.addProperty("vehicle_group_id", groups.toString());
        sub.addProperty("last_modified_date", LocalDate.now().toString());
        return null;
    }

    private static JsonObject find(Call c) {
        for (JsonElement e : subLogins(c))
            if (Store.str(e.getAsJsonObject(), "sub_login_account_id").equals(c.str("sub_login_account_id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray subLogins(Call c) {
        if (!c.account.has("sub_logins")) c.account.add("sub_logins", new JsonArray());
        return c.account.getAsJsonArray("sub_logins");
    }
}
