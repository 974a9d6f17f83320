/*
 * Backend stand-in (stubs/server), sign-up: the login name check (iwax092), a personal, company or
 * other account (iwax001c) and a government account (iwax004a). A new account is added to the
 * stand-in's accounts, so it logs in (iwax005d) like a seeded one; its contact must carry an OTP
 * validated for it (iwax069a/071a). A sign-up from a tag application (its ref_no) links that tag to the new account.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import backend.BackendServer.Auth;
import java.time.LocalDate;

final class SignupHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax092_verify_account_login_name", Auth.API, false, SignupHandlers::verifyLoginName);
        server.on("AMGT/iwax001c_create_temporary_customer_account_with_dalletro", Auth.API, true, SignupHandlers::create);
        server.on("AMGT/iwax004a_create_government_account", Auth.API, true, SignupHandlers::create);
    }

    private static final String[] TYPE_NAMES = {"", "Personal", "Company", "Designated vehicle", "Driver", "Government",
        "Government sub-login", "Toll tag", "Virtual", "Other"};

    /** A taken name fails with up to three free names made from it. */
    static JsonObject verifyLoginName(Call c) {
        String name = c.str("login_name").trim();
        String error = loginNameError(c.store, name);
        if (error == null) return Call.ok();
        JsonObject out = Call.fail(-14002, error);
        JsonArray suggested = new JsonArray();
        for (int n = 1; suggested.size() < 3 && c.store.accountByLogin(name) != null; n++)
            if (c.store.accountByLogin(name + n) == null) suggested.add(name + n);
        out.add("suggested_names", suggested);
        return out;
    }

    private static String loginNameError(Store store, String name) {
        if (!name.matches("(?=.*\\d)(?=.*[A-Za-z])[\\dA-Za-z]{10,30}")) return "The username must be 10 to 30 letters and digits.";
        return store.accountByLogin(name) == null ? null : "This username is already taken.";
    }

    /** Checks the form as the app's rules do, the captcha and each contact's OTP, then opens the new account's session. */
    static JsonObject create(Call c) {
        String name = c.str("login_name").trim(), password = c.str("password");
        String nameError = loginNameError(c.store, name);
        if (nameError != null) return Call.fail(-14002, nameError);
        if (!password.matches("(?=.*\\d)(?=.*[A-Z])(?=.*[a-z]).{10,30}"))
            return Call.fail(-14003, "The password must be 10 to 30 characters with upper and lower case letters and digits.");
        String displayName = c.str("display_name").isEmpty() ? c.str("first_name") : c.str("display_name");
        if (!c.str("business_name").isEmpty()) displayName = c.str("business_name");
        if (displayName.isEmpty()) return Call.fail(-14004, "Please enter the name.");
        String phone = c.str("phone_number"), email = c.str("email");
        if (phone.isEmpty() && email.isEmpty()) return Call.fail(-10012, "Please enter your mobile number or email address.");
        String otpError = otpError(c, phone, "otp_code_verify_mobile", "ref_id_verify_mobile");
        if (otpError == null) otpError = otpError(c, email, "otp_code_verify_email", "ref_id_verify_email");
        if (otpError != null) return Call.fail(-10007, otpError);
        if (!c.str("captcha_id").isEmpty()) {
            String captchaError = CaptchaHandlers.check(c, c.str("captcha_id"), c.str("captcha_text"), true);
            if (captchaError != null) return Call.fail(-10004, captchaError);
        }
        int type = parseType(c.str("account_type"));
        JsonObject account = new JsonObject();
        account.addProperty("account_id", String.valueOf(10000001 + c.store.list("accounts").size() * 7));
        account.addProperty("login_name", name);
        account.addProperty("password", Crypto.hashPassword(password));
        account.addProperty("type_id", type);
        account.addProperty("type_name", TYPE_NAMES[type]);
        account.addProperty("status_id", 1);
        account.addProperty("channel_id", 1);
        account.addProperty("permanent", 1);
        account.addProperty("display_name", displayName);
        account.addProperty("email", email);
        account.addProperty("phone", phone);
        account.addProperty("create_date", LocalDate.now().toString());
        account.addProperty("balance", 0);
        account.addProperty("dsva_acct_id", "");
        account.addProperty("dsva_balance", 0);
        for (String field : new String[] {"bureau_department_name", "division"})
            if (!c.str(field).isEmpty()) account.addProperty(field, c.str(field));
        c.store.list("accounts").add(account);
        JsonObject application = AssociateTagHandlers.linkable(c, c.str("ref_no"));
        if (application != null) AssociateTagHandlers.link(application, account);
        c.store.otps.values().removeIf(otp -> otp.verified && (otp.contact.equalsIgnoreCase(phone) || otp.contact.equalsIgnoreCase(email)));
        JsonObject out = AccountHandlers.session(c, account);
        out.addProperty("ref_id", "S" + Store.str(account, "account_id"));
        return out;
    }

    private static int parseType(String text) {
        try {
            int type = Integer.parseInt(text.trim());
            return type > 0 && type < TYPE_NAMES.length ? type : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** null when the contact is not given, or its OTP (by the ref given, else the contact's) was validated for it with this code; else the message. */
    private static String otpError(Call c, String contact, String codeField, String refField) {
        if (contact.isEmpty()) return null;
        Store.Otp otp = c.store.otps.get(c.str(refField));
        if (c.str(refField).isEmpty())
            for (Store.Otp sent : c.store.otps.values()) if (sent.verified && sent.contact.equalsIgnoreCase(contact)) otp = sent;
        if (otp == null || !otp.verified || !otp.contact.equalsIgnoreCase(contact) || !c.str(codeField).trim().equals(otp.code))
            return "Please verify your contact with the code sent to it.";
        return null;
    }
}
