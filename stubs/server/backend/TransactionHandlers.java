/*
 * Backend stand-in (stubs/server), area H: toll transactions (iwax048b): the account's transactions
 * filtered by type, status, vehicle and period, newest first, sent encrypted.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TransactionHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax048b_retrieve_transaction_list_decimal_processing_status", Auth.SESSION, true, TransactionHandlers::transactions);
    }

    /** transaction_type "0" (all) or a list such as [1,2,3]; transaction_status "", "Outstanding" or a status. */
    static JsonObject transactions(Call c) {
        JsonArray types = jsonList(c.str("transaction_type")), vrms = jsonList(c.str("vrm"));
        String status = c.str("transaction_status");
        String from = c.str("transaction_period_start_date").replace('T', ' ');
        String to = c.str("transaction_period_end_date");
        String toDay = to.length() > 10 ? to.substring(0, 10) : to;
        List<JsonObject> found = new ArrayList<>();
        boolean waived = false;
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String txStatus = Store.str(t, "transaction_status"), date = Store.str(t, "transaction_date");
            waived |= txStatus.equals("Waive");
            if (!types.isEmpty() && !types.contains(t.get("transaction_type"))) continue;
            if (status.equals("Outstanding") ? !(txStatus.equals("Outstanding") || txStatus.equals("Overdue"))
                : !status.isEmpty() && !status.equals(txStatus)) continue;
            if (!vrms.isEmpty() && !vrms.contains(t.get("vrm"))) continue;
            if (!from.isEmpty() && date.compareTo(from) < 0 || !toDay.isEmpty() && date.substring(0, 10).compareTo(toDay) > 0) continue;
            JsonObject item = t.deepCopy();
            JsonObject vehicleClass = c.store.vehicleClass(vehicleClassId(c.account, Store.str(t, "vrm")));
            item.addProperty("vehicle_class_id", vehicleClass == null ? null : vehicleClass.get("id").getAsInt());
            item.addProperty("vehicle_class", Store.str(vehicleClass, "code"));
            item.addProperty("vehicle_class_display", Store.str(vehicleClass, "en"));
            item.addProperty("transaction_status_display", txStatus);
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transaction_date")).reversed());
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject out = Call.ok();
        out.addProperty("transaction_list", c.enc(list));
        out.addProperty("have_waived_transaction", waived);
        return out;
    }

    static int vehicleClassId(JsonObject account, String vrm) {
        for (JsonElement v : Store.list(account, "vehicles"))
            if (Store.str(v.getAsJsonObject(), "vrm").equals(vrm)) return v.getAsJsonObject().get("class_id").getAsInt();
        return -1;
    }

    /** A filter given as a JSON list; "", "0" and anything else that is not a list mean no filter. */
    private static JsonArray jsonList(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }
}
