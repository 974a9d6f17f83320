/*
 * Backend stand-in (stubs/server): driver and designated-vehicle pairing: pending pairings
 * (iwax042 for the vehicle's account, iwax037 for the driver), pairing history (iwax104), approvals
 * (iwax027) and cancelling a pairing (iwax039), all from the seeded pairings; a driver's requests
 * to join the account that owns a fleet vehicle (iwax029 request, iwax026 pending list, iwax030 cancel);
 * the company's side of those requests (iwax031 pending drivers, iwax032 approved drivers, iwax098
 * approve, iwax035 reject, iwax164 the company asks a driver to join); the company's paired drivers
 * (iwax094) and unpairing them (iwax041).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

final class PairingHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax042_retrieve_pending_driver_pairing_list", Auth.SESSION, true, PairingHandlers::pendingDriverPairings);
        server.on("AMGT/iwax037_retrieve_pending_vehicle_pairing_list", Auth.SESSION, true, PairingHandlers::pendingVehiclePairings);
        server.on("AMGT/iwax104_retrieve_pairing_history", Auth.SESSION, true, PairingHandlers::history);
        server.on("AMGT/iwax027_retrieve_account_approval_list", Auth.SESSION, true, PairingHandlers::approvals);
        server.on("AMGT/iwax039_vehicle_pairing_cancel", Auth.SESSION, true, PairingHandlers::cancel);
        server.on("AMGT/iwax029_account_approval_request", Auth.SESSION, true, PairingHandlers::requestApproval);
        server.on("AMGT/iwax026_retrieve_pending_account_approval_list", Auth.SESSION, true, PairingHandlers::pendingApprovals);
        server.on("AMGT/iwax030_cancel_account_approval_request", Auth.SESSION, true, PairingHandlers::cancelApprovals);
        server.on("AMGT/iwax031_retrieve_pending_driver_approval_list", Auth.SESSION, true, c -> driverList(c, "pending_list", true));
        server.on("AMGT/iwax032_retrieve_driver_approval_list", Auth.SESSION, true, c -> driverList(c, "approved_list", false));
        server.on("AMGT/iwax098_accept_driver_approval_request", Auth.SESSION, true, c -> decide(c, "Approved", 2));
        server.on("AMGT/iwax035_reject_driver_approval_request", Auth.SESSION, true, c -> decide(c, "Rejected", 3));
        server.on("AMGT/iwax094_retrieve_paired_driver_pairing_list", Auth.SESSION, true, PairingHandlers::pairedDrivers);
        server.on("AMGT/iwax041_unpair_driver_pairing", Auth.SESSION, true, PairingHandlers::unpairDrivers);
        server.on("AMGT/iwax164_driver_approval_request", Auth.SESSION, false, PairingHandlers::inviteDriver);
    }

    private static boolean pending(JsonObject p) { return Store.str(p, "status").equals("Requesting"); }

    private static String vehicleClass(Call c, JsonObject p) {
        return Store.str(c.store.vehicleClass(p.get("class_id").getAsInt()), "en");
    }

    /** Drivers' pending requests for the vehicles of the logged-in designated-vehicle account (encrypted). */
    static JsonObject pendingDriverPairings(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            if (!pending(p) || !Store.str(p, "designated_acct_id").equals(c.accountId())) continue;
            JsonObject driver = c.store.account(Store.str(p, "driver_acct_id")), item = new JsonObject();
            item.add("driver_acct_id", p.get("driver_acct_id"));
            item.addProperty("driver_acct_name", Store.str(driver, "display_name"));
            item.add("driver_acct_no", p.get("driver_acct_id"));
            for (String name : new String[] {"driver_approval_detail_id", "req_datetime", "start_eff_datetime", "veh_id", "vrm"}) item.add(name, p.get(name));
            item.addProperty("veh_class", vehicleClass(c, p));
            item.add("veh_pairing_id", p.get("veh_pairing_id"));
            status(item, p);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("driver_pairing_list", c.enc(list));
        return out;
    }

    /** Drivers paired with the vehicles of the logged-in designated-vehicle account (encrypted), as pendingDriverPairings lists them. */
    static JsonObject pairedDrivers(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            if (!Store.str(p, "status").equals("Paired") || !Store.str(p, "designated_acct_id").equals(c.accountId())) continue;
            JsonObject driver = c.store.account(Store.str(p, "driver_acct_id")), item = new JsonObject();
            item.add("driver_acct_id", p.get("driver_acct_id"));
            item.addProperty("driver_acct_name", Store.str(driver, "display_name"));
            item.add("driver_acct_no", p.get("driver_acct_id"));
            for (String name : new String[] {"driver_approval_detail_id", "req_datetime", "start_eff_datetime", "veh_id", "vrm", "veh_pairing_id"}) item.add(name, p.get(name));
            item.addProperty("veh_class", vehicleClass(c, p));
            status(item, p);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("driver_pairing_list", c.enc(list));
        return out;
    }

    /** Ends the account's pairings whose ids are in vehicle_pairing_id_list ("[501, 502]"). */
    static JsonObject unpairDrivers(Call c) {
        Set<String> ids = new HashSet<>();
        try {
            for (JsonElement id : com.google.gson.JsonParser.parseString(c.str("vehicle_pairing_id_list")).getAsJsonArray()) ids.add(id.getAsString());
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No pairing was chosen.");
        }
        int done = 0;
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            if (!ids.contains(Store.str(p, "veh_pairing_id")) || !Store.str(p, "designated_acct_id").equals(c.accountId()) || !Store.str(p, "status").equals("Paired")) continue;
            p.addProperty("status", "Unpaired");
            p.addProperty("end_eff_datetime", Store.stamp(Instant.now()).replace('T', ' '));
            done++;
        }
        return done == 0 ? Call.fail(-10009, "The pairing was not found or is no longer paired.") : Call.ok();
    }

    /** The logged-in driver's pairings with designated vehicles that wait for the company or are paired (encrypted). */
    static JsonObject pendingVehiclePairings(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            if (!DriverPairingHandlers.active(p) || !Store.str(p, "driver_acct_id").equals(c.accountId())) continue;
            JsonObject item = new JsonObject();
            item.add("designated_veh_acct_name", p.get("designated_acct_name"));
            item.add("designated_veh_acct_no", p.get("designated_acct_id"));
            for (String name : new String[] {"driver_approval_detail_id", "req_datetime", "veh_id", "veh_pairing_id", "vrm"}) item.add(name, p.get(name));
            item.addProperty("veh_class", vehicleClass(c, p));
            item.addProperty("pairing_approval_option", "");
            item.addProperty("is_favourite", Store.list(c.account, "favourite_vrms").contains(p.get("vrm")));
            status(item, p);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("vehicle_pairing_list", c.enc(list));
        return out;
    }

    private static void status(JsonObject item, JsonObject p) {
        item.add("veh_pairing_status", p.get("status"));
        item.add("veh_pairing_status_display", p.get("status"));
    }

    /** Pairings that are no longer pending, where the account is driver or vehicle owner; filter_account_id narrows to the other party. */
    static JsonObject history(Call c) {
        String filter = c.str("filter_account_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            String driver = Store.str(p, "driver_acct_id"), owner = Store.str(p, "designated_acct_id");
            if (pending(p) || !driver.equals(c.accountId()) && !owner.equals(c.accountId())) continue;
            if (!filter.isEmpty() && !filter.equals(driver) && !filter.equals(owner)) continue;
            JsonObject item = new JsonObject();
            item.add("pairing_history_id", p.get("veh_pairing_id"));
            for (String name : new String[] {"veh_pairing_id", "req_datetime", "start_eff_datetime", "end_eff_datetime", "vrm"}) item.add(name, p.get(name));
            status(item, p);
            item.addProperty("driver_account_name", Store.str(c.store.account(driver), "display_name"));
            item.add("vehicle_owner", p.get("designated_acct_name"));
            item.addProperty("account_no", driver.equals(c.accountId()) ? owner : driver);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("pairing_hist_list", list.toString());
        return out;
    }

    /** The driver's approvals by designated-vehicle accounts, with the number of vehicles paired under each. */
    static JsonObject approvals(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "approvals")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (!Store.str(item, "status").equals("Approved")) continue;
            Set<String> vehicles = new HashSet<>();
            for (JsonElement p : c.store.list("pairings"))
                if (Store.str(p.getAsJsonObject(), "designated_acct_id").equals(Store.str(item, "designated_veh_ac_id"))
                    && Store.str(p.getAsJsonObject(), "driver_acct_id").equals(c.accountId())
                    && Store.str(p.getAsJsonObject(), "status").equals("Paired")) vehicles.add(Store.str(p.getAsJsonObject(), "vrm"));
            item.addProperty("num_vehicle", vehicles.size());
            item.addProperty("driver_ac_no", c.accountId());
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("approved_list", list.toString());
        return out;
    }

    static JsonObject cancel(Call c) {
        for (JsonElement e : c.store.list("pairings")) {
            JsonObject p = e.getAsJsonObject();
            boolean mine = Store.str(p, "driver_acct_id").equals(c.accountId()) || Store.str(p, "designated_acct_id").equals(c.accountId());
            if (!mine || !Store.str(p, "veh_pairing_id").equals(c.str("vehicle_pairing_id"))) continue;
            if (!DriverPairingHandlers.active(p)) return Call.fail(-10013, "This pairing has already ended.");
            p.addProperty("status", Store.str(p, "status").equals("Paired") ? "Unpaired" : "Cancelled");
            p.addProperty("end_eff_datetime", Store.stamp(Instant.now()).replace('T', ' '));
            return Call.ok();
        }
        return Call.fail(-10009, "The pairing was not found.");
    }

    /** A driver asks the company or designated-vehicle account that owns the vehicle of this registration mark to approve it. */
    static JsonObject requestApproval(Call c) {
        String vrm = Store.plate(c.str("vrm").trim());
        JsonObject company = null;
        for (JsonObject a : c.store.accountsWithVehicle(vrm))
            if (Store.str(a, "type_id").equals("2") || Store.str(a, "type_id").equals("3")) company = a;
        if (company == null) return Call.fail(-10021, "No company vehicle with this registration mark was found.");
        String target = Store.str(company, "account_id");
        JsonArray approvals = Store.list(c.account, "approvals");
        for (JsonElement e : approvals) {
            JsonObject a = e.getAsJsonObject();
            if (Store.str(a, "designated_veh_ac_no").equals(target) && !Store.str(a, "status").equals("Cancelled"))
                return Call.fail(-10022, "A request to this company has already been made.");
        }
        int id = 800;
        for (JsonElement e : approvals) id = Math.max(id, e.getAsJsonObject().get("driver_approval_id").getAsInt());
        JsonObject a = new JsonObject();
        a.addProperty("driver_approval_id", id + 1);
        a.addProperty("designated_veh_ac_id", Long.parseLong(target));
        a.add("designated_veh_ac_name", company.get("display_name"));
        a.addProperty("designated_veh_ac_no", target);
        a.addProperty("status", "Pending");
        a.addProperty("status_id", 1);
        a.addProperty("remark", c.str("remark"));
        a.addProperty("vrm", vrm);
        a.addProperty("request_datetime", Store.stamp(Instant.now()));
        approvals.add(a);
        if (!c.account.has("approvals")) c.account.add("approvals", approvals);
        return Call.ok();
    }

    /** The driver's requests still waiting for the company's approval. */
    static JsonObject pendingApprovals(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "approvals"))
            if (Store.str(e.getAsJsonObject(), "status").equals("Pending")) list.add(e.getAsJsonObject().deepCopy());
        JsonObject out = Call.ok();
        out.addProperty("pending_list", list.toString());
        return out;
    }

    /** Cancels the driver's pending requests whose ids are in the JSON array account_approval_request_id_list. */
    static JsonObject cancelApprovals(Call c) {
        Set<String> ids = new HashSet<>();
        try {
            for (JsonElement id : com.google.gson.JsonParser.parseString(c.str("account_approval_request_id_list")).getAsJsonArray()) ids.add(id.getAsString());
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No request was chosen.");
        }
        int cancelled = 0;
        for (JsonElement e : Store.list(c.account, "approvals")) {
            JsonObject a = e.getAsJsonObject();
            if (!ids.contains(Store.str(a, "driver_approval_id")) || !Store.str(a, "status").equals("Pending")) continue;
            a.addProperty("status", "Cancelled");
            cancelled++;
        }
        return cancelled == 0 ? Call.fail(-10024, "The request was not found or is no longer pending.") : Call.ok();
    }

    /** Every driver's approval (held on the driver's account) addressed to the logged-in company, with its driver. */
    private static java.util.List<JsonObject[]> companyApprovals(Call c) {
        java.util.List<JsonObject[]> out = new java.util.ArrayList<>();
        for (JsonElement d : c.store.list("accounts"))
            for (JsonElement e : Store.list(d.getAsJsonObject(), "approvals"))
                if (Store.str(e.getAsJsonObject(), "designated_veh_ac_no").equals(c.accountId()))
                    out.add(new JsonObject[] {d.getAsJsonObject(), e.getAsJsonObject()});
        return out;
    }

    /** The company's drivers: those asking to join (pending) or those approved and those it invited (approved list). */
    static JsonObject driverList(Call c, String field, boolean pending) {
        JsonArray list = new JsonArray();
        for (JsonObject[] da : companyApprovals(c)) {
            String status = Store.str(da[1], "status");
            boolean invited = Store.str(da[1], "request_by").equals("2");
            if (pending ? !status.equals("Pending") || invited : !status.equals("Approved") && !(invited && status.equals("Pending"))) continue;
            JsonObject item = new JsonObject();
            item.add("driver_ac_name", da[0].get("display_name"));
            item.add("driver_ac_no", da[0].get("account_id"));
            for (String name : new String[] {"driver_approval_id", "status", "status_id", "remark", "vrm", "request_datetime"}) item.add(name, da[1].get(name));
            int paired = 0;
            for (JsonElement p : c.store.list("pairings"))
                if (Store.str(p.getAsJsonObject(), "driver_acct_id").equals(Store.str(da[0], "account_id"))
                    && Store.str(p.getAsJsonObject(), "designated_acct_id").equals(c.accountId())
                    && Store.str(p.getAsJsonObject(), "status").equals("Paired")) paired++;
            item.addProperty("num_vehicle", paired);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty(field, list.toString());
        return out;
    }

    /** Approves or rejects the drivers' pending requests whose ids are in driver_approval_request_id_list. */
    static JsonObject decide(Call c, String status, int statusId) {
        Set<String> ids = new HashSet<>();
        try {
            for (JsonElement id : com.google.gson.JsonParser.parseString(c.str("driver_approval_request_id_list")).getAsJsonArray()) ids.add(id.getAsString());
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No request was chosen.");
        }
        int done = 0;
        for (JsonObject[] da : companyApprovals(c)) {
            if (!ids.contains(Store.str(da[1], "driver_approval_id")) || !Store.str(da[1], "status").equals("Pending")) continue;
            da[1].addProperty("status", status);
            da[1].addProperty("status_id", statusId);
            done++;
        }
        return done == 0 ? Call.fail(-10024, "The request was not found or is no longer pending.") : Call.ok();
    }

    /** The company asks the driver account driver_id to join it; the request waits for the driver. */
    static JsonObject inviteDriver(Call c) {
        JsonObject driver = c.store.account(c.str("driver_id").trim());
        if (driver == null || !Store.str(driver, "type_id").equals("4")) return Call.fail(-10025, "No driver account with this number was found.");
        JsonArray approvals = Store.list(driver, "approvals");
        int id = 800;
        for (JsonObject[] da : companyApprovals(c)) id = Math.max(id, da[1].get("driver_approval_id").getAsInt());
        for (JsonElement e : approvals) {
            JsonObject a = e.getAsJsonObject();
            id = Math.max(id, a.get("driver_approval_id").getAsInt());
            String status = Store.str(a, "status");
            if (Store.str(a, "designated_veh_ac_no").equals(c.accountId()) && (status.equals("Pending") || status.equals("Approved")))
                return Call.fail(-10022, "This driver has already been asked or approved.");
        }
        JsonObject a = new JsonObject();
        a.addProperty("driver_approval_id", id + 1);
        a.addProperty("designated_veh_ac_id", Long.parseLong(c.accountId()));
        a.add("designated_veh_ac_name", c.account.get("display_name"));
        a.addProperty("designated_veh_ac_no", c.accountId());
        a.addProperty("status", "Pending");
        a.addProperty("status_id", 1);
        a.addProperty("request_by", "2");
        a.addProperty("remark", c.str("remark"));
        a.addProperty("request_datetime", Store.stamp(Instant.now()));
        approvals.add(a);
        if (!driver.has("approvals")) driver.add("approvals", approvals);
        return Call.ok();
    }
}
