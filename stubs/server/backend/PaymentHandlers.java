/*
 * Backend stand-in (stubs/server): paying tolls; the confirmation of paying every outstanding
 * toll at once (iwax193): the ids, total and count of the account's outstanding and overdue tolls; the
 * payment methods (iwax124c; a special billing's page asks them with a zero total) and the account's saved cards (iwax131); the payment
 * order of selected tolls (iwax090: a page in the in-app browser, or a QR code for FPS and counters), paid when the user completes it on the payment page
 * (complete), and its result (iwax130); the account's special billings (iwax205), a billing's tolls
 * (iwax206) and its payment order (iwax090d), which leaves the list once completed; a lump sum's payment order (iwax213),
 * which marks it paid once completed.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;

public final class PaymentHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax193_payall_outstanding_confirmation_decimal", Auth.SESSION, true, PaymentHandlers::payAll);
        server.on("PAYMENT/iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg", Auth.SESSION, false, PaymentHandlers::methods);
        server.on("PAYMENT/iwax131_retrieve_manual_payment_token", Auth.SESSION, false, PaymentHandlers::savedCards);
        server.on("PAYMENT/iwax090_make_payment_request", Auth.SESSION, true, PaymentHandlers::makePayment);
        server.on("PAYMENT/iwax130_retrieve_payment_result", Auth.SESSION, true, PaymentHandlers::result);
        server.on("PAYMENT/iwax205_get_special_billing_decimal", Auth.SESSION, true, PaymentHandlers::specialBillings);
        server.on("PAYMENT/iwax206_get_special_billing_toll_decimal", Auth.SESSION, false, PaymentHandlers::specialBillingTolls);
        server.on("PAYMENT/iwax090d_make_special_payment_request", Auth.SESSION, true, PaymentHandlers::makeSpecialPayment);
        server.on("PAYMENT/iwax213_make_lump_sum_payment_request", Auth.SESSION, true, PaymentHandlers::makeLumpSumPayment);
    }

    /** An unpaid order of the account's outstanding tolls by these ids, for the amount they add up to. */
    static JsonObject makePayment(Call c) throws Exception {
        JsonArray ids = JsonParser.parseString(c.str("transaction_id_list").isEmpty() ? "[]" : c.str("transaction_id_list")).getAsJsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement id : ids) {
            JsonObject t = null;
            for (JsonElement e : Store.list(c.account, "transactions"))
                if (Store.str(e.getAsJsonObject(), "transaction_id").equals(id.getAsString())) t = e.getAsJsonObject();
            String status = t == null ? "" : Store.str(t, "transaction_status");
            if (!status.equals("Outstanding") && !status.equals("Overdue")) return Call.fail(-9001, "Transaction not payable: " + id.getAsString());
            total = total.add(t.get("toll_amount").getAsBigDecimal());
        }
        if (ids.isEmpty() || total.compareTo(new BigDecimal(c.str("amount"))) != 0) return Call.fail(-9002, "The amount does not match the tolls");
        return order(c, ids, "");
    }

    /** An unpaid order of one of the account's special billings, for its whole amount. */
    static JsonObject makeSpecialPayment(Call c) throws Exception {
        JsonObject billing = specialBilling(c, c.str("special_billing_no"));
        if (billing == null) return Call.fail(-9003, "No such special billing");
        if (new BigDecimal(Store.str(billing, "billing_amount")).compareTo(new BigDecimal(c.str("amount"))) != 0)
            return Call.fail(-9002, "The amount does not match the special billing");
        return order(c, new JsonArray(), c.str("special_billing_no"));
    }

    /** An unpaid order of one of the account's outstanding lump sums, for its tolls and surcharge. */
    static JsonObject makeLumpSumPayment(Call c) throws Exception {
        for (JsonElement e : Store.list(c.account, "lump_sums")) {
            JsonObject lumpSum = e.getAsJsonObject();
            if (!Store.str(lumpSum, "lump_sum_no").equals(c.str("lump_sum_no")) || !Store.str(lumpSum, "status").equals("Outstanding")) continue;
            if (new BigDecimal(Store.str(lumpSum, "toll_amount")).add(new BigDecimal(Store.str(lumpSum, "surcharge_amount"))).compareTo(new BigDecimal(c.str("amount"))) != 0)
                return Call.fail(-9002, "The amount does not match the lump sum");
            JsonObject out = order(c, new JsonArray(), "");
            JsonArray orders = Store.list(c.account, "payment_orders");
            orders.get(orders.size() - 1).getAsJsonObject().addProperty("lump_sum_no", c.str("lump_sum_no"));
            return out;
        }
        return Call.fail(-9003, "No such outstanding lump sum");
    }

    static JsonObject specialBilling(Call c, String billingNo) {
        for (JsonElement e : Store.list(c.account, "special_billings"))
            if (Store.str(e.getAsJsonObject(), "billing_no").equals(billingNo)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject order(Call c, JsonArray ids, String specialBillingNo) throws Exception {
        JsonArray orders = Store.list(c.account, "payment_orders");
        String billingNo = "B" + Store.str(c.account, "account_id") + "-" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("billing_no", billingNo);
        order.add("transaction_ids", ids);
        order.addProperty("special_billing_no", specialBillingNo);
        order.addProperty("payment_method", c.str("payment_method"));
        order.addProperty("payment_result", "pending");
        order.addProperty("redirect", c.str("redirect_url_link_on_successful"));
        orders.add(order);
        c.account.add("payment_orders", orders);
        JsonObject out = Call.ok();
        out.addProperty("billing_no", billingNo);
        out.addProperty("display_billing_no", billingNo);
        out.addProperty("payment_display_method", c.str("payment_method"));
        String method = c.str("payment_method");
        out.addProperty("payment_display_value", method.equals("fps") || method.equals("seven_eleven") || method.equals("csc")
            ? qrImage("https://pay.stand-in.invalid/qr?billing_no=" + billingNo)
            : "https://pay.stand-in.invalid/pay?billing_no=" + billingNo);
        return out;
    }

    /** The order's QR code as the app shows it: a PNG (Base64), a square of cells drawn from the payload's digest. */
    static String qrImage(String payload) throws Exception {
        byte[] bits = java.security.MessageDigest.getInstance("SHA-256").digest(payload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(168, 168, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 168; x++)
            for (int y = 0; y < 168; y++) {
                int cell = (y / 12) * 14 + x / 12;
                image.setRGB(x, y, (bits[cell / 8 % 32] >> (cell % 8) & 1) == 1 ? 0x000000 : 0xFFFFFF);
            }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /**
     * The user completes the order on the payment page: it is paid (a stored-value top-up credits its account), its tolls leave the outstanding
     * list, and the page sends the browser on to the app's callback link, which this returns.
     */
    public static String complete(BackendServer server, String billingNo) {
        return finish(server, billingNo, true);
    }

    /** The user turns the order down on the payment page: it fails, its tolls stay outstanding, and the page returns to the app. */
    public static String decline(BackendServer server, String billingNo) {
        return finish(server, billingNo, false);
    }

    private static String finish(BackendServer server, String billingNo, boolean paid) {
        JsonArray holders = new JsonArray();
        holders.addAll(server.store.list("accounts"));
        holders.add(server.store.seed); // a tag application's orders (ApplyTagHandlers) stand outside the accounts
        for (JsonElement a : holders)
            for (JsonElement o : Store.list(a.getAsJsonObject(), "payment_orders")) {
                JsonObject order = o.getAsJsonObject();
                if (!Store.str(order, "billing_no").equals(billingNo)) continue;
                if (paid && order.has("dsva_topup") && Store.str(order, "payment_result").equals("pending")) DsvaHandlers.credit(a.getAsJsonObject(), order);
                order.addProperty("payment_result", paid ? "successful" : "unsuccessful");
                if (paid) {
                    for (JsonElement id : order.getAsJsonArray("transaction_ids"))
                        for (JsonElement t : Store.list(a.getAsJsonObject(), "transactions"))
                            if (Store.str(t.getAsJsonObject(), "transaction_id").equals(id.getAsString()))
                                t.getAsJsonObject().addProperty("transaction_status", "Paid");
                    JsonArray billings = Store.list(a.getAsJsonObject(), "special_billings");
                    for (int i = billings.size() - 1; i >= 0; i--)
                        if (Store.str(billings.get(i).getAsJsonObject(), "billing_no").equals(Store.str(order, "special_billing_no"))) billings.remove(i);
                    for (JsonElement l : Store.list(a.getAsJsonObject(), "lump_sums")) {
                        if (!Store.str(l.getAsJsonObject(), "lump_sum_no").equals(Store.str(order, "lump_sum_no"))) continue;
                        for (String key : new String[] {"status", "status_display"}) l.getAsJsonObject().addProperty(key, "Paid");
                        l.getAsJsonObject().addProperty("payment_date", Store.stamp(java.time.Instant.now()).replace('T', ' '));
                        l.getAsJsonObject().addProperty("payment_method", methodName(Store.str(order, "payment_method")));
                    }
                }
                return Store.str(order, "redirect") + "?id="
                    + java.util.Base64.getEncoder().encodeToString(billingNo.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        throw new IllegalArgumentException("no order " + billingNo);
    }

    /** The account's special billings (number, amount, vehicle, due day, number of tolls), encrypted. */
    static JsonObject specialBillings(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("special_billing_list", c.enc(Store.list(c.account, "special_billings")));
        return out;
    }

    /** A page of a special billing's tolls (encrypted), with their count and amount. */
    static JsonObject specialBillingTolls(Call c) {
        JsonObject billing = specialBilling(c, c.str("billing_no"));
        if (billing == null) return Call.fail(-9003, "No such special billing");
        JsonArray found = new JsonArray();
        for (JsonElement e : Store.list(c.account, "special_billing_tolls"))
            if (Store.str(e.getAsJsonObject(), "billing_no").equals(c.str("billing_no"))) found.add(e);
        int page = Integer.parseInt(c.str("current_page")), size = Integer.parseInt(c.str("page_size"));
        JsonArray pageItems = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) pageItems.add(found.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", (found.size() + size - 1) / size);
        pagination.addProperty("page_number", page);
        pagination.addProperty("page_size", size);
        pagination.addProperty("total_records", found.size());
        JsonObject out = Call.ok();
        out.addProperty("transaction_list_count", String.valueOf(found.size()));
        out.addProperty("transaction_amount", Store.str(billing, "billing_amount"));
        out.addProperty("transaction_list", c.enc(pageItems));
        out.add("pagination", pagination);
        return out;
    }

    /** The order's result: pending until the user completes it. */
    static JsonObject result(Call c) {
        for (JsonElement o : Store.list(c.account, "payment_orders")) {
            JsonObject order = o.getAsJsonObject();
            if (!Store.str(order, "billing_no").equals(c.str("billing_no"))) continue;
            JsonObject out = Call.ok();
            out.addProperty("billing_no", Store.str(order, "billing_no"));
            out.addProperty("psis_reference_no", Store.str(order, "billing_no"));
            out.addProperty("payment_method", methodName(Store.str(order, "payment_method")));
            out.addProperty("payment_result", Store.str(order, "payment_result"));
            return out;
        }
        return Call.fail(-13001, "No such payment");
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

    /** The methods that pay tolls, by the name the app sends and the name a user reads. */
    static final String[][] METHODS = {{"visa_mastercard", "Visa / Mastercard"}, {"fps", "FPS"}, {"payme", "PayMe"}, {"unionpay", "UnionPay"}};

    /** A payment method as a result and a history show it (7-Eleven pays stored-value top-ups). */
    static String methodName(String method) {
        for (String[] m : METHODS) if (m[0].equals(method)) return m[1];
        return method.equals("seven_eleven") ? "7-Eleven" : method;
    }

    /** Card, FPS (QR), PayMe and UnionPay. */
    static JsonObject methods(Call c) {
        JsonArray list = new JsonArray();
        for (String[] m : METHODS) {
            JsonObject method = new JsonObject();
            method.addProperty("channel", "app");
            method.addProperty("method", m[0]);
            method.addProperty("display_name_en", m[1]);
            method.addProperty("display_name_tc", m[1]);
            method.addProperty("display_name_sc", m[1]);
            method.addProperty("enable", true);
            list.add(method);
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
