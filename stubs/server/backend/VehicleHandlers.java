/*
 * Backend stand-in (stubs/server): vehicles and reference lists; the account's vehicles
 * (iwax016), its removed vehicles (iwax185) and vehicle groups (iwax020), the vehicle class catalogue
 * (iwax097), sent encrypted; groups added, amended and deleted (iwax022-024), vehicles put into or
 * taken out of a group (iwax025, iwax106, iwax151), added to the account (iwax017b: a vehicle of the
 * register, proved by its owner's e-mail or phone) and removed from it (iwax019).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class VehicleHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax097_get_veh_class", Auth.API, true, VehicleHandlers::vehicleClasses);
        server.on("AMGT/iwax016_retrieve_vehicle_list", Auth.SESSION, true, VehicleHandlers::vehicles);
        server.on("AMGT/iwax185_retrieve_removed_vehicle_list", Auth.SESSION, true, VehicleHandlers::removedVehicles);
        server.on("AMGT/iwax020_retrieve_vehicle_group_list", Auth.SESSION, true, VehicleHandlers::groups);
        server.on("AMGT/iwax022_add_vehicle_group", Auth.SESSION, true, VehicleHandlers::addGroup);
        server.on("AMGT/iwax023_amend_vehicle_group", Auth.SESSION, true, VehicleHandlers::amendGroup);
        server.on("AMGT/iwax024_delete_vehicle_group", Auth.SESSION, true, VehicleHandlers::deleteGroup);
        server.on("AMGT/iwax025_update_vehicle_group_of_vehicle", Auth.SESSION, true, c -> setGroup(c, c.str("group_id")));
        server.on("AMGT/iwax151_movevehiclestogroup", Auth.SESSION, false, c -> setGroup(c, c.str("vehicle_group_id")));
        server.on("AMGT/iwax106_remove_vehicles_from_group", Auth.SESSION, true, c -> setGroup(c, ""));
        server.on("AMGT/iwax019_delete_vehicle_association", Auth.SESSION, true, VehicleHandlers::removeVehicle);
        server.on("AMGT/iwax017b_vehicle_association_requests_is_retrieve_outstanding", Auth.SESSION, true, VehicleHandlers::addVehicle);
    }

    /** The account's vehicles as registered ones; none is pending. */
    static JsonObject vehicles(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "vehicles")) {
            JsonObject vehicle = e.getAsJsonObject(), item = new JsonObject();
            JsonObject vehicleClass = c.store.vehicleClass(vehicle.get("class_id").getAsInt());
            item.add("vehicle_id", vehicle.get("vehicle_id"));
            item.add("vrm", vehicle.get("vrm"));
            item.addProperty("vehicle_class", Store.str(vehicleClass, "id"));
            boolean disabled = vehicle.has("tag_disabled");
            item.addProperty("status", disabled ? "Disabled" : "Active");
            item.addProperty("status_display", disabled ? "Tag disabled" : "Active");
            item.addProperty("disabled", disabled);
            item.addProperty("issue_date", Store.str(c.account, "create_date"));
            JsonObject group = group(c.account, Store.str(vehicle, "vehicle_group_id"));
            if (group != null) {
                item.add("vehicle_group_id", group.get("vehicle_group_id"));
                item.add("vehicle_group", group.get("vehicle_group"));
            }
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("perm_vehicle_list", c.enc(list));
        out.addProperty("pending_vehicle_list", c.enc(new JsonArray()));
        return out;
    }

    static JsonObject vehicleClasses(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.list("vehicle_classes")) {
            JsonObject seed = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("b_dimension_check", false);
            item.addProperty("b_visible", true);
            for (String dimension : new String[] {"max_h", "max_l", "max_w", "min_h", "min_l", "min_w"})
                item.addProperty("dc_veh_class_" + dimension, 0.0);
            item.addProperty("dt_create_datetime", "2024-01-01T00:00:00");
            item.addProperty("dt_last_update_datetime", "2024-01-01T00:00:00");
            item.add("ti_veh_class_id", seed.get("id"));
            item.add("vc_veh_class", seed.get("en"));
            item.add("vc_veh_class_abb", seed.get("abb"));
            item.add("vc_veh_class_chi", seed.get("tc"));
            item.add("vc_veh_class_sc", seed.get("sc"));
            item.add("vc_veh_class_code", seed.get("code"));
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("vehicle_class_list", c.enc(list));
        return out;
    }

    static JsonObject removedVehicles(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "removed_vehicles")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("vehicle_class", Store.str(item, "class_id"));
            item.addProperty("status", "R");
            item.addProperty("status_display", "Removed");
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("removed_vehicle_list", c.enc(list));
        return out;
    }

    /** The account's groups, each with the number of vehicles in it; and how many vehicles are in none. */
    static JsonObject groups(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "vehicle_groups")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("no_of_vehicle", vehiclesIn(c.account, Store.str(item, "vehicle_group_id")));
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("no_of_unsigned_vehicle", vehiclesIn(c.account, ""));
        out.addProperty("vehicle_group_list", c.enc(list));
        return out;
    }

    static JsonObject addGroup(Call c) {
        String name = c.str("name").trim();
        if (name.isEmpty()) return Call.fail(-20001, "Please enter the group name.");
        for (JsonElement e : Store.list(c.account, "vehicle_groups"))
            if (Store.str(e.getAsJsonObject(), "vehicle_group").equalsIgnoreCase(name)) return Call.fail(-20002, "A group of this name already exists.");
        int id = 0;
        for (JsonElement e : Store.list(c.account, "vehicle_groups")) id = Math.max(id, e.getAsJsonObject().get("vehicle_group_id").getAsInt());
        JsonObject group = new JsonObject();
        group.addProperty("vehicle_group_id", id + 1);
        group.addProperty("vehicle_group", name);
        group.addProperty("remark", c.str("remark"));
        if (!c.account.has("vehicle_groups")) c.account.add("vehicle_groups", new JsonArray());
        c.account.getAsJsonArray("vehicle_groups").add(group);
        return Call.ok();
    }

    static JsonObject amendGroup(Call c) {
        JsonObject group = group(c.account, c.str("group_id"));
        if (group == null) return Call.fail(-20003, "The vehicle group does not exist.");
        if (c.str("name").trim().isEmpty()) return Call.fail(-20001, "Please enter the group name.");
        for (JsonElement e : Store.list(c.account, "vehicle_groups"))
            if (e != group && Store.str(e.getAsJsonObject(), "vehicle_group").equalsIgnoreCase(c.str("name").trim()))
                return Call.fail(-20002, "A group of this name already exists.");
        group.addProperty("vehicle_group", c.str("name").trim());
        group.addProperty("remark", c.str("remark"));
        return Call.ok();
    }

    /** Deletes a group (its id, or a list of one id); its vehicles stay on the account, in no group. */
    static JsonObject deleteGroup(Call c) {
        List<String> ids = ids(c.str("group_id"));
        JsonObject group = ids.size() == 1 ? group(c.account, ids.get(0)) : null;
        if (group == null) return Call.fail(-20003, "The vehicle group does not exist.");
        for (JsonElement e : Store.list(c.account, "vehicles"))
            if (Store.str(e.getAsJsonObject(), "vehicle_group_id").equals(ids.get(0))) e.getAsJsonObject().remove("vehicle_group_id");
        c.account.getAsJsonArray("vehicle_groups").remove(group);
        return Call.ok();
    }

    /** Puts the listed vehicles into a group, or (groupId "") into none. */
    static JsonObject setGroup(Call c, String groupId) {
        if (!groupId.isEmpty() && group(c.account, groupId) == null) return Call.fail(-20003, "The vehicle group does not exist.");
        List<String> ids = ids(c.str("vehicle_id_list"));
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonElement e : Store.list(c.account, "vehicles"))
            if (ids.contains(Store.str(e.getAsJsonObject(), "vehicle_id"))) vehicles.add(e.getAsJsonObject());
        if (ids.isEmpty() || vehicles.size() != ids.size()) return Call.fail(-20004, "Please select vehicles of this account.");
        for (JsonObject vehicle : vehicles) {
            if (groupId.isEmpty()) vehicle.remove("vehicle_group_id");
            else vehicle.addProperty("vehicle_group_id", Integer.parseInt(groupId));
        }
        return Call.ok();
    }

    /** Takes a vehicle off the account; it shows in the removed vehicle list from then on. */
    static JsonObject removeVehicle(Call c) {
        JsonArray vehicles = Store.list(c.account, "vehicles");
        for (JsonElement e : vehicles) {
            JsonObject vehicle = e.getAsJsonObject();
            if (!ids(c.str("vehicles_id")).contains(Store.str(vehicle, "vehicle_id"))) continue;
            vehicles.remove(vehicle);
            JsonObject removed = vehicle.deepCopy();
            removed.remove("vehicle_group_id");
            removed.addProperty("asso_date", Store.str(c.account, "create_date"));
            removed.addProperty("removal_date", Store.stamp(Instant.now()).substring(0, 10));
            if (!c.account.has("removed_vehicles")) c.account.add("removed_vehicles", new JsonArray());
            c.account.getAsJsonArray("removed_vehicles").add(removed);
            return Call.ok();
        }
        return Call.fail(-20005, "The vehicle is not on this account.");
    }

    /**
     * Adds the vehicles sent (their registration marks, each with the 2nd to 6th characters of its
     * owner's e-mail or the last 4 digits of the owner's phone) to the account, when the vehicle
     * register holds each mark with that owner; a mark already on the account is refused (-21002), one that the
     * register lacks (-21001), one whose owner's details differ (-21003), and an empty list (-21004).
     */
    static JsonObject addVehicle(Call c) {
        JsonArray sent = JsonParser.parseString(c.str("vehicles")).getAsJsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : sent) {
            JsonObject v = e.getAsJsonObject();
            String vrm = Store.str(v, "vrm").trim().toUpperCase();
            for (JsonElement own : Store.list(c.account, "vehicles"))
                if (Store.str(own.getAsJsonObject(), "vrm").equalsIgnoreCase(vrm)) return Call.fail(-21002, "The vehicle " + vrm + " is already on this account.");
            JsonObject registered = null;
            for (JsonElement r : c.store.list("vehicle_register"))
                if (Store.str(r.getAsJsonObject(), "vrm").equalsIgnoreCase(vrm)) registered = r.getAsJsonObject();
            if (registered == null) return Call.fail(-21001, "No vehicle with the registration mark " + vrm + " is registered.");
            String email = Store.str(registered, "owner_email"), phone = Store.str(registered, "owner_phone");
            boolean proved = !Store.str(v, "email_2_to_6_char").isEmpty()
                ? email.length() >= 6 && email.substring(1, 6).equalsIgnoreCase(Store.str(v, "email_2_to_6_char"))
                : phone.endsWith(Store.str(v, "phone_last4")) && Store.str(v, "phone_last4").length() == 4;
            if (!proved) return Call.fail(-21003, "The owner's details do not match the vehicle " + vrm + ".");
            found.add(registered);
        }
        if (found.isEmpty()) return Call.fail(-21004, "Please enter the vehicle details.");
        int id = 9000;
        for (JsonElement e : Store.list(c.account, "vehicles")) id = Math.max(id, e.getAsJsonObject().get("vehicle_id").getAsInt());
        for (JsonElement e : Store.list(c.account, "removed_vehicles")) id = Math.max(id, e.getAsJsonObject().get("vehicle_id").getAsInt());
        if (!c.account.has("vehicles")) c.account.add("vehicles", new JsonArray());
        for (JsonObject registered : found) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicle_id", ++id);
            vehicle.addProperty("vrm", Store.str(registered, "vrm"));
            vehicle.add("class_id", registered.get("class_id"));
            c.account.getAsJsonArray("vehicles").add(vehicle);
        }
        JsonObject out = Call.ok();
        out.addProperty("ref_id", "VA" + id);
        out.addProperty("pending_list", "[]");
        return out;
    }

    static JsonObject group(JsonObject account, String groupId) {
        for (JsonElement e : Store.list(account, "vehicle_groups"))
            if (!groupId.isEmpty() && Store.str(e.getAsJsonObject(), "vehicle_group_id").equals(groupId)) return e.getAsJsonObject();
        return null;
    }

    static int vehiclesIn(JsonObject account, String groupId) {
        int n = 0;
        for (JsonElement e : Store.list(account, "vehicles"))
            if (Store.str(e.getAsJsonObject(), "vehicle_group_id").equals(groupId)) n++;
        return n;
    }

    /** Vehicle ids as the app sends them: a JSON array (of ids, or of objects with vehicle_id) or a comma list. */
    static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray())
                ids.add(e.isJsonObject() ? Store.str(e.getAsJsonObject(), "vehicle_id") : e.getAsString());
        } else {
            for (String id : text.split(",")) if (!id.isBlank()) ids.add(id.trim());
        }
        return ids;
    }
}
