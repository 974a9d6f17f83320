/*
 * Backend stand-in (stubs/server): outstanding tolls of vehicles (RVO) gathered into one lump-sum
 * order (iwax212), and the account's lump-sum orders (iwax209), sent encrypted.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class LumpSumHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax209_get_lump_sum_order_list", Auth.SESSION, false, LumpSumHandlers::lumpSums);
        server.on("AMGT/iwax212_request_rvo_transfer_outstanding", Auth.SESSION, false, LumpSumHandlers::transfer);
    }

    static JsonObject lumpSums(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "lump_sums")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            BigDecimal total = new BigDecimal(Store.str(item, "toll_amount")).add(new BigDecimal(Store.str(item, "surcharge_amount")));
            item.addProperty("lump_sum_amount", total.toPlainString());
            item.addProperty("total_amount", total);
            list.add(item);
        }
        JsonObject out = Call.ok();
        out.addProperty("lump_sum_list", c.enc(list));
        return out;
    }

    /** The outstanding and overdue tolls of the listed vehicles become one unpaid lump-sum order. */
    static JsonObject transfer(Call c) {
        List<String> vrms = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(c.str("vrm_list").isEmpty() ? "[]" : c.str("vrm_list")).getAsJsonArray())
            vrms.add(Store.plate(e.getAsString()));
        List<JsonObject> tolls = new ArrayList<>();
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String status = Store.str(t, "transaction_status");
            if ((status.equals("Outstanding") || status.equals("Overdue")) && vrms.contains(Store.plate(Store.str(t, "vrm")))) tolls.add(t);
        }
        if (vrms.isEmpty() || tolls.isEmpty()) return Call.fail(-30001, "The selected vehicles have no outstanding tolls.");
        BigDecimal amount = BigDecimal.ZERO;
        String start = "9999", end = "";
        for (JsonObject t : tolls) {
            amount = amount.add(t.get("toll_amount").getAsBigDecimal());
            String date = Store.str(t, "transaction_date").substring(0, 10);
            if (date.compareTo(start) < 0) start = date;
            if (date.compareTo(end) > 0) end = date;
            t.addProperty("transaction_status", "Transferred");
        }
        if (!c.account.has("lump_sums")) c.account.add("lump_sums", new JsonArray());
        JsonArray orders = c.account.getAsJsonArray("lump_sums");
        String no = String.format("%04d", orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("lump_sum_no", "LS" + no);
        order.addProperty("status", "Outstanding");
        order.addProperty("status_display", "Outstanding");
        order.addProperty("vrm", String.join(", ", vrms));
        order.addProperty("transaction_period_start_date", start);
        order.addProperty("transaction_period_end_date", end);
        order.addProperty("toll_amount", amount.setScale(2).toPlainString());
        order.addProperty("surcharge_amount", "0.00");
        order.addProperty("payment_date", "");
        order.addProperty("payment_method", "");
        order.addProperty("reference_number", "R" + no);
        orders.add(order);
        return Call.ok();
    }
}
