/*
 * Backend stand-in (stubs/server), area E: vehicles and reference lists; the account's vehicles
 * (iwax016) and the vehicle class catalogue (iwax097), sent encrypted.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VehicleHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax097_get_veh_class", Auth.API, true, VehicleHandlers::vehicleClasses);
        server.on("AMGT/iwax016_retrieve_vehicle_list", Auth.SESSION, true, VehicleHandlers::vehicles);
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
            item.addProperty("status", "A");
            item.addProperty("status_display", "Active");
            item.addProperty("disabled", false);
            item.addProperty("issue_date", Store.str(c.account, "create_date"));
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
}
