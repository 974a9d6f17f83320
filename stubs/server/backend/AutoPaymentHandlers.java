/*
 * Backend stand-in (stubs/server), area J: auto-payment; the account's auto-payment methods, their
 * frequency and the batch-payment setting (iwax043), as JSON text.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class AutoPaymentHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax043_retrieve_payment_method", Auth.SESSION, false, AutoPaymentHandlers::paymentMethods);
    }

    static JsonObject paymentMethods(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("auto_payment_token_list", Store.list(c.account, "payment_methods").toString());
        out.addProperty("auto_payment_frequency", Store.str(c.account, "auto_payment_frequency"));
        out.addProperty("batch_payment_setting", Store.str(c.account, "batch_payment"));
        return out;
    }
}
