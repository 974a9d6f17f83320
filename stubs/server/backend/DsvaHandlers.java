/*
 * Backend stand-in (stubs/server), area K: the stored-value account (DSVA): its auto top-up methods
 * in their order (awax326), as JSON text; an account without a stored-value account has none.
 * Opening one (awax310): once per account, with a password and an email or a one-time code.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class DsvaHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax326_retrieve_dsva_auto_payment_method", Auth.SESSION, false, DsvaHandlers::autoPaymentMethods);
        server.on("TSP/awax310_create_dsva_account", Auth.SESSION, false, DsvaHandlers::createAccount);
    }

    static JsonObject createAccount(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        if (!Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32602, "You already have a stored-value account.");
        if (c.str("name").isEmpty() || (c.str("comp_reg_no").isEmpty() && !c.str("id_no").matches("\\d{6}")))
            return Call.fail(-32603, "Please enter your password and an email address or the 6-digit code.");
        c.account.addProperty("dsva_acct_id", "SV" + c.accountId());
        c.account.addProperty("dsva_balance", 0);
        return Call.ok();
    }

    static JsonObject autoPaymentMethods(Call c) {
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32601, "You have no stored-value account.");
        JsonObject out = Call.ok();
        out.addProperty("payment_method_list", Store.list(c.account, "dsva_methods").toString());
        return out;
    }
}
