/*
 * Backend stand-in (stubs/server): the driver's side of vehicle pairing: the
 * vehicles of the companies that approved the driver and that no driver holds (iwax093), a request
 * to pair with one (iwax038, which the company then sees among its pairing requests), and the
 * driver's favourite vehicles (iwax156 add, iwax157 remove). Pairings live in the seed's "pairings".
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;

final class DriverPairingHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax093_retrieve_unpaired_vehicle_pairing_list", Auth.SESSION, true, DriverPairingHandlers::unpaired);
        server.on("AMGT/iwax038_vehicle_pairing_request", Auth.SESSION, true, DriverPairingHandlers::request);
        server.on("AMGT/iwax156_add_pairing_favourite", Auth.SESSION, true, c -> favourite(c, true));
        server.on("AMGT/iwax157_delete_pairing_favourite", Auth.SESSION, true, c -> favourite(c, false));
    }

    /** A pairing that holds its vehicle: waiting for the company, or paired. */
    static boolean active(JsonObject p) {
        String status = Store.str(p, "status");
        return status.equals("Requesting") || status.equals("Paired");
    }

    private static boolean held(Call c, String vehicleId) {
        for (JsonElement e : c.store.list("pairings"))
            if (active(e.getAsJsonObject()) && Store.str(e.getAsJsonObject(), "veh_id").equals(vehicleId)) return true;
        return false;
    }

    private static boolean isFavourite(Call c, String vrm) {
        return Store.list(c.account, "favourite_vrms").contains(new JsonPrimitive(vrm));
    }

    /** The free vehicles of the driver's approved companies (encrypted); a designated_veh_ac_id above 0 narrows to that company. */
    static JsonObject unpaired(Call c) {
        String only = c.str("designated_veh_ac_id");
        boolean all = only.isEmpty() || only.equals("0") || only.equals("-1");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "approvals")) {
            JsonObject a = e.getAsJsonObject();
            String companyId = Store.str(a, "designated_veh_ac_no");
            if (!Store.str(a, "status").equals("Approved") || !all && !only.equals(companyId)) continue;
            JsonObject company = c.store.account(companyId);
            for (JsonElement v : Store.list(company, "vehicles")) {
                JsonObject vehicle = v.getAsJsonObject(), item = new JsonObject();
                if (held(c, Store.str(vehicle, "vehicle_id"))) continue;
                item.add("designated_veh_acct_name", company.get("display_name"));
                item.addProperty("designated_veh_acct_no", companyId);
                item.add("driver_approval_detail_id", a.get("driver_approval_id"));
                item.addProperty("pairing_approval_option", "");
                item.add("veh_class", c.store.vehicleClass(vehicle.get("class_id").getAsInt()).get("en"));
                item.add("veh_id", vehicle.get("vehicle_id"));
                item.add("vrm", vehicle.get("vrm"));
                item.addProperty("veh_pairing_status", "Unpaired");
                item.addProperty("veh_pairing_status_display", "Unpaired");
                item.addProperty("is_favourite", isFavourite(c, Store.str(vehicle, "vrm")));
                list.add(item);
            }
        }
        JsonObject out = Call.ok();
        out.addProperty("vehicle_pairing_list", c.enc(list));
        return out;
    }

    /** The driver asks to pair with a vehicle of a company that approved them; the request waits for the company. */
    static JsonObject request(Call c) {
        JsonObject approval = null;
        for (JsonElement e : Store.list(c.account, "approvals"))
            if (Store.str(e.getAsJsonObject(), "driver_approval_id").equals(c.str("driver_approval_detail_id"))
                && Store.str(e.getAsJsonObject(), "status").equals("Approved")) approval = e.getAsJsonObject();
        if (approval == null) return Call.fail(-10026, "This company has not approved you as its driver.");
        JsonObject company = c.store.account(Store.str(approval, "designated_veh_ac_no")), vehicle = null;
        for (JsonElement v : Store.list(company, "vehicles"))
            if (Store.str(v.getAsJsonObject(), "vehicle_id").equals(c.str("vehicle_id"))) vehicle = v.getAsJsonObject();
        if (vehicle == null) return Call.fail(-10027, "This vehicle does not belong to the company.");
        if (held(c, c.str("vehicle_id"))) return Call.fail(-10028, "This vehicle is already paired with a driver.");
        JsonArray pairings = c.store.list("pairings");
        int id = 500;
        for (JsonElement e : pairings) id = Math.max(id, e.getAsJsonObject().get("veh_pairing_id").getAsInt());
        JsonObject p = new JsonObject();
        p.addProperty("veh_pairing_id", id + 1);
        p.addProperty("driver_acct_id", c.accountId());
        p.addProperty("designated_acct_id", Store.str(company, "account_id"));
        p.add("designated_acct_name", company.get("display_name"));
        p.add("driver_approval_detail_id", approval.get("driver_approval_id"));
        p.add("veh_id", vehicle.get("vehicle_id"));
        p.add("vrm", vehicle.get("vrm"));
        p.add("class_id", vehicle.get("class_id"));
        p.addProperty("status", "Requesting");
        p.addProperty("req_datetime", Store.stamp(Instant.now()));
        p.addProperty("start_eff_datetime", "");
        p.addProperty("end_eff_datetime", "");
        pairings.add(p);
        JsonObject out = Call.ok();
        out.addProperty("vehicle_pairing_request_id", id + 1);
        return out;
    }

    /** Marks (or unmarks) the registration mark vrm as one of the driver's favourite vehicles. */
    static JsonObject favourite(Call c, boolean add) {
        String vrm = Store.plate(c.str("vrm"));
        if (vrm.isEmpty()) return Call.fail(-10029, "No vehicle was chosen.");
        JsonArray favourites = Store.list(c.account, "favourite_vrms");
        favourites.remove(new JsonPrimitive(vrm));
        if (add) favourites.add(vrm);
        c.account.add("favourite_vrms", favourites);
        return Call.ok();
    }
}
