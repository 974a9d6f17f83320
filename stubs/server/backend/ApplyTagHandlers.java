/*
 * Backend stand-in (stubs/server): applications for a vehicle tag. awax316b looks the
 * registration mark up in the vehicle register, refuses one that already holds a tag, checks the
 * owner's e-mail characters or mobile digits and sends a one-time password to that contact;
 * awax316c checks that password; awax300c files the application of a verified contact, and
 * with a photo of the vehicle registration document attaches it (result code 4: to be paid);
 * awax301 gives what is to be paid for such an application (a tag costs TAG_PRICE); awax302a the
 * methods a tag can be paid with; awax303 the payment order of an application waiting for payment (paid when
 * the user completes it, PaymentHandlers.complete), awax304 its result, which marks a paid application so;
 * awax305 the receipt of a paid application (a PDF, encrypted), awax306 sends it to an e-mail address.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;

final class ApplyTagHandlers {
    static final java.math.BigDecimal TAG_PRICE = new java.math.BigDecimal("130.00");

    static void register(BackendServer server) {
        server.on("TSP/awax316b_request_full_info_by_vrm", Auth.API, false, ApplyTagHandlers::fullInfoByVrm);
        server.on("TSP/awax316c_validate_vtt_application_otp", Auth.API, false, ApplyTagHandlers::validateOtp);
        server.on("TSP/awax300c_check_application_status", Auth.API, false, ApplyTagHandlers::apply);
        server.on("TSP/awax301_request_vtt_payment_detail_decimal", Auth.API, false, ApplyTagHandlers::paymentDetail);
        server.on("TSP/awax302a_request_vtt_payment_method_list_warning_msg", Auth.API, false, ApplyTagHandlers::paymentMethods);
        server.on("TSP/awax303_create_vtt_payment", Auth.API, false, ApplyTagHandlers::createPayment);
        server.on("TSP/awax304_request_payment_result_decimal", Auth.API, false, ApplyTagHandlers::paymentResult);
        server.on("TSP/awax305_request_payment_receipt", Auth.API, false, ApplyTagHandlers::receipt);
        server.on("TSP/awax306_send_receipt_to_email", Auth.API, false, ApplyTagHandlers::sendReceipt);
    }

    static JsonObject fullInfoByVrm(Call c) {
        String vrm = c.str("vrm").trim().toUpperCase();
        for (JsonElement a : c.store.list("accounts"))
            for (JsonElement v : Store.list(a.getAsJsonObject(), "vehicles"))
                if (Store.str(v.getAsJsonObject(), "vrm").equalsIgnoreCase(vrm))
                    return Call.envelope(true, -10006, "The vehicle " + vrm + " already has a tag.");
        JsonObject registered = null;
        for (JsonElement r : c.store.list("vehicle_register"))
            if (Store.str(r.getAsJsonObject(), "vrm").equalsIgnoreCase(vrm)) registered = r.getAsJsonObject();
        if (registered == null) return Call.fail(-31001, "No vehicle with the registration mark " + vrm + " is registered.");
        String email = Store.str(registered, "owner_email"), phone = Store.str(registered, "owner_phone");
        String emailChars = c.str("email_address"), phoneDigits = c.str("phone_number");
        boolean byEmail = !emailChars.isEmpty();
        boolean proved = byEmail
            ? email.length() >= 6 && email.substring(1, 6).equalsIgnoreCase(emailChars)
            : phoneDigits.length() == 4 && phone.endsWith(phoneDigits);
        if (!proved) return Call.fail(-31002, "The owner's details do not match the vehicle " + vrm + ".");
        Store.Otp otp = new Store.Otp("VT" + (100000 + Crypto.RANDOM.nextInt(900000)), byEmail ? "T07" : "T08", vrm, byEmail ? email : phone);
        otp.code = String.format("%06d", Crypto.RANDOM.nextInt(1_000_000));
        otp.expires = Instant.now().plusSeconds(Store.OTP_VALID_SECONDS);
        otp.resendAt = Instant.now().plusSeconds(Store.OTP_RESEND_SECONDS);
        c.store.otps.put(otp.ref, otp);
        c.server.otpSent(otp.contact, otp.code, otp.ref);
        JsonObject vehicleClass = c.store.vehicleClass(registered.get("class_id").getAsInt());
        JsonObject out = Call.ok();
        out.addProperty("ref_id", c.enc(otp.ref));
        out.addProperty("otp_valid_second", String.valueOf(Store.OTP_VALID_SECONDS));
        out.addProperty("otp_expire_time", Store.stamp(otp.expires));
        out.addProperty("email_address", byEmail ? email.charAt(0) + "*****" + email.substring(6) : "");
        out.addProperty("phone_number", byEmail ? "" : "****" + phone.substring(phone.length() - 4));
        out.add("veh_class_id", registered.get("class_id"));
        out.addProperty("veh_class_display", Store.str(vehicleClass, "en"));
        return out;
    }

    /** The one-time password of the owner's contact (purpose T07 e-mail, T08 mobile). */
    static JsonObject validateOtp(Call c) {
        Store.Otp otp = c.store.otps.get(c.str("ref_id"));
        if (otp == null || !otp.purpose.equals(c.str("purpose_code")) || !otp.account.equalsIgnoreCase(c.str("vrm").trim()))
            return Call.fail(-10007, "Please request a new code.");
        if (Instant.now().isAfter(otp.expires)) return Call.fail(-10007, "The code has expired. Please request a new one.");
        if (!otp.code.equals(c.str("otp_verification_code").trim())) return Call.fail(-10007, "Incorrect code. Please try again.");
        otp.verified = true;
        return Call.ok();
    }

    /** Files the application of a vehicle whose owner's contact is verified; answers its reference. */
    static JsonObject apply(Call c) {
        if (!c.str("image").isEmpty()) return attachDocument(c);
        Store.Otp otp = c.store.otps.get(c.str("ref_no"));
        String vrm = c.str("vrm").trim().toUpperCase();
        if (otp == null || !otp.verified || !otp.account.equalsIgnoreCase(vrm)) return Call.fail(-10007, "Please verify the owner's contact first.");
        JsonObject registered = null;
        for (JsonElement r : c.store.list("vehicle_register"))
            if (Store.str(r.getAsJsonObject(), "vrm").equalsIgnoreCase(vrm)) registered = r.getAsJsonObject();
        if (!c.store.seed.has("tag_applications")) c.store.seed.add("tag_applications", new com.google.gson.JsonArray());
        JsonObject application = new JsonObject();
        application.addProperty("ref_no", "AP" + otp.ref.substring(2));
        application.addProperty("vrm", vrm);
        application.addProperty("owner_name", c.str("owner_name"));
        application.add("class_id", registered.get("class_id"));
        application.addProperty("status", "verified");
        c.store.seed.getAsJsonArray("tag_applications").add(application);
        c.store.otps.remove(otp.ref);
        JsonObject out = Call.ok();
        out.add("ref_no", application.get("ref_no"));
        out.add("veh_class_id", registered.get("class_id"));
        out.addProperty("veh_class_display", Store.str(c.store.vehicleClass(registered.get("class_id").getAsInt()), "en"));
        out.addProperty("able_create_designated_acct", true);
        return out;
    }

    /** The vehicle registration document of a filed application (its reference is AP + the one-time password's). */
    static JsonObject attachDocument(Call c) {
        String ref = c.str("ref_no");
        JsonObject application = application(c, ref.length() > 2 ? "AP" + ref.substring(2) : "");
        if (application == null) return Call.fail(-10007, "Please verify the owner's contact first.");
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(c.str("image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length < 4) return Call.fail(-51000, "The document could not be read.");
        application.addProperty("document_name", c.str("file_name"));
        application.addProperty("document_bytes", image.length);
        application.addProperty("status", "to_pay");
        JsonObject out = Call.envelope(true, 4, "Please pay for the tag.");
        out.add("ref_no", application.get("ref_no"));
        out.add("veh_class_id", application.get("class_id"));
        out.addProperty("veh_class_display", Store.str(c.store.vehicleClass(application.get("class_id").getAsInt()), "en"));
        out.addProperty("able_create_designated_acct", true);
        return out;
    }

    static JsonObject application(Call c, String refNo) {
        if (!c.store.seed.has("tag_applications")) return null;
        for (JsonElement a : c.store.list("tag_applications"))
            if (Store.str(a.getAsJsonObject(), "ref_no").equals(refNo)) return a.getAsJsonObject();
        return null;
    }

    static JsonObject paymentDetail(Call c) {
        JsonObject application = application(c, c.str("ref_no"));
        if (application == null) return Call.fail(-31003, "No application with the reference " + c.str("ref_no") + ".");
        if (!Store.str(application, "status").equals("to_pay")) return Call.fail(-31004, "The application " + c.str("ref_no") + " is not waiting for payment.");
        JsonObject out = Call.ok();
        out.addProperty("vehicle_class", Store.str(c.store.vehicleClass(application.get("class_id").getAsInt()), "en"));
        out.add("vrm", application.get("vrm"));
        out.addProperty("vtt_price", TAG_PRICE);
        return out;
    }

    static JsonObject paymentMethods(Call c) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        String[][] methods = {{"visa_mastercard", "Visa / Mastercard"}, {"fps", "FPS"}};
        for (String[] m : methods) {
            JsonObject method = new JsonObject();
            method.addProperty("channel", c.str("channel"));
            method.addProperty("method", m[0]);
            method.addProperty("display_name_en", m[1]);
            method.addProperty("display_name_tc", m[1]);
            method.addProperty("display_name_sc", m[1]);
            list.add(method);
        }
        JsonObject out = Call.ok();
        out.addProperty("payment_method_list", list.toString());
        return out;
    }

    /** An unpaid order of the application's tag price; its page (or QR code for FPS) as PaymentHandlers draws it. */
    static JsonObject createPayment(Call c) throws Exception {
        JsonObject application = application(c, c.str("ref_no"));
        if (application == null || !Store.str(application, "status").equals("to_pay"))
            return Call.fail(-31004, "The application " + c.str("ref_no") + " is not waiting for payment.");
        if (c.str("amount").isEmpty() || TAG_PRICE.compareTo(new java.math.BigDecimal(c.str("amount"))) != 0)
            return Call.fail(-9002, "The amount does not match the tag's price.");
        if (!c.store.seed.has("payment_orders")) c.store.seed.add("payment_orders", new com.google.gson.JsonArray());
        com.google.gson.JsonArray orders = c.store.list("payment_orders");
        String billingNo = "T" + Store.str(application, "ref_no") + "-" + (orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("billing_no", billingNo);
        order.add("transaction_ids", new com.google.gson.JsonArray());
        order.add("ref_no", application.get("ref_no"));
        order.addProperty("payment_method", c.str("payment_method"));
        order.addProperty("payment_result", "pending");
        order.addProperty("redirect", c.str("redirect_url_link_on_successful"));
        orders.add(order);
        String method = c.str("payment_method");
        JsonObject out = Call.ok();
        out.addProperty("request_payment_id", billingNo);
        out.addProperty("display_request_payment_id", billingNo);
        out.addProperty("payment_display_method", method);
        out.addProperty("payment_display_value", method.equals("fps")
            ? PaymentHandlers.qrImage("https://pay.stand-in.invalid/qr?billing_no=" + billingNo)
            : "https://pay.stand-in.invalid/pay?billing_no=" + billingNo);
        out.addProperty("amount", TAG_PRICE);
        return out;
    }

    /** The order's result (pending until the user completes it) with the application it pays for. */
    static JsonObject paymentResult(Call c) {
        if (c.store.seed.has("payment_orders"))
            for (JsonElement o : c.store.list("payment_orders")) {
                JsonObject order = o.getAsJsonObject();
                if (!Store.str(order, "billing_no").equals(c.str("request_payment_id"))) continue;
                JsonObject application = application(c, Store.str(order, "ref_no"));
                String result = Store.str(order, "payment_result");
                if (result.equals("successful")) application.addProperty("status", "paid");
                JsonObject out = Call.ok();
                out.addProperty("vtt_price", TAG_PRICE);
                out.add("vrm", application.get("vrm"));
                out.addProperty("vehicle_class", Store.str(c.store.vehicleClass(application.get("class_id").getAsInt()), "en"));
                out.addProperty("total_amount", TAG_PRICE);
                out.addProperty("vtt_send_date", java.time.LocalDate.now().plusDays(7).toString());
                out.add("ref_no", application.get("ref_no"));
                out.addProperty("payment_result", result);
                return out;
            }
        return Call.fail(-13001, "No such payment");
    }

    /** A paid application by the receipt requests' vc_reference_no; null for any other. */
    static JsonObject paidApplication(Call c) {
        JsonObject application = application(c, c.str("vc_reference_no"));
        return application != null && Store.str(application, "status").equals("paid") ? application : null;
    }

    /** The receipt of a paid application as a one-page PDF (Base64, encrypted with the request's key). */
    static JsonObject receipt(Call c) {
        JsonObject application = paidApplication(c);
        if (application == null) return Call.fail(-31006, "No paid application with the reference " + c.str("vc_reference_no") + ".");
        String text = "Receipt " + Store.str(application, "ref_no") + " " + Store.str(application, "vrm") + " HK$ " + TAG_PRICE;
        String stream = "BT /F1 14 Tf 40 760 Td (" + text + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
            + "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
            + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        JsonObject out = Call.ok();
        out.addProperty("receipt_file", c.enc(java.util.Base64.getEncoder().encodeToString(pdf.getBytes(java.nio.charset.StandardCharsets.US_ASCII))));
        out.addProperty("file_name", "Receipt-" + Store.str(application, "ref_no") + ".pdf");
        return out;
    }

    /** Sends a paid application's receipt to the (decrypted) e-mail address; the application keeps where it went. */
    static JsonObject sendReceipt(Call c) {
        JsonObject application = paidApplication(c);
        if (application == null) return Call.fail(-31006, "No paid application with the reference " + c.str("vc_reference_no") + ".");
        String email = c.str("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Call.fail(-31007, "Please enter a valid e-mail address.");
        application.addProperty("receipt_sent_to", email);
        return Call.ok();
    }
}
