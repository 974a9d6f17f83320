/*
 * Backend stand-in (stubs/server): activating a toll tag (iwax013: its id and activation code,
 * from seed.json's toll_tags) and opening its pay-per-use account (iwax014a: the code again, the
 * captcha solved for it, the password, and each contact given with the OTP validated for it, iwax069a/071a).
 * The new account logs in with its account number as the username.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;

final class TagActivationHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax013_toll_tag_id_activation_code_validation", Auth.API, true, TagActivationHandlers::validate);
        server.on("AMGT/iwax014a_activate_toll_tag_account", Auth.API, true, TagActivationHandlers::activate);
    }

    static JsonObject validate(Call c) {
        JsonObject tag = tag(c.store, c.str("toll_tag_id"));
        String error = tagError(tag, c.str("activation_code"));
        return error == null ? Call.ok() : Call.fail(-13001, error);
    }

    static JsonObject activate(Call c) {
        JsonObject tag = tag(c.store, c.str("toll_tag_id"));
        String error = tagError(tag, c.str("activation_code"));
        if (error != null) return Call.fail(-13001, error);
        String captchaError = CaptchaHandlers.check(c, c.str("captcha_id"), c.str("captcha_text"), true);
        if (captchaError != null) return Call.fail(-10004, captchaError);
        String password = c.str("password");
        if (!password.matches("(?=.*\\d)(?=.*[A-Z])(?=.*[a-z]).{10,30}"))
            return Call.fail(-14003, "The password must be 10 to 30 characters with upper and lower case letters and digits.");
        String email = c.str("email"), phone = c.str("phone_number");
        boolean emailVerified = verified(c, email, "otp_code_verify_email", "ref_id_verify_email");
        boolean phoneVerified = verified(c, phone, "otp_code_verify_mobile", "ref_id_verify_mobile");
        if ((!email.isEmpty() || !phone.isEmpty()) && !emailVerified && !phoneVerified)
            return Call.fail(-10007, "Please verify your contact with the code sent to it.");
        String accountId = String.valueOf(10000001 + c.store.list("accounts").size() * 7);
        JsonObject account = new JsonObject();
        account.addProperty("account_id", accountId);
        account.addProperty("login_name", accountId);
        account.addProperty("password", Crypto.hashPassword(password));
        account.addProperty("type_id", 7);
        account.addProperty("type_name", "Toll tag");
        account.addProperty("status_id", 1);
        account.addProperty("channel_id", 1);
        account.addProperty("permanent", 1);
        account.addProperty("display_name", "Toll tag " + Store.str(tag, "toll_tag_id"));
        account.addProperty("email", emailVerified ? email : "");
        account.addProperty("phone", phoneVerified ? phone : "");
        account.addProperty("create_date", LocalDate.now().toString());
        account.addProperty("balance", 0);
        account.addProperty("dsva_acct_id", "");
        account.addProperty("dsva_balance", 0);
        c.store.list("accounts").add(account);
        tag.addProperty("account_id", accountId);
        c.store.otps.values().removeIf(otp -> otp.verified && (otp.contact.equalsIgnoreCase(phone) || otp.contact.equalsIgnoreCase(email)));
        JsonObject out = Call.ok();
        out.addProperty("account_id", accountId);
        out.addProperty("ref_id", "T" + accountId);
        int classId = tag.get("class_id").getAsInt();
        out.addProperty("tag_veh_class_id", classId);
        for (JsonElement vc : c.store.list("vehicle_classes"))
            if (vc.getAsJsonObject().get("id").getAsInt() == classId) out.addProperty("tag_veh_class", Store.str(vc.getAsJsonObject(), "en"));
        return out;
    }

    private static JsonObject tag(Store store, String tollTagId) {
        for (JsonElement t : store.list("toll_tags"))
            if (Store.str(t.getAsJsonObject(), "toll_tag_id").equalsIgnoreCase(tollTagId.trim())) return t.getAsJsonObject();
        return null;
    }

    /** null when the tag exists, is not yet activated and the code is its own (letters in any case); else the message. */
    private static String tagError(JsonObject tag, String code) {
        if (tag == null || !Store.str(tag, "activation_code").equalsIgnoreCase(code.trim()))
            return "The toll tag ID or the activation code is incorrect.";
        return Store.str(tag, "account_id").isEmpty() ? null : "This toll tag has already been activated.";
    }

    /** The contact is given and its OTP (by the ref sent) was validated for it with this code. */
    private static boolean verified(Call c, String contact, String codeField, String refField) {
        Store.Otp otp = c.store.otps.get(c.str(refField));
        return !contact.isEmpty() && otp != null && otp.verified && otp.contact.equalsIgnoreCase(contact)
            && c.str(codeField).trim().equals(otp.code);
    }
}
