/*
 * Backend stand-in (stubs/server): toll transactions (iwax048b, and iwax048h a page at a
 * time): the account's transactions filtered by type, status, vehicle, vehicle class, period, toll
 * domain, charged-to, payer and payment number, sent encrypted; a transaction's detail (iwax049); the
 * filter options (iwax184, iwax112); monthly statements (iwax060) and one month's as a PDF (iwax061).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class TransactionHandlers {
    static void register(BackendServer server) {
        server.on("PAYMENT/iwax048b_retrieve_transaction_list_decimal_processing_status", Auth.SESSION, true, TransactionHandlers::transactions);
        server.on("PAYMENT/iwax048h_retrieve_transaction_list_add_payment_no_filter_decimal", Auth.SESSION, true, TransactionHandlers::page);
        server.on("PAYMENT/iwax049_retrieve_transaction_detail_decimal_processing_status", Auth.SESSION, true, TransactionHandlers::detail);
        server.on("PAYMENT/iwax184_get_transaction_list_filter_option", Auth.SESSION, true, TransactionHandlers::filterOptions);
        server.on("PAYMENT/iwax112_retrieve_toll_domain_list", Auth.SESSION, false, TransactionHandlers::tollDomains);
        server.on("PAYMENT/iwax060_retrieve_statement_list", Auth.SESSION, true, TransactionHandlers::statements);
        server.on("PAYMENT/iwax061_retrieve_statement_detail", Auth.SESSION, true, TransactionHandlers::statementFile);
    }

    /** One page (current_page from 0, page_size) of the transactions the filter keeps, sorted by date as "sorting" asks. */
    static JsonObject page(Call c) {
        List<JsonObject> found = filtered(c);
        if (Store.str(c.body, "sorting").equals("asc")) found.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transaction_date")));
        int size = Math.max(1, intOf(c.str("page_size"), 10)), page = Math.max(0, intOf(c.str("current_page"), 0));
        JsonArray list = new JsonArray();
        found.stream().skip((long) page * size).limit(size).forEach(list::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_pages", (found.size() + size - 1) / size);
        pagination.addProperty("page_number", page);
        pagination.addProperty("page_size", size);
        pagination.addProperty("total_records", found.size());
        boolean waived = false, overdue = false;
        for (JsonElement e : Store.list(c.account, "transactions")) {
            waived |= Store.str(e.getAsJsonObject(), "transaction_status").equals("Waive");
            overdue |= Store.str(e.getAsJsonObject(), "transaction_status").equals("Overdue");
        }
        JsonObject out = Call.ok();
        out.addProperty("transaction_list", c.enc(list));
        out.addProperty("have_waived_transaction", waived);
        out.addProperty("have_overdue_transaction", overdue);
        out.add("pagination", pagination);
        return out;
    }

    static JsonObject detail(Call c) {
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!Store.str(t, "transaction_id").equals(c.str("transaction_id"))) continue;
            JsonObject out = Call.ok();
            for (String f : new String[] {"transaction_id", "transaction_status", "transaction_date", "toll_domain", "tunnel_direction",
                    "toll_amount", "toll_bill_no", "due_date", "transaction_type", "charged_to", "payer", "payment_no", "paid_date"})
                if (t.has(f)) out.add(f, t.get(f));
            JsonObject vehicleClass = c.store.vehicleClass(vehicleClassId(c.account, Store.str(t, "vrm")));
            out.addProperty("transaction_status_display", Store.str(t, "transaction_status"));
            out.addProperty("vrm", c.enc(Store.str(t, "vrm")));
            out.addProperty("vehicle_class", Store.str(vehicleClass, "code"));
            out.addProperty("vehicle_class_display", Store.str(vehicleClass, "en"));
            out.add("total_amount", t.get("toll_amount"));
            out.addProperty("retrieved_from_rvo", false);
            return out;
        }
        return Call.fail(-30049, "The transaction is not found.");
    }

    /** The charged-to accounts, payers and vehicles that the account's transactions name, each as {id, option_display}. */
    static JsonObject filterOptions(Call c) {
        TreeSet<String> chargedTo = new TreeSet<>(), payers = new TreeSet<>(), vrms = new TreeSet<>();
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("charged_to")) chargedTo.add(Store.str(t, "charged_to"));
            if (t.has("payer")) payers.add(Store.str(t, "payer"));
        }
        for (JsonElement v : Store.list(c.account, "vehicles")) vrms.add(Store.str(v.getAsJsonObject(), "vrm"));
        JsonObject out = Call.ok();
        out.addProperty("charged_to_options", c.enc(options(chargedTo)));
        out.addProperty("payer_options", c.enc(options(payers)));
        out.addProperty("vrm_options", c.enc(options(vrms)));
        return out;
    }

    static JsonObject tollDomains(Call c) {
        JsonObject out = Call.ok();
        out.addProperty("toll_domain_list_json", c.enc(c.store.list("toll_domains")));
        return out;
    }

    /** The months from start_month to end_month (yyyyMM) in which the account has transactions, newest first. */
    static JsonObject statements(Call c) {
        String from = c.str("start_month"), to = c.str("end_month");
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonElement e : Store.list(c.account, "transactions")) {
            String month = month(e.getAsJsonObject());
            if ((from.isEmpty() || month.compareTo(from) >= 0) && (to.isEmpty() || month.compareTo(to) <= 0)) months.add(month);
        }
        JsonArray list = new JsonArray();
        for (String month : months) {
            JsonObject s = new JsonObject();
            s.addProperty("title", "Statement " + month.substring(0, 4) + "-" + month.substring(4));
            s.addProperty("period", month);
            s.addProperty("create_date", month.substring(0, 4) + "-" + month.substring(4) + "-01");
            list.add(s);
        }
        JsonObject out = Call.ok();
        out.addProperty("statement_list", list.toString());
        return out;
    }

    /** The month's statement as a one-page PDF listing its transactions, Base64 and encrypted. */
    static JsonObject statementFile(Call c) {
        String month = c.str("month_period");
        if (!c.str("format").equals("pdf")) return Call.fail(-30061, "Only PDF statements are available.");
        List<String> lines = new ArrayList<>(List.of("Toll statement " + month + " - account " + c.accountId()));
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (month(t).equals(month)) lines.add(Store.str(t, "transaction_date") + "  " + Store.str(t, "vrm") + "  "
                + Store.str(t, "toll_domain") + "  HK$ " + Store.str(t, "toll_amount") + "  " + Store.str(t, "transaction_status"));
        }
        if (lines.size() == 1) return Call.fail(-30060, "There is no statement for this month.");
        JsonObject out = Call.ok();
        out.addProperty("statement_file", c.enc(Base64.getEncoder().encodeToString(pdf(lines))));
        out.addProperty("file_name", "statement_" + month);
        return out;
    }

    /** A minimal PDF 1.4 file: one A4 page with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String month(JsonObject t) {
        String date = Store.str(t, "transaction_date");
        return date.substring(0, 4) + date.substring(5, 7);
    }

    private static JsonArray options(TreeSet<String> values) {
        JsonArray list = new JsonArray();
        for (String value : values) {
            JsonObject o = new JsonObject();
            o.addProperty("id", value);
            o.addProperty("option_display", value);
            list.add(o);
        }
        return list;
    }

    private static int intOf(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** transaction_type "0" (all) or a list such as [1,2,3]; transaction_status "", "Outstanding" or a status. */
    static JsonObject transactions(Call c) {
        List<JsonObject> found = filtered(c);
        boolean waived = false;
        for (JsonElement e : Store.list(c.account, "transactions")) waived |= Store.str(e.getAsJsonObject(), "transaction_status").equals("Waive");
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject out = Call.ok();
        out.addProperty("transaction_list", c.enc(list));
        out.addProperty("have_waived_transaction", waived);
        return out;
    }

    /**
     * The account's transactions that every filter the request sends keeps, newest first: type,
     * status, vehicles (a JSON list of marks), vehicle classes and toll domains (lists of ids),
     * charged-to and payer (lists of names), the period and a payment number.
     */
    static List<JsonObject> filtered(Call c) {
        JsonArray types = jsonList(c.str("transaction_type")), vrms = jsonList(c.str("vrm")), classes = jsonList(c.str("vehicle_class"));
        JsonArray domains = jsonList(c.str("toll_domain")), chargedTo = jsonList(c.str("charged_to")), payers = jsonList(c.str("payer"));
        String status = c.str("transaction_status"), paymentNo = c.str("payment_no").trim();
        String from = c.str("transaction_period_start_date").replace('T', ' ');
        String to = c.str("transaction_period_end_date");
        String toDay = to.length() > 10 ? to.substring(0, 10) : to;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Store.list(c.account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String txStatus = Store.str(t, "transaction_status"), date = Store.str(t, "transaction_date");
            if (!types.isEmpty() && !types.contains(t.get("transaction_type"))) continue;
            if (status.equals("Outstanding") ? !(txStatus.equals("Outstanding") || txStatus.equals("Overdue"))
                : !status.isEmpty() && !status.equals(txStatus)) continue;
            if (!vrms.isEmpty() && !vrms.contains(t.get("vrm"))) continue;
            if (!from.isEmpty() && date.compareTo(from) < 0 || !toDay.isEmpty() && date.substring(0, 10).compareTo(toDay) > 0) continue;
            JsonObject vehicleClass = c.store.vehicleClass(vehicleClassId(c.account, Store.str(t, "vrm")));
            if (!classes.isEmpty() && (vehicleClass == null || !classes.contains(vehicleClass.get("id")))) continue;
            if (!domains.isEmpty() && !domains.contains(tollDomainId(c, Store.str(t, "toll_domain")))) continue;
            if (!chargedTo.isEmpty() && !chargedTo.contains(t.get("charged_to"))) continue;
            if (!payers.isEmpty() && !payers.contains(t.get("payer"))) continue;
            if (!paymentNo.isEmpty() && !Store.str(t, "payment_no").equalsIgnoreCase(paymentNo)) continue;
            JsonObject item = t.deepCopy();
            item.addProperty("vehicle_class_id", vehicleClass == null ? null : vehicleClass.get("id").getAsInt());
            item.addProperty("vehicle_class", Store.str(vehicleClass, "code"));
            item.addProperty("vehicle_class_display", Store.str(vehicleClass, "en"));
            item.addProperty("transaction_status_display", txStatus);
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transaction_date")).reversed());
        return found;
    }

    private static JsonElement tollDomainId(Call c, String name) {
        for (JsonElement d : c.store.list("toll_domains"))
            if (Store.str(d.getAsJsonObject(), "toll_domain_desc").equals(name)) return d.getAsJsonObject().get("toll_domain_id");
        return null;
    }

    static int vehicleClassId(JsonObject account, String vrm) {
        for (JsonElement v : Store.list(account, "vehicles"))
            if (Store.str(v.getAsJsonObject(), "vrm").equals(vrm)) return v.getAsJsonObject().get("class_id").getAsInt();
        return -1;
    }

    /** A filter given as a JSON list; "", "0" and anything else that is not a list mean no filter. */
    private static JsonArray jsonList(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }
}
