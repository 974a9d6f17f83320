/*
 * Backend stand-in (stubs/server), area I: paying tolls; the confirmation of paying every outstanding
 * toll at once (iwax193): the ids, total and count of the account's outstanding and overdue tolls.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

final class PaymentHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax193_payall_outstanding_confirmation_decimal", Auth.SESSION, true, PaymentHandlers::payAll);
    }

    static JsonObject payAll(Call c) {
        JsonArray ids = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String status = Store.str(t, "transaction_status");
            if (!status.equals("Outstanding") && !status.equals("Overdue")) continue;
            ids.add(Store.str(t, "transaction_id"));
            total = total.add(t.get("toll_amount").getAsBigDecimal());
        }
        JsonObject out = Call.ok();
        out.addProperty("transaction_id_list", ids.toString());
        out.addProperty("transaction_balance", total.setScale(2));
        out.addProperty("transaction_count", ids.size());
        return out;
    }
}
