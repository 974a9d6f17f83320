/*
 * Backend stand-in (stubs/server): auto-payment; the account's auto-payment methods, their
 * frequency and the batch-payment setting (iwax043), as JSON text; the batch-payment type
 * (iwax203), the methods' order (iwax140) and removing one (iwax035); setting up: the methods the
 * account may add (iwax142: a card and direct debit while it has fewer than two methods, the
 * stored-value account once it has one), its disabled direct-debit accounts (iwax146), unlinking
 * one (iwax147) and the direct-debit form (awax353, a small PDF); the methods
 * that may be set up (iwax125), a card set-up (iwax089: the card gateway is not rebuilt, its page is an
 * order of the stand-in's payment page, which sends the browser on to the app's success link once
 * completed) and its result (iwax138a: pending until then; the card joins the account's methods once).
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

final class AutoPaymentHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax043_retrieve_payment_method", Auth.SESSION, false, AutoPaymentHandlers::paymentMethods);
        server.on("PAYMENT/iwax203_update_batch_payment_type", Auth.SESSION, false, AutoPaymentHandlers::batchPaymentType);
        server.on("PAYMENT/iwax140_update_auto_payment_method_sequency", Auth.SESSION, false, AutoPaymentHandlers::sequence);
        server.on("PAYMENT/iwax035_delete_payment_token", Auth.SESSION, false, AutoPaymentHandlers::deleteToken);
        server.on("PAYMENT/iwax142_retrieve_available_payment_arrear_option", Auth.SESSION, false, AutoPaymentHandlers::setupOptions);
        server.on("PAYMENT/iwax146_retrieve_disabled_dda_token", Auth.SESSION, false, AutoPaymentHandlers::disabledDdaTokens);
        server.on("PAYMENT/iwax147_update_dda_token_status", Auth.SESSION, false, AutoPaymentHandlers::unlinkDda);
        server.on("TSP/awax353_download_auto_payment_dda_form", Auth.SESSION, false, AutoPaymentHandlers::ddaForm);
        server.on("PAYMENT/iwax125_retrieve_available_auto_payment_method_setup", Auth.SESSION, false, AutoPaymentHandlers::setupMethods);
        server.on("PAYMENT/iwax089_make_auto_payment_token", Auth.SESSION, false, AutoPaymentHandlers::setupCard);
        server.on("PAYMENT/iwax138a_retrieve_setup_payment_result", Auth.SESSION, false, AutoPaymentHandlers::setupResult);
    }

    static JsonObject paymentMethods(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("auto_payment_token_list", Store.list(c.account, "payment_methods").toString());
        out.addProperty("auto_payment_frequency", Store.str(c.account, "auto_payment_frequency"));
        out.addProperty("batch_payment_setting", Store.str(c.account, "batch_payment"));
        return out;
    }

    /** batch_payment_type 1 (per trip) or 2 (per day), where the setting may be changed. */
    static JsonObject batchPaymentType(Call c) {
        JsonObject setting = c.account.getAsJsonObject("batch_payment");
        String type = c.str("batch_payment_type");
        if (setting == null || !setting.get("editable").getAsBoolean()) return Call.fail(-20301, "The payment frequency cannot be changed.");
        if (!type.equals("1") && !type.equals("2")) return Call.fail(-20302, "Please choose a payment frequency.");
        setting.addProperty("batch_payment_type", Integer.parseInt(type));
        return Call.ok();
    }

    /** payment_method_list: [{payment_token_id, auto_pay_sequence}, ...] covering every method once. */
    static JsonObject sequence(Call c) {
        JsonArray methods = Store.list(c.account, "payment_methods");
        JsonArray order;
        try {
            order = JsonParser.parseString(c.str("payment_method_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Call.fail(-14001, "The payment method order could not be read.");
        }
        if (order.size() != methods.size()) return Call.fail(-14002, "The order must list each payment method once.");
        for (JsonElement e : order) {
            JsonObject m = method(methods, Store.str(e.getAsJsonObject(), "payment_token_id"));
            if (m == null) return Call.fail(-14002, "The order must list each payment method once.");
            m.addProperty("priority", Integer.parseInt(Store.str(e.getAsJsonObject(), "auto_pay_sequence")));
        }
        List<JsonElement> sorted = new ArrayList<>();
        methods.forEach(sorted::add);
        sorted.sort(Comparator.comparingInt(m -> m.getAsJsonObject().get("priority").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).getAsJsonObject().addProperty("priority", i + 1);
            list.add(sorted.get(i));
        }
        c.account.add("payment_methods", list);
        return Call.ok();
    }

    /** Removes the method whose id is token_id; the others move up. */
    static JsonObject deleteToken(Call c) {
        JsonArray methods = Store.list(c.account, "payment_methods");
        JsonObject m = method(methods, c.str("token_id"));
        if (m == null) return Call.fail(-3501, "This payment method no longer exists.");
        methods.remove(m);
        for (int i = 0; i < methods.size(); i++) methods.get(i).getAsJsonObject().addProperty("priority", i + 1);
        return Call.ok();
    }

    static JsonObject method(JsonArray methods, String id) {
        for (JsonElement e : methods)
            if (Store.str(e.getAsJsonObject(), "payment_method_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject setupOptions(Call c) {
        JsonArray methods = Store.list(c.account, "payment_methods");
        boolean dsva = !Store.str(c.account, "dsva_acct_id").isEmpty();
        JsonArray options = new JsonArray();
        if (methods.size() < 2) {
            for (String name : new String[] {"DDA", "Credit Card"}) {
                JsonObject o = new JsonObject();
                o.addProperty("option_name", name);
                options.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("option_name", "DSVA");
            if (dsva && method(methods, "DSVA") == null) options.add(o);
        }
        boolean outstanding = false;
        for (JsonElement t : Store.list(c.account, "transactions")) {
            String status = Store.str(t.getAsJsonObject(), "transaction_status");
            outstanding |= status.equals("Outstanding") || status.equals("Overdue");
        }
        JsonObject out = Call.ok();
        out.addProperty("payment_arrear_option_list", options.toString());
        out.addProperty("dsva_acct_exists", dsva);
        out.addProperty("dda_acct_exists", !Store.list(c.account, "dda_accounts").isEmpty());
        out.addProperty("have_outstanding_payments", outstanding);
        return out;
    }

    static JsonObject disabledDdaTokens(Call c) {
        JsonObject out = Call.ok();
        out.add("item", Store.list(c.account, "dda_accounts"));
        return out;
    }

    static JsonObject unlinkDda(Call c) {
        JsonArray accounts = Store.list(c.account, "dda_accounts");
        for (JsonElement a : accounts) {
            if (Store.str(a.getAsJsonObject(), "token_id").equals(c.str("token_id"))) {
                accounts.remove(a);
                return Call.ok();
            }
        }
        return Call.fail(-32604, "This bank account is not linked.");
    }

    static JsonObject ddaForm(Call c) {
        String pdf = "%PDF-1.4\n% Direct debit authorisation for account " + c.accountId() + "\n%%EOF\n";
        JsonObject out = Call.ok();
        out.addProperty("file", c.enc(java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        out.addProperty("file_name", "dda_form_" + c.accountId() + ".pdf");
        return out;
    }

    static final String[][] CARD_METHODS = {{"unionpay_auto", "UnionPay card"}};

    static JsonObject setupMethods(Call c) {
        JsonArray list = new JsonArray();
        for (String[] m : CARD_METHODS) {
            JsonObject o = new JsonObject();
            o.addProperty("channel", "app");
            o.addProperty("method", m[0]);
            o.addProperty("display_name_en", m[1]);
            o.addProperty("display_name_tc", m[1]);
            o.addProperty("display_name_sc", m[1]);
            list.add(o);
        }
        JsonObject out = Call.ok();
        out.addProperty("auto_payment_method_setup_list", list.toString());
        return out;
    }

    /** A pending set-up for one of the card methods, while the account has fewer than two methods. */
    static JsonObject setupCard(Call c) {
        if (Store.list(c.account, "payment_methods").size() >= 2) return Call.fail(-8903, "You already have two auto-payment methods.");
        return cardSetup(c, "auto_pay_setups", "APS", -8901, "auto_payment_setup_id");
    }

    /**
     * A pending set-up (in the account's list setups, its id prefix then a number, returned as idField) for one
     * of the card methods; refused (code, code - 1) for another method or a missing return link. The card's
     * page is an order of the stand-in's payment page (PaymentHandlers.complete), paying nothing, which sends
     * the browser on to the app's return link.
     */
    static JsonObject cardSetup(Call c, String setups, String prefix, int code, String idField) {
        String method = c.str("payment_method");
        String success = c.str("redirect_url_link_on_successful");
        boolean known = false;
        for (String[] m : CARD_METHODS) known |= m[0].equals(method);
        if (!known) return Call.fail(code, "This payment method cannot be set up.");
        if (success.isEmpty()) return Call.fail(code - 1, "The return link is missing.");
        JsonArray list = Store.list(c.account, setups);
        c.account.add(setups, list);
        String id = prefix + (1001 + list.size());
        JsonObject setup = new JsonObject();
        setup.addProperty("id", id);
        setup.addProperty("method", method);
        setup.addProperty("status", "pending");
        list.add(setup);
        JsonArray orders = Store.list(c.account, "payment_orders");
        c.account.add("payment_orders", orders);
        JsonObject order = new JsonObject();
        order.addProperty("billing_no", id);
        order.addProperty("redirect", success);
        order.add("transaction_ids", new JsonArray());
        order.addProperty("payment_result", "pending");
        orders.add(order);
        JsonObject out = Call.ok();
        out.addProperty(idField, id);
        out.addProperty("payment_display_method", "url");
        out.addProperty("payment_display_value", "https://pay.stand-in.invalid/pay?billing_no=" + id);
        return out;
    }

    /** Whether the set-up's card page (its order) has been completed. */
    static boolean completed(Call c, JsonObject setup) {
        for (JsonElement o : Store.list(c.account, "payment_orders"))
            if (Store.str(o.getAsJsonObject(), "billing_no").equals(Store.str(setup, "id"))
                && Store.str(o.getAsJsonObject(), "payment_result").equals("successful")) return true;
        return false;
    }

    /** The set-up's result; pending until its card page is completed, then the card is the account's last method. */
    static JsonObject setupResult(Call c) {
        JsonObject setup = null;
        for (JsonElement e : Store.list(c.account, "auto_pay_setups"))
            if (Store.str(e.getAsJsonObject(), "id").equals(c.str("auth_request_id"))) setup = e.getAsJsonObject();
        if (setup == null) return Call.fail(-13801, "This auto-payment set-up was not found.");
        String card = "4111 **** **** " + (1000 + Integer.parseInt(Store.str(setup, "id").substring(3)));
        if (Store.str(setup, "status").equals("pending") && completed(c, setup)) {
            JsonArray methods = Store.list(c.account, "payment_methods");
            c.account.add("payment_methods", methods);
            JsonObject m = new JsonObject();
            m.addProperty("payment_method_id", Store.str(setup, "id"));
            m.addProperty("payment_method_type", "CC");
            m.addProperty("payment_desc", "UnionPay");
            m.addProperty("payment_type", "credit_card");
            m.addProperty("payment_type_desc", "Credit card");
            m.addProperty("number", "**** " + card.substring(card.length() - 4));
            m.addProperty("priority", methods.size() + 1);
            m.addProperty("status", "A");
            methods.add(m);
            setup.addProperty("status", "successful");
        }
        JsonObject out = Call.ok();
        out.addProperty("auto_pay_auth_id", Store.str(setup, "id"));
        out.addProperty("psis_reference_no", "PSIS" + Store.str(setup, "id"));
        out.addProperty("card_type", Store.str(setup, "method"));
        out.addProperty("card_number", card);
        out.addProperty("setup_payment_result", Store.str(setup, "status"));
        out.addProperty("payment_method_desc", "Credit card");
        return out;
    }
}
