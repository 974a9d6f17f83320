/*
 * Backend stand-in (stubs/server), area I: paying tolls; the confirmation of paying every outstanding
 * toll at once (iwax193): the ids, total and count of the account's outstanding and overdue tolls; the
 * payment methods open to an amount (iwax124c) and the account's saved cards (iwax131).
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
        server.on("PAYMENT/iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg", Auth.SESSION, false, PaymentHandlers::methods);
        server.on("PAYMENT/iwax131_retrieve_manual_payment_token", Auth.SESSION, false, PaymentHandlers::savedCards);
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

    /** Card, FPS (QR), PayMe and UnionPay; none for a zero amount. */
    static JsonObject methods(Call c) {
        JsonArray list = new JsonArray();
        String amount = c.str("amount").isEmpty() ? "0" : c.str("amount");
        if (new BigDecimal(amount).signum() > 0) {
            String[][] methods = {{"visa_mastercard", "Visa / Mastercard"}, {"fps", "FPS"}, {"payme", "PayMe"}, {"unionpay", "UnionPay"}};
            for (String[] m : methods) {
                JsonObject method = new JsonObject();
                method.addProperty("channel", "app");
                method.addProperty("method", m[0]);
                method.addProperty("display_name_en", m[1]);
                method.addProperty("display_name_tc", m[1]);
                method.addProperty("display_name_sc", m[1]);
                method.addProperty("enable", true);
                list.add(method);
            }
        }
        JsonObject out = Call.ok();
        out.addProperty("payment_arrear_method_list", list.toString());
        return out;
    }

    /** The account's saved cards (none are saved by the stand-in's payments). */
    static JsonObject savedCards(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("manual_payment_token_list", Store.list(c.account, "saved_cards").toString());
        return out;
    }
}
