/*
 * Backend stand-in (stubs/server), area K: the stored-value account (DSVA): its auto top-up methods
 * in their order (awax326), as JSON text; an account without a stored-value account has none.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class DsvaHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax326_retrieve_dsva_auto_payment_method", Auth.SESSION, false, DsvaHandlers::autoPaymentMethods);
    }

    static JsonObject autoPaymentMethods(Call c) {
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32601, "You have no stored-value account.");
        JsonObject out = Call.ok();
        out.addProperty("payment_method_list", Store.list(c.account, "dsva_methods").toString());
        return out;
    }
}
