/*
 * Backend stand-in (stubs/server): the stored-value account (DSVA): its auto top-up methods
 * in their order (awax326), as JSON text; an account without a stored-value account has none.
 * Opening one (awax310): once per account, with a password and an email or a one-time code.
 * Its management: the auto top-up threshold and amount (awax339), the low-balance reminder
 * of one-time top-ups and its range (awax312, awax313), the one-time top-up limits and balance
 * (awax345), removing an auto top-up method (awax333) and their order (awax334); the monthly
 * statements, one for each month with a top-up (awax330), and a month's statement as a PDF (awax331).
 * The top-up history, by month, newest first (awax360).
 * A one-time top-up: its payment order (awax328), within the one-time limits, by card (a page in the
 * in-app browser) or FPS (a QR code); paid when the user completes it on the payment page (PaymentHandlers.complete,
 * which then credits it here), and its result with the balance after it (awax329), pending until then.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TreeSet;

final class DsvaHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax326_retrieve_dsva_auto_payment_method", Auth.SESSION, false, DsvaHandlers::autoPaymentMethods);
        server.on("TSP/awax310_create_dsva_account", Auth.SESSION, false, DsvaHandlers::createAccount);
        server.on("TSP/awax327a_request_dsva_topup_payment_method_list_warning_msg", Auth.SESSION, false, DsvaHandlers::topUpMethods);
        server.on("TSP/awax339_get_dsva_topup_setting_decimal", Auth.SESSION, false, DsvaHandlers::topUpSetting);
        server.on("TSP/awax312_request_dsva_one_time_topup_threshold", Auth.SESSION, false, DsvaHandlers::reminderRange);
        server.on("TSP/awax313_set_dsva_one_time_topup_threshold", Auth.SESSION, false, DsvaHandlers::setReminder);
        server.on("TSP/awax345_retrieve_dsva_one_time_topup_limit_decimal", Auth.SESSION, false, DsvaHandlers::oneTimeLimit);
        server.on("TSP/awax333_remove_dsva_auto_payment_method", Auth.SESSION, false, DsvaHandlers::removeMethod);
        server.on("TSP/awax334_update_dsva_auto_payment_method_sequency", Auth.SESSION, false, DsvaHandlers::sequence);
        server.on("TSP/awax330_get_dsva_statement_list", Auth.SESSION, true, DsvaHandlers::statements);
        server.on("TSP/awax331_download_dsva_statement", Auth.SESSION, true, DsvaHandlers::statement);
        server.on("TSP/awax360_get_dsva_transaction_history", Auth.SESSION, true, DsvaHandlers::history);
        server.on("TSP/awax328_create_dsva_topup_payment", Auth.SESSION, false, DsvaHandlers::createTopUp);
        server.on("TSP/awax329_request_dsva_topup_payment_result_decimal", Auth.SESSION, false, DsvaHandlers::topUpResult);
    }

    static final int REMINDER_MIN = 50, REMINDER_MAX = 1000;
    static final BigDecimal TOP_UP_MIN = new BigDecimal(100), WALLET_MAX = new BigDecimal(3000);

    /** The refusal for a call about another account or an account without a stored-value account. */
    private static JsonObject refused(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32601, "You have no stored-value account.");
        return null;
    }

    static JsonObject topUpSetting(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        out = Call.ok();
        out.add("threshold", c.account.get("dsva_auto_topup_threshold"));
        out.add("topup_amount", c.account.get("dsva_auto_topup_amount"));
        return out;
    }

    static JsonObject reminderRange(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        out = Call.ok();
        out.add("low_balance_notification_level_min", c.account.get("dsva_low_balance_level"));
        out.addProperty("low_balance_notification_level_min_limit", REMINDER_MIN);
        out.addProperty("low_balance_notification_level_max_limit", REMINDER_MAX);
        return out;
    }

    static JsonObject setReminder(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        int level;
        try {
            level = Integer.parseInt(c.str("low_balance_notification_level"));
        } catch (NumberFormatException e) {
            return Call.fail(-31301, "Please enter an amount.");
        }
        if (level < REMINDER_MIN || level > REMINDER_MAX)
            return Call.fail(-31302, "The reminder amount must be from HK$ " + REMINDER_MIN + " to HK$ " + REMINDER_MAX + ".");
        c.account.addProperty("dsva_low_balance_level", level);
        return Call.ok();
    }

    static JsonObject oneTimeLimit(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        BigDecimal balance = c.account.get("dsva_balance").getAsBigDecimal();
        out = Call.ok();
        out.addProperty("manual_min_topup_limit", TOP_UP_MIN);
        out.addProperty("suggest_topup_amount_1", 200);
        out.addProperty("suggest_topup_amount_2", 500);
        out.addProperty("suggest_topup_amount_3", 1000);
        out.addProperty("wallet_max_size", WALLET_MAX);
        out.addProperty("dsva_balance", balance);
        out.addProperty("available_topup_amount", WALLET_MAX.subtract(balance).max(BigDecimal.ZERO));
        return out;
    }

    static JsonObject removeMethod(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        JsonArray methods = Store.list(c.account, "dsva_methods"), left = new JsonArray();
        for (JsonElement m : methods)
            if (!Store.str(m.getAsJsonObject(), "payment_method_id").equals(c.str("payment_method_id"))) left.add(m);
        if (left.size() == methods.size()) return Call.fail(-33301, "This top-up method was not found.");
        for (int i = 0; i < left.size(); i++) left.get(i).getAsJsonObject().addProperty("priority", i + 1);
        c.account.add("dsva_methods", left);
        return Call.ok();
    }

    /** payment_method_list: [{payment_token_id, payment_method, auto_pay_sequence}, ...] naming each method once. */
    static JsonObject sequence(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        JsonArray methods = Store.list(c.account, "dsva_methods"), order;
        try {
            order = JsonParser.parseString(c.str("payment_method_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Call.fail(-33401, "The top-up method order could not be read.");
        }
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement e : order) {
            String id = Store.str(e.getAsJsonObject(), "payment_token_id");
            for (JsonElement m : methods)
                if (Store.str(m.getAsJsonObject(), "payment_method_id").equals(id) && !sorted.contains(m)) sorted.add(m);
        }
        if (sorted.size() != methods.size() || order.size() != methods.size())
            return Call.fail(-33402, "The order must list each top-up method once.");
        JsonArray list = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).getAsJsonObject().addProperty("priority", i + 1);
            list.add(sorted.get(i));
        }
        c.account.add("dsva_methods", list);
        return Call.ok();
    }

    /** The months (yyyy-MM) with a completed top-up, newest first. */
    private static List<String> statementMonths(JsonObject account) {
        TreeSet<String> months = new TreeSet<>();
        for (JsonElement e : Store.list(account, "dsva_history"))
            if (Store.str(e.getAsJsonObject(), "status").equals("Completed")) months.add(Store.str(e.getAsJsonObject(), "date").substring(0, 7));
        return new ArrayList<>(months.descendingSet());
    }

    static JsonObject statements(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        JsonArray list = new JsonArray();
        for (String month : statementMonths(c.account)) {
            JsonObject s = new JsonObject();
            s.addProperty("title", "Statement " + month);
            s.addProperty("period", month.replace("-", ""));
            s.addProperty("create_date", month + "-01");
            list.add(s);
        }
        out = Call.ok();
        out.addProperty("statement_list", list.toString());
        return out;
    }

    static JsonObject statement(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        String period = c.str("month_period");
        List<String> lines = new ArrayList<>();
        lines.add("Stored value account " + Store.str(c.account, "dsva_acct_id") + ", statement " + period);
        for (JsonElement e : Store.list(c.account, "dsva_history")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "date").substring(0, 7).replace("-", "").equals(period) && Store.str(t, "status").equals("Completed"))
                lines.add(Store.str(t, "date") + "  Top-up HK$ " + Store.str(t, "amount") + "  " + Store.str(t, "method"));
        }
        if (lines.size() == 1) return Call.fail(-33101, "There is no statement for this month.");
        out = Call.ok();
        out.addProperty("statement_file", c.enc(Base64.getEncoder().encodeToString(TransactionHandlers.pdf(lines))));
        out.addProperty("file_name", "dsva_statement_" + period + ".pdf");
        return out;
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

    /** awax327a: the methods a one-time top-up may be paid with. */
    static JsonObject topUpMethods(Call c) {
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) return Call.fail(-32601, "You have no stored-value account.");
        JsonObject out = Call.ok();
        out.addProperty("payment_method_list", "[{\"channel\":\"app\",\"display_name_en\":\"Visa / Mastercard\",\"method\":\"visa_mastercard\"},"
                + "{\"channel\":\"app\",\"display_name_en\":\"FPS\",\"method\":\"fps\"}]");
        return out;
    }

    static JsonObject history(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        JsonArray sections = new JsonArray();
        for (String month : statementMonths(c.account)) {
            JsonArray records = new JsonArray();
            List<JsonElement> topUps = new ArrayList<>();
            Store.list(c.account, "dsva_history").forEach(topUps::add);
            topUps.sort((a, b) -> Store.str(b.getAsJsonObject(), "date").compareTo(Store.str(a.getAsJsonObject(), "date")));
            for (JsonElement e : topUps) {
                JsonObject t = e.getAsJsonObject();
                if (!Store.str(t, "date").startsWith(month) || !Store.str(t, "status").equals("Completed")) continue;
                JsonObject r = new JsonObject();
                r.addProperty("title", "Top-up");
                r.addProperty("subtitle", Store.str(t, "method"));
                r.addProperty("trxn_date_display", Store.str(t, "date").substring(0, 16));
                r.addProperty("amount", t.get("amount").getAsBigDecimal());
                r.addProperty("amount_display", "+HK$ " + t.get("amount").getAsBigDecimal().setScale(2));
                records.add(r);
            }
            JsonObject section = new JsonObject();
            section.addProperty("period", month.replace("-", ""));
            section.addProperty("period_display", month);
            section.add("trxn_record", records);
            sections.add(section);
        }
        JsonObject hist = new JsonObject();
        hist.addProperty("last_update_display", "Balance HK$ " + c.account.get("dsva_balance").getAsBigDecimal().setScale(2));
        hist.add("section", sections);
        out = Call.ok();
        out.addProperty("dsva_trxn_hist", hist.toString());
        return out;
    }

    /** An unpaid top-up order of an amount within the one-time limits (awax345's), paid by card or FPS. */
    static JsonObject createTopUp(Call c) throws Exception {
        JsonObject out = refused(c);
        if (out != null) return out;
        BigDecimal amount, room = WALLET_MAX.subtract(c.account.get("dsva_balance").getAsBigDecimal()).max(BigDecimal.ZERO);
        try {
            amount = new BigDecimal(c.str("amount"));
        } catch (NumberFormatException e) {
            return Call.fail(-32801, "Please enter an amount.");
        }
        if (amount.compareTo(TOP_UP_MIN) < 0 || amount.compareTo(room) > 0)
            return Call.fail(-32802, "The top-up amount must be from HK$ " + TOP_UP_MIN + " to HK$ " + room + ".");
        if (!List.of("visa_mastercard", "fps", "seven_eleven").contains(c.str("payment_method")))
            return Call.fail(-32803, "This payment method cannot top up the stored-value account.");
        JsonObject order = PaymentHandlers.order(c, new JsonArray(), "");
        JsonArray orders = Store.list(c.account, "payment_orders");
        orders.get(orders.size() - 1).getAsJsonObject().addProperty("dsva_topup", amount);
        out = Call.ok();
        out.addProperty("request_payment_id", Store.str(order, "billing_no"));
        out.addProperty("display_request_payment_id", Store.str(order, "billing_no"));
        out.addProperty("amount", amount);
        out.addProperty("payment_display_method", c.str("payment_method"));
        out.add("payment_display_value", order.get("payment_display_value"));
        return out;
    }

    /** The user has paid the top-up order on the payment page: the balance and the history gain it. */
    static void credit(JsonObject account, JsonObject order) {
        BigDecimal amount = order.get("dsva_topup").getAsBigDecimal();
        account.addProperty("dsva_balance", account.get("dsva_balance").getAsBigDecimal().add(amount));
        JsonObject topUp = new JsonObject();
        topUp.addProperty("topup_id", Store.str(order, "billing_no"));
        topUp.addProperty("date", Store.stamp(java.time.Instant.now()).replace('T', ' '));
        topUp.addProperty("amount", amount);
        topUp.addProperty("method", methodName(order));
        topUp.addProperty("status", "Completed");
        JsonArray history = Store.list(account, "dsva_history");
        history.add(topUp);
        account.add("dsva_history", history);
    }

    /** The top-up order's payment method as the history and the result name it. */
    static String methodName(JsonObject order) {
        return PaymentHandlers.methodName(Store.str(order, "payment_method"));
    }

    /** The top-up's result: pending until it is paid, then SUCCESS with the balance after it. */
    static JsonObject topUpResult(Call c) {
        JsonObject out = refused(c);
        if (out != null) return out;
        for (JsonElement o : Store.list(c.account, "payment_orders")) {
            JsonObject order = o.getAsJsonObject();
            if (!order.has("dsva_topup") || !Store.str(order, "billing_no").equals(c.str("request_payment_id"))) continue;
            boolean paid = Store.str(order, "payment_result").equals("successful");
            out = Call.ok();
            out.addProperty("status", paid ? "SUCCESS" : "pending");
            out.addProperty("payment_method", Store.str(order, "payment_method"));
            out.addProperty("payment_method_desc", methodName(order));
            out.add("top_up_amount", order.get("dsva_topup"));
            out.add("dsva_balance", c.account.get("dsva_balance"));
            return out;
        }
        return Call.fail(-32901, "No such top-up.");
    }
}
