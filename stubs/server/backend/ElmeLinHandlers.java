/*
 * Backend stand-in (stubs/server): the stored-value account's auto top-up. Its
 * ranges (awax311), the threshold and amount (awax314, checked against them), the card page that adds
 * a card as an auto top-up method (awax318; the page is an order of the stand-in's payment page, which
 * sends the browser on to the app's return link once completed) and the set-up's result (awax315:
 * pending until the page is completed; then the card joins the stored-value account's methods, awax326). By bank account: the accounts whose direct
 * debit may top it up (iwax149), the direct-debit form (awax352), and the chosen account made a method
 * (iwax150), once the amounts are set.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ElmeLinHandlers {
    static final long THRESHOLD_MIN = 100, THRESHOLD_MAX = 1000, AMOUNT_MIN = 200, AMOUNT_MAX = 3000, WALLET_MAX = 3000;

    static void register(BackendServer server) {
        server.on("TSP/awax311_request_dsva_auto_topup_threshold", Auth.SESSION, false, ElmeLinHandlers::ranges);
        server.on("TSP/awax314_set_dsva_auto_topup_threshold", Auth.SESSION, false, ElmeLinHandlers::setThreshold);
        server.on("TSP/awax318_setup_dsva_automate_payment_request", Auth.SESSION, false, ElmeLinHandlers::setupCard);
        server.on("TSP/awax315_request_dsva_elmelin_setup_result", Auth.SESSION, false, ElmeLinHandlers::setupResult);
        server.on("PAYMENT/iwax149_retrieve_dsva_auto_topup_disabled_dda_token", Auth.SESSION, false, ElmeLinHandlers::bankAccounts);
        server.on("PAYMENT/iwax150_update_dsva_auto_topup_dda_token_status", Auth.SESSION, false, ElmeLinHandlers::useBankAccount);
        server.on("TSP/awax352_download_auto_topup_dda_form", Auth.SESSION, false, AutoPaymentHandlers::ddaForm);
    }

    private static JsonObject noAccount(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32601, "You have no stored-value account.");
        return null;
    }

    static JsonObject ranges(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        JsonObject out = Call.ok();
        out.addProperty("auto_topup_threshold_min", THRESHOLD_MIN);
        out.addProperty("auto_topup_threshold_max", THRESHOLD_MAX);
        out.addProperty("auto_topup_amount_min", AMOUNT_MIN);
        out.addProperty("auto_topup_amount_max", AMOUNT_MAX);
        out.addProperty("auto_topup_threshold_default", number(c.account, "dsva_auto_topup_threshold", 200));
        out.addProperty("auto_topup_amount_default", number(c.account, "dsva_auto_topup_amount", 500));
        out.addProperty("wallet_max_size", WALLET_MAX);
        return out;
    }

    static JsonObject setThreshold(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        long threshold, amount;
        try {
            threshold = Long.parseLong(c.str("amount_threshold"));
            amount = Long.parseLong(c.str("topup_amount"));
        } catch (NumberFormatException e) {
            return Call.fail(-31401, "Please enter the amounts.");
        }
        if (threshold < THRESHOLD_MIN || threshold > THRESHOLD_MAX)
            return Call.fail(-31402, "The balance to top up at must be from HK$ " + THRESHOLD_MIN + " to HK$ " + THRESHOLD_MAX + ".");
        if (amount < AMOUNT_MIN || amount > AMOUNT_MAX)
            return Call.fail(-31403, "The top-up amount must be from HK$ " + AMOUNT_MIN + " to HK$ " + AMOUNT_MAX + ".");
        if (threshold + amount > WALLET_MAX)
            return Call.fail(-31404, "The balance after a top-up cannot exceed HK$ " + WALLET_MAX + ".");
        c.account.addProperty("dsva_auto_topup_threshold", threshold);
        c.account.addProperty("dsva_auto_topup_amount", amount);
        return Call.ok();
    }

    static JsonObject setupCard(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        if (Store.str(c.account, "dsva_auto_topup_amount").isEmpty()) return Call.fail(-31803, "Please set the top-up amounts first.");
        return AutoPaymentHandlers.cardSetup(c, "dsva_setups", "DAS", -31801, "request_id");
    }

    static JsonObject setupResult(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        JsonObject setup = null;
        for (JsonElement e : Store.list(c.account, "dsva_setups"))
            if (Store.str(e.getAsJsonObject(), "id").equals(c.str("request_id"))) setup = e.getAsJsonObject();
        if (setup == null) return Call.fail(-31501, "This auto top-up set-up was not found.");
        String card = "**** " + (1000 + Integer.parseInt(Store.str(setup, "id").substring(3)));
        if (Store.str(setup, "status").equals("pending") && AutoPaymentHandlers.completed(c, setup)) {
            JsonArray methods = Store.list(c.account, "dsva_methods");
            c.account.add("dsva_methods", methods);
            JsonObject m = new JsonObject();
            m.addProperty("payment_method_id", Store.str(setup, "id"));
            m.addProperty("payment_method_type", "CC");
            m.addProperty("payment_desc", "UnionPay");
            m.addProperty("payment_type", "credit_card");
            m.addProperty("payment_type_desc", "Credit card");
            m.addProperty("number", card);
            m.addProperty("priority", methods.size() + 1);
            m.addProperty("status", "A");
            methods.add(m);
            setup.addProperty("status", "successful");
        }
        JsonObject out = Call.ok();
        out.addProperty("status", Store.str(setup, "status"));
        out.addProperty("auto_topup_method", "credit_card");
        out.addProperty("auto_topup_threshold", number(c.account, "dsva_auto_topup_threshold", 0));
        out.addProperty("auto_topup_amount", number(c.account, "dsva_auto_topup_amount", 0));
        out.addProperty("card_type", Store.str(setup, "method"));
        out.addProperty("account_no", card);
        out.addProperty("payment_method_desc", "UnionPay card");
        return out;
    }

    private static long number(JsonObject account, String name, long otherwise) {
        String value = Store.str(account, name);
        return value.isEmpty() ? otherwise : Long.parseLong(value);
    }

    static JsonObject bankAccounts(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        JsonArray unused = new JsonArray();
        for (JsonElement a : Store.list(c.account, "dda_accounts"))
            if (method(c.account, Store.str(a.getAsJsonObject(), "token_id")) == null) unused.add(a);
        JsonObject out = Call.ok();
        out.add("item", unused);
        return out;
    }

    static JsonObject useBankAccount(Call c) {
        JsonObject refused = noAccount(c);
        if (refused != null) return refused;
        JsonObject account = null;
        for (JsonElement a : Store.list(c.account, "dda_accounts"))
            if (Store.str(a.getAsJsonObject(), "token_id").equals(c.str("token_id"))) account = a.getAsJsonObject();
        if (account == null) return Call.fail(-15001, "This bank account is not linked.");
        if (method(c.account, c.str("token_id")) != null) return Call.fail(-15002, "This bank account already tops up the stored-value account.");
        if (Store.str(c.account, "dsva_auto_topup_amount").isEmpty()) return Call.fail(-31803, "Please set the top-up amounts first.");
        JsonArray methods = Store.list(c.account, "dsva_methods");
        c.account.add("dsva_methods", methods);
        JsonObject m = new JsonObject();
        m.addProperty("payment_method_id", c.str("token_id"));
        m.addProperty("payment_method_type", "DDA");
        m.addProperty("payment_desc", Store.str(account, "bank_name"));
        m.addProperty("payment_type", "bank_dda");
        m.addProperty("payment_type_desc", "Bank account");
        m.addProperty("number", Store.str(account, "card_num"));
        m.addProperty("priority", methods.size() + 1);
        m.addProperty("status", "A");
        methods.add(m);
        return Call.ok();
    }

    private static JsonObject method(JsonObject account, String id) {
        for (JsonElement e : Store.list(account, "dsva_methods"))
            if (Store.str(e.getAsJsonObject(), "payment_method_id").equals(id)) return e.getAsJsonObject();
        return null;
    }
}
