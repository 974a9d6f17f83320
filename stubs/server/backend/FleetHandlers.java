/*
 * Backend stand-in (stubs/server): a designated-vehicle account's vehicle assignments to an approved driver:
 * the vehicle groups assigned under an approval (iwax033), the groups still free to assign (iwax178),
 * assigning groups (iwax034), removing an assignment (iwax095), the approval's remark (iwax153) and ending the
 * approval (iwax096, which ends the driver's pairings with the company too). Assignments are kept on the approval, which
 * lives on the driver's account.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

final class FleetHandlers {
    private FleetHandlers() {}

    static void register(BackendServer server) {
        server.on("AMGT/iwax033_retrieve_detail_of_driver_approval", Auth.SESSION, true, FleetHandlers::detail);
        server.on("AMGT/iwax178_retrieve_avail_vehicle_group_list", Auth.SESSION, true, FleetHandlers::availableGroups);
        server.on("AMGT/iwax034_add_driver_approval_detail", Auth.SESSION, true, FleetHandlers::assign);
        server.on("AMGT/iwax095_delete_driver_approval_detail", Auth.SESSION, true, FleetHandlers::unassign);
        server.on("AMGT/iwax153_editdrivaprvremark", Auth.SESSION, true, FleetHandlers::remark);
        server.on("AMGT/iwax096_delete_driver_approval", Auth.SESSION, true, FleetHandlers::endApproval);
    }

    /** The logged-in company's approved approval of this id (held on its driver's account), or null. */
    private static JsonObject approval(Call c, String id) {
        for (JsonElement d : c.store.list("accounts"))
            for (JsonElement e : Store.list(d.getAsJsonObject(), "approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.str(a, "designated_veh_ac_no").equals(c.accountId()) && Store.str(a, "driver_approval_id").equals(id)
                    && Store.str(a, "status").equals("Approved")) return a;
            }
        return null;
    }

    private static JsonObject group(Call c, String id) {
        for (JsonElement e : Store.list(c.account, "vehicle_groups"))
            if (Store.str(e.getAsJsonObject(), "vehicle_group_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int vehiclesIn(Call c, String groupId) {
        int n = 0;
        for (JsonElement v : Store.list(c.account, "vehicles"))
            if (Store.str(v.getAsJsonObject(), "vehicle_group_id").equals(groupId)) n++;
        return n;
    }

    private static Set<String> ids(String json) {
        Set<String> ids = new HashSet<>();
        for (JsonElement id : JsonParser.parseString(json).getAsJsonArray()) ids.add(id.getAsString());
        return ids;
    }

    /** The groups assigned under the approval, as the approval's detail rows. */
    static JsonObject detail(Call c) {
        JsonObject a = approval(c, c.str("driver_approval_request_id"));
        if (a == null) return Call.fail(-10026, "The driver's approval was not found.");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(a, "details")) {
            JsonObject d = e.getAsJsonObject(), g = group(c, Store.str(d, "vehicleGpId")), item = new JsonObject();
            item.add("aprvDetailId", d.get("aprvDetailId"));
            item.add("vehicleGpId", d.get("vehicleGpId"));
            item.addProperty("vehicleId", 0);
            item.addProperty("vehicle_group", g == null ? "" : Store.str(g, "vehicle_group"));
            item.addProperty("num_vehicle", vehiclesIn(c, Store.str(d, "vehicleGpId")));
            item.addProperty("pairing_option", "Permanent approval");
            item.addProperty("pairing_option_en", "Permanent approval");
            item.add("remark", a.get("remark"));
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("vehicle_list", list.toString());
        return out;
    }

    /** The company's groups not yet assigned under the approval (encrypted). */
    static JsonObject availableGroups(Call c) {
        JsonObject a = approval(c, c.str("driver_approval_id"));
        Set<String> taken = new HashSet<>();
        if (a != null) for (JsonElement e : Store.list(a, "details")) taken.add(Store.str(e.getAsJsonObject(), "vehicleGpId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "vehicle_groups")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (taken.contains(Store.str(item, "vehicle_group_id"))) continue;
            item.addProperty("no_of_vehicle", vehiclesIn(c, Store.str(item, "vehicle_group_id")));
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("vehicle_group_list", c.enc(list));
        return out;
    }

    /** Assigns the groups of vehicle_group_list (JSON items with vehicleGpId and optId) under the approval. */
    static JsonObject assign(Call c) {
        JsonObject a = approval(c, c.str("driver_approval_request_id"));
        if (a == null) return Call.fail(-10026, "The driver's approval was not found.");
        JsonArray items;
        try {
            items = JsonParser.parseString(c.str("vehicle_group_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No vehicle group was chosen.");
        }
        if (items.isEmpty()) return Call.fail(-10023, "No vehicle group was chosen.");
        JsonArray details = Store.list(a, "details");
        int id = 900;
        for (JsonElement d : c.store.list("accounts"))
            for (JsonElement e : Store.list(d.getAsJsonObject(), "approvals"))
                for (JsonElement x : Store.list(e.getAsJsonObject(), "details")) id = Math.max(id, x.getAsJsonObject().get("aprvDetailId").getAsInt());
        for (JsonElement e : items) {
            String gid = Store.str(e.getAsJsonObject(), "vehicleGpId");
            if (group(c, gid) == null) return Call.fail(-10027, "The vehicle group was not found.");
            for (JsonElement d : details)
                if (Store.str(d.getAsJsonObject(), "vehicleGpId").equals(gid)) return Call.fail(-10028, "This vehicle group is already assigned to the driver.");
        }
        for (JsonElement e : items) {
            JsonObject d = new JsonObject();
            d.addProperty("aprvDetailId", ++id);
            d.add("vehicleGpId", e.getAsJsonObject().get("vehicleGpId"));
            d.add("optId", e.getAsJsonObject().get("optId"));
            details.add(d);
        }
        if (!a.has("details")) a.add("details", details);
        return Call.ok();
    }

    /** Removes the assignments whose ids are in driver_approval_detail_id_list ("[901]"). */
    static JsonObject unassign(Call c) {
        Set<String> ids;
        try {
            ids = ids(c.str("driver_approval_detail_id_list"));
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No assignment was chosen.");
        }
        int done = 0;
        for (JsonElement d : c.store.list("accounts"))
            for (JsonElement e : Store.list(d.getAsJsonObject(), "approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (!Store.str(a, "designated_veh_ac_no").equals(c.accountId())) continue;
                JsonArray details = Store.list(a, "details");
                for (int i = details.size() - 1; i >= 0; i--)
                    if (ids.contains(Store.str(details.get(i).getAsJsonObject(), "aprvDetailId"))) { details.remove(i); done++; }
            }
        return done == 0 ? Call.fail(-10009, "The assignment was not found.") : Call.ok();
    }

    static JsonObject remark(Call c) {
        JsonObject a = approval(c, c.str("driver_approval_request_id"));
        if (a == null) return Call.fail(-10026, "The driver's approval was not found.");
        a.addProperty("remark", c.str("remark").trim());
        return Call.ok();
    }

    /** Ends the approvals of driver_approval_request_id_list ("[801]"): the driver leaves the company, with its assignments. */
    static JsonObject endApproval(Call c) {
        Set<String> ids;
        try {
            ids = ids(c.str("driver_approval_request_id_list"));
        } catch (RuntimeException e) {
            return Call.fail(-10023, "No driver was chosen.");
        }
        int done = 0;
        for (JsonElement d : c.store.list("accounts"))
            for (JsonElement e : Store.list(d.getAsJsonObject(), "approvals")) {
                JsonObject a = e.getAsJsonObject();
                if (!ids.contains(Store.str(a, "driver_approval_id")) || approval(c, Store.str(a, "driver_approval_id")) != a) continue;
                a.addProperty("status", "Cancelled");
                a.remove("details");
                done++;
                // The driver's pairings with the company's vehicles end with it.
                for (JsonElement p : c.store.list("pairings")) {
                    JsonObject pairing = p.getAsJsonObject();
                    if (!Store.str(pairing, "driver_acct_id").equals(Store.str(d.getAsJsonObject(), "account_id"))
                        || !Store.str(pairing, "designated_acct_id").equals(c.accountId())) continue;
                    String status = Store.str(pairing, "status");
                    if (!status.equals("Paired") && !status.equals("Pending")) continue;
                    pairing.addProperty("status", status.equals("Paired") ? "Unpaired" : "Cancelled");
                    pairing.addProperty("end_eff_datetime", Store.stamp(Instant.now()).replace('T', ' '));
                }
            }
        return done == 0 ? Call.fail(-10026, "The driver's approval was not found.") : Call.ok();
    }
}
