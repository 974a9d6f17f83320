/*
 * Backend stand-in (stubs/server): the account's notification inbox (iwax127 categories,
 * iwax064a pages, iwax114 mark read, iwax065 remove) and its notification settings (iwax189 methods and
 * languages, iwax190 the items of one method, iwax191 the language, iwax192 switch items on or off).
 * The inbox and settings live in the account's seed ("notifications", "notification_settings").
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NotificationHandlers {
    /** The backend's catalogue: inbox categories, delivery methods (id, short name, name) and languages. */
    private static final String[][] CATEGORIES = {{"1", "Account"}, {"2", "Payment"}, {"3", "Promotion"}};
    private static final String[][] METHODS = {{"1", "APP", "App push notification"}, {"2", "SMS", "SMS"}, {"3", "Email", "Email"}};
    private static final String[][] LANGUAGES = {{"1", "English"}, {"2", "Traditional Chinese"}, {"3", "Simplified Chinese"}};

    static void register(BackendServer server) {
        server.on("AMGT/iwax127_get_notification_filter_category", Auth.SESSION, true, NotificationHandlers::categories);
        server.on("AMGT/iwax064a_retrieve_notification", Auth.SESSION, true, NotificationHandlers::page);
        server.on("AMGT/iwax114_mark_notification_as_read", Auth.SESSION, true, NotificationHandlers::markRead);
        server.on("AMGT/iwax065_remove_notification", Auth.SESSION, true, NotificationHandlers::remove);
        server.on("AMGT/iwax189_retrieve_notification_setting_list", Auth.SESSION, true, NotificationHandlers::settingList);
        server.on("AMGT/iwax190_retrieve_notification_setting_detail", Auth.SESSION, true, NotificationHandlers::settingDetail);
        server.on("AMGT/iwax191_set_notification_language", Auth.SESSION, true, NotificationHandlers::setLanguage);
        server.on("AMGT/iwax192_set_notification_setting", Auth.SESSION, true, NotificationHandlers::setSetting);
    }

    /** The categories the account's notifications fall in, as the JSON text the app parses. */
    static JsonObject categories(Call c) {
        JsonArray list = new JsonArray();
        for (String[] category : CATEGORIES) {
            boolean used = false;
            for (JsonElement n : Store.list(c.account, "notifications"))
                used |= Store.str(n.getAsJsonObject(), "category_id").equals(category[0]);
            if (!used) continue;
            JsonObject o = new JsonObject();
            o.addProperty("category_id", category[0]);
            o.addProperty("category_desc", category[1]);
            list.add(o);
        }
        JsonObject out = Call.ok();
        out.addProperty("category_list", list.toString());
        return out;
    }

    /** One page (current_page from 0) of the newest first, of one category ("" for all). */
    static JsonObject page(Call c) {
        int page, size;
        try {
            page = Integer.parseInt(c.str("current_page"));
            size = Integer.parseInt(c.str("page_size"));
        } catch (NumberFormatException e) {
            return Call.fail(-10001, "Invalid page.");
        }
        if (page < 0 || size < 1) return Call.fail(-10001, "Invalid page.");
        String category = c.str("category_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement n : Store.list(c.account, "notifications"))
            if (category.isEmpty() || Store.str(n.getAsJsonObject(), "category_id").equals(category)) all.add(n.getAsJsonObject());
        all.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "create_date_time")).reversed());
        JsonArray history = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) history.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page_number", page);
        pagination.addProperty("page_size", size);
        pagination.addProperty("total_pages", (all.size() + size - 1) / size);
        JsonArray paginations = new JsonArray();
        paginations.add(pagination);
        JsonObject out = Call.ok();
        out.addProperty("notification_history", history.toString());
        out.addProperty("pagination", paginations.toString());
        return out;
    }

    static JsonObject markRead(Call c) {
        List<JsonObject> found = find(c, "notification_id_list");
        if (found == null) return Call.fail(-10009, "No such notification.");
        found.forEach(n -> n.addProperty("notice_status", "1"));
        return Call.ok();
    }

    static JsonObject remove(Call c) {
        List<JsonObject> found = find(c, "notice_history_id_list");
        if (found == null) return Call.fail(-10009, "No such notification.");
        Store.list(c.account, "notifications").asList().removeIf(found::contains);
        return Call.ok();
    }

    /** The notifications whose ids the field lists ("[1, 2]"); null when it lists none or an unknown one. */
    private static List<JsonObject> find(Call c, String field) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids(c.str(field))) {
            JsonObject match = null;
            for (JsonElement n : Store.list(c.account, "notifications"))
                if (Store.str(n.getAsJsonObject(), "notice_record_id").equals(id)) match = n.getAsJsonObject();
            if (match == null) return null;
            found.add(match);
        }
        return found.isEmpty() ? null : found;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.replace("[", "").replace("]", "").split(",")) if (!id.isBlank()) ids.add(id.trim());
        return ids;
    }

    static JsonObject settingList(Call c) {
        JsonArray methods = new JsonArray(), languages = new JsonArray();
        for (String[] method : METHODS) {
            JsonObject o = new JsonObject();
            o.addProperty("notify_method_cat", method[1]);
            o.addProperty("notify_method_display", method[2]);
            o.addProperty("notify_method_id", Integer.parseInt(method[0]));
            o.addProperty("notify_method_short", method[1]);
            methods.add(o);
        }
        for (String[] language : LANGUAGES) {
            JsonObject o = new JsonObject();
            o.addProperty("lang", language[1]);
            o.addProperty("lang_id", Integer.parseInt(language[0]));
            languages.add(o);
        }
        JsonObject out = Call.ok();
        out.add("notification_method_list", methods);
        out.add("notification_lang_setting_list", languages);
        out.add("voice_lang_setting_list", languages);
        out.addProperty("current_lang_id", settings(c).get("current_lang_id").getAsInt());
        return out;
    }

    /** The items that can be sent by the method, each with the methods it is sent by now. */
    static JsonObject settingDetail(Call c) {
        int method = method(c.str("notify_method_id"));
        if (method < 0) return Call.fail(-10001, "Invalid notification method.");
        JsonArray items = new JsonArray();
        for (JsonElement item : Store.list(settings(c), "items"))
            if (item.getAsJsonObject().getAsJsonArray("configuable_method_ids").contains(new com.google.gson.JsonPrimitive(method)))
                items.add(item);
        JsonObject out = Call.ok();
        out.add("notification_setting", items);
        return out;
    }

    static JsonObject setLanguage(Call c) {
        String lang = c.str("notification_lang");
        for (String[] language : LANGUAGES)
            if (language[0].equals(lang)) {
                settings(c).addProperty("current_lang_id", Integer.parseInt(lang));
                return Call.ok();
            }
        return Call.fail(-10001, "Invalid language.");
    }

    /** Switches the method on or off for the listed items; each must offer the method. */
    static JsonObject setSetting(Call c) {
        int method = method(c.str("method_id"));
        String enable = c.str("enable");
        List<String> ids = ids(c.str("item_ids"));
        if (method < 0 || ids.isEmpty() || !enable.equals("true") && !enable.equals("false"))
            return Call.fail(-10001, "Invalid notification setting.");
        List<JsonArray> changed = new ArrayList<>();
        for (String id : ids) {
            JsonObject match = null;
            for (JsonElement item : Store.list(settings(c), "items"))
                if (Store.str(item.getAsJsonObject(), "notify_item_id").equals(id)) match = item.getAsJsonObject();
            if (match == null || !match.getAsJsonArray("configuable_method_ids").contains(new com.google.gson.JsonPrimitive(method)))
                return Call.fail(-10009, "This notification cannot be set for this method.");
            changed.add(match.getAsJsonArray("notify_method_ids"));
        }
        for (JsonArray methods : changed) {
            methods.asList().removeIf(m -> m.getAsInt() == method);
            if (enable.equals("true")) methods.add(method);
        }
        return Call.ok();
    }

    private static int method(String id) {
        for (String[] method : METHODS) if (method[0].equals(id)) return Integer.parseInt(id);
        return -1;
    }

    private static JsonObject settings(Call c) {
        if (!c.account.has("notification_settings")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("current_lang_id", 1);
            settings.add("items", new JsonArray());
            c.account.add("notification_settings", settings);
        }
        return c.account.getAsJsonObject("notification_settings");
    }
}
