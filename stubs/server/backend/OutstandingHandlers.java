/*
 * Backend stand-in (stubs/server): payments and outstanding tolls; the vehicles with
 * outstanding tolls (iwax211), sent encrypted.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class OutstandingHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax211_get_associated_vehicle_with_outstanding", Auth.SESSION, false, OutstandingHandlers::outstandingVehicles);
    }

    static JsonObject outstandingVehicles(Call c) {
        JsonArray vrms = new JsonArray();
        for (JsonElement e : Store.list(c.account, "transactions")) {
            String status = Store.str(e.getAsJsonObject(), "transaction_status");
            JsonPrimitive vrm = new JsonPrimitive(Store.str(e.getAsJsonObject(), "vrm"));
            if ((status.equals("Outstanding") || status.equals("Overdue")) && !vrms.contains(vrm)) vrms.add(vrm);
        }
        JsonObject out = Call.ok();
        out.addProperty("vrm_list", c.enc(vrms));
        return out;
    }
}
