/*
 * Backend stand-in (stubs/server): log in and out (iwax005d, iwax006), the account summary
 * (iwax009b), the virtual-account login (iwax007, iwax008a), OTPs (iwax069a/070a/071a), forgotten
 * username and password (iwax116-118, iwax120) and the password change (iwax010a, before login or from the profile).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.List;
import java.util.Set;

final class AccountHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax005d_account_login", Auth.API, false, AccountHandlers::login);
        server.on("AMGT/iwax006_account_logout", Auth.SESSION, true, AccountHandlers::logout);
        server.on("AMGT/iwax009b_retrieve_account_summary_decimal_with_num_of_special_billing", Auth.SESSION, false, AccountHandlers::summary);
        server.on("AMGT/iwax007_virtual_account_login", Auth.API, true, AccountHandlers::virtualAccountLogin);
        server.on("AMGT/iwax008a_virtual_account_login_select_account", Auth.API, true, AccountHandlers::selectVirtualAccount);
        server.on("AMGT/iwax069a_request_send_otp_message", Auth.API, true, AccountHandlers::sendOtp);
        server.on("AMGT/iwax070a_request_resend_otp_message", Auth.API, true, AccountHandlers::resendOtp);
        server.on("AMGT/iwax071a_validate_otp", Auth.API, true, AccountHandlers::validateOtp);
        server.on("AMGT/iwax116_request_forgot_username", Auth.API, true, AccountHandlers::forgotUsername);
        server.on("AMGT/iwax117_request_forgot_password", Auth.API, false, AccountHandlers::forgotPassword);
        server.on("AMGT/iwax118_Verify_forgot_password", Auth.API, false, AccountHandlers::verifyForgotPassword);
        server.on("AMGT/iwax120_confirm_reset_password", Auth.API, false, AccountHandlers::confirmResetPassword);
        server.on("AMGT/iwax010a_update_account_password", Auth.API, true, AccountHandlers::updatePassword);
    }

    private static final Set<String> OUTSTANDING = Set.of("Outstanding", "Overdue");
    private static final Set<String> PASSWORD_PURPOSES = Set.of("F03", "F04");

    static JsonObject login(Call c) {
        String loginId = c.str("login_id"), password = c.str("password");
        if (loginId.isEmpty() || password.isEmpty()) return Call.fail(-10011, "Please enter your username and password.");
        String captchaError = CaptchaHandlers.check(c, c.str("captcha_id"), c.str("captcha_text"), true);
        if (captchaError != null) return Call.fail(-10004, captchaError);
        JsonObject account = c.store.accountByLogin(loginId);
        if (account == null || !Crypto.passwordMatches(password, Store.str(account, "password")))
            return Call.fail(-10005, "Incorrect username or password.");
        if (account.has("closed")) return Call.fail(-10005, "This account has been closed.");
        return session(c, account);
    }

    /** Opens a session: session and refresh tokens with the account's login data. */
    static JsonObject session(Call c, JsonObject account) {
        String id = Store.str(account, "account_id");
        String refresh = Crypto.randomHex(24);
        c.store.refreshTokens.put(refresh, id);
        account.addProperty("last_login_datetime", Store.stamp(Instant.now()));
        JsonObject out = Call.ok();
        out.addProperty("access_token", c.store.issueToken(id, Store.SESSION_SECONDS));
        out.addProperty("refresh_token", refresh);
        out.addProperty("access_token_exipry_datetime", Store.stamp(Instant.now().plusSeconds(Store.SESSION_SECONDS)));
        out.addProperty("account_id", id);
        out.addProperty("user_display_name", Store.str(account, "display_name"));
        out.addProperty("account_type", Store.str(account, "type_name"));
        out.add("account_type_id", account.get("type_id"));
        out.add("account_status_id", account.get("status_id"));
        out.add("account_channel_id", account.get("channel_id"));
        out.add("is_permanent_account", account.get("permanent"));
        return out;
    }

    static JsonObject logout(Call c) {
        if (!c.str("account_id").isEmpty() && !c.str("account_id").equals(c.accountId()))
            return Call.fail(-10009, "The account does not match the session.");
        c.store.endSession(c.bearer, c.accountId());
        return Call.ok();
    }

    /** Balance, vehicle count and toll counts computed from the account's state. */
    static JsonObject summary(Call c) {
        JsonObject a = c.account;
        BigDecimal owed = BigDecimal.ZERO;
        int outstanding = 0, overdue = 0;
        for (JsonElement t : Store.list(a, "transactions")) {
            String status = Store.str(t.getAsJsonObject(), "transaction_status");
            if (OUTSTANDING.contains(status)) {
                outstanding++;
                owed = owed.add(t.getAsJsonObject().get("toll_amount").getAsBigDecimal());
            }
            if (status.equals("Overdue")) overdue++;
        }
        boolean unread = false;
        for (JsonElement t : Store.list(a, "toasts")) unread |= !t.getAsJsonObject().get("is_message_read").getAsBoolean();
        JsonObject out = Call.ok();
        out.addProperty("display_name", Store.str(a, "display_name"));
        out.addProperty("num_of_vehicle", Store.list(a, "vehicles").size());
        out.add("account_balance", a.get("balance"));
        out.addProperty("transaction_balance", owed);
        out.add("account_status_code", a.get("status_id"));
        out.add("account_type_code", a.get("type_id"));
        out.addProperty("is_pending_transfer_ownership", "N");
        out.addProperty("last_login_datetime", Store.str(a, "last_login_datetime"));
        out.add("vc_dsva_acct_id", a.get("dsva_acct_id"));
        out.addProperty("temp_account_remove_date", "");
        out.add("dc_dsva_acc_bal", a.get("dsva_balance"));
        out.add("is_permanent_account", a.get("permanent"));
        out.addProperty("has_unread_notification", unread);
        out.addProperty("num_of_overdue_toll", overdue);
        out.addProperty("num_of_outstanding_toll", outstanding);
        out.addProperty("num_of_special_billing", Store.list(a, "special_billings").size());
        ProfileHandlers.addVirtualAccountLink(a, out);
        return out;
    }

    /** The accounts holding this vehicle whose contact matches, encrypted as account_list. */
    static JsonObject virtualAccountLogin(Call c) {
        String contact = c.str("phone_number").isEmpty() ? c.str("email") : c.str("phone_number");
        JsonArray list = new JsonArray();
        for (JsonObject a : c.store.accountsWithVehicle(c.str("vrm"))) {
            if (!Store.hasContact(a, contact)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("account_id", Store.str(a, "account_id"));
            item.addProperty("create_date", Store.str(a, "create_date"));
            item.addProperty("account_status", Store.str(a, "status_id").equals("1") ? "Active" : "Inactive");
            item.addProperty("vrm", Store.plate(c.str("vrm")));
            list.add(item);
        }
        if (list.isEmpty()) return Call.fail(-10009, "No account matches this vehicle and contact.");
        JsonObject out = Call.ok();
        out.addProperty("account_list", c.enc(list));
        return out;
    }

    static JsonObject selectVirtualAccount(Call c) {
        String captchaError = CaptchaHandlers.check(c, c.str("captcha_id"), c.str("captcha_text"), true);
        if (captchaError != null) return Call.fail(-10004, captchaError);
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null || !c.store.accountsWithVehicle(c.str("vrm")).contains(account))
            return Call.fail(-10009, "No account matches this vehicle.");
        // The code went to the contact that the vehicle's accounts share: the account picked must hold it.
        Store.Otp otp = c.store.otps.get(c.str("otp_ref_id"));
        String otpError = otp != null && !Store.hasContact(account, otp.contact) ? "Please request a new code."
            : useOtp(c, c.str("otp_ref_id"), c.str("otp_code"), "");
        return otpError != null ? Call.fail(-10007, otpError) : session(c, account);
    }

    /**
     * Sends a code to the mailbox (purposes ending in an odd digit, such as T05) or the phone the purpose
     * names, else to the one given; with an account id that contact must be the account's.
     */
    static JsonObject sendOtp(Call c) {
        String purpose = c.str("purpose_code");
        boolean toMailbox = !purpose.isEmpty() && (purpose.charAt(purpose.length() - 1) - '0') % 2 == 1;
        String first = c.str(toMailbox ? "email_address" : "phone_number"), other = c.str(toMailbox ? "phone_number" : "email_address");
        String contact = first.isEmpty() ? other : first;
        if (contact.isEmpty()) return Call.fail(-10012, "Please enter your mobile number or email address.");
        String accountId = c.str("account_id");
        if (!accountId.isEmpty() && !Store.hasContact(c.store.account(accountId), contact))
            return Call.fail(-10009, "This contact is not registered with the account.");
        for (Store.Otp previous : c.store.otps.values())
            if (previous.contact.equals(contact) && previous.purpose.equals(c.str("purpose_code")) && Instant.now().isBefore(previous.resendAt))
                return tooSoon(previous);
        Store.Otp otp = new Store.Otp(randomRef(), c.str("purpose_code"), accountId, contact);
        c.store.otps.put(otp.ref, otp);
        return sent(c, otp);
    }

    static JsonObject resendOtp(Call c) {
        Store.Otp otp = c.store.otps.get(c.str("ref_id"));
        if (otp == null) return Call.fail(-10007, "Please request a new code.");
        return Instant.now().isBefore(otp.resendAt) ? tooSoon(otp) : sent(c, otp);
    }

    /** The app shows the message of result_code -10006 and stays on the screen. */
    private static JsonObject tooSoon(Store.Otp otp) {
        long wait = Math.max(1, otp.resendAt.getEpochSecond() - Instant.now().getEpochSecond());
        return Call.envelope(true, -10006, "Please wait " + wait + " seconds before requesting another code.");
    }

    private static JsonObject sent(Call c, Store.Otp otp) {
        otp.code = String.format("%06d", Crypto.RANDOM.nextInt(1_000_000));
        otp.expires = Instant.now().plusSeconds(Store.OTP_VALID_SECONDS);
        otp.resendAt = Instant.now().plusSeconds(Store.OTP_RESEND_SECONDS);
        otp.verified = false;
        c.server.otpSent(otp.contact, otp.code, otp.ref);
        JsonObject out = Call.ok();
        out.addProperty("ref_id", c.enc(otp.ref));
        out.addProperty("otp_valid_second", String.valueOf(Store.OTP_VALID_SECONDS));
        out.addProperty("otp_expire_time", Store.stamp(otp.expires));
        out.addProperty("otp_resend_second", String.valueOf(Store.OTP_RESEND_SECONDS));
        return out;
    }

    private static String randomRef() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder ref = new StringBuilder();
        for (int i = 0; i < 4; i++) ref.append(letters.charAt(Crypto.RANDOM.nextInt(letters.length())));
        return ref.toString();
    }

    /** null when the code is right for the ref (and the account, when one is named); else the message. */
    private static String otpError(Call c, String ref, String code, String accountId) {
        Store.Otp otp = c.store.otps.get(ref);
        if (otp == null || otp.code == null) return "Please request a new code.";
        if (!accountId.isEmpty() && !otp.account.equals(accountId)) return "Please request a new code.";
        if (Instant.now().isAfter(otp.expires)) return "The code has expired. Please request a new one.";
        return otp.code.equals(code.trim()) ? null : "Incorrect code. Please try again.";
    }

    static String useOtp(Call c, String ref, String code, String accountId) {
        String error = otpError(c, ref, code, accountId);
        if (error == null) c.store.otps.remove(ref);
        return error;
    }

    /** Checks the code; for a forgotten username it answers with the login name. */
    static JsonObject validateOtp(Call c) {
        String ref = c.str("ref_id");
        String error = otpError(c, ref, c.str("otp_verification_code"), c.str("account_id"));
        Store.Otp otp = c.store.otps.get(ref);
        if (error == null && !otp.purpose.equals(c.str("purpose_code"))) error = "Please request a new code.";
        if (error != null) return Call.fail(-10007, error);
        otp.verified = true;
        JsonObject out = Call.ok();
        if (otp.purpose.startsWith("F0") && !PASSWORD_PURPOSES.contains(otp.purpose))
            out.addProperty("user_login_name", c.enc(Store.str(c.store.account(otp.account), "login_name")));
        return out;
    }

    /** Finds the account by the account id given (in input_account_id, else in vrm) or by a vehicle's mark, and checks the contact. */
    static JsonObject forgotUsername(Call c) {
        JsonObject account = c.store.account(c.str("input_account_id").isEmpty() ? c.str("vrm") : c.str("input_account_id"));
        List<JsonObject> byVehicle = c.store.accountsWithVehicle(c.str("vrm"));
        return recovery(c, account == null && !byVehicle.isEmpty() ? byVehicle.get(0) : account);
    }

    static JsonObject forgotPassword(Call c) {
        return recovery(c, c.store.accountByLogin(c.str("login_id")));
    }

    /** valid "true" with the account's contacts (encrypted) when the contact given is the account's. */
    private static JsonObject recovery(Call c, JsonObject account) {
        String contact = c.str("phone").isEmpty() ? c.str("email") : c.str("phone");
        if (account == null || !Store.hasContact(account, contact))
            return Call.fail(-10009, "The details do not match our records.");
        JsonObject out = Call.ok();
        out.addProperty("account_id", Store.str(account, "account_id"));
        out.addProperty("valid", "true");
        out.addProperty("email", c.enc(Store.str(account, "email")));
        out.addProperty("phone", c.enc(Store.str(account, "phone")));
        return out;
    }

    /** The token of a password reset is the ref of a verified forgotten-password OTP of that account. */
    private static Store.Otp resetToken(Call c) {
        Store.Otp otp = c.store.otps.get(c.str("token"));
        boolean valid = otp != null && otp.verified && PASSWORD_PURPOSES.contains(otp.purpose)
            && otp.account.equals(c.str("account_id")) && Instant.now().isBefore(otp.expires);
        return valid ? otp : null;
    }

    static JsonObject verifyForgotPassword(Call c) {
        if (resetToken(c) == null) return Call.fail(-10007, "The reset link is no longer valid.");
        return recovery(c, c.store.account(c.str("account_id")));
    }

    static JsonObject confirmResetPassword(Call c) {
        Store.Otp otp = resetToken(c);
        if (otp == null) return Call.fail(-10007, "The reset link is no longer valid.");
        if (c.str("password").isEmpty()) return Call.fail(-10011, "Please enter a new password.");
        c.store.otps.remove(otp.ref);
        c.store.account(otp.account).addProperty("password", Crypto.hashPassword(c.str("password")));
        return Call.ok();
    }

    /** A new password, with the captcha and an OTP sent for this account. */
    static JsonObject updatePassword(Call c) {
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null) return Call.fail(-10009, "The account was not found.");
        if (c.str("password_new").isEmpty()) return Call.fail(-10011, "Please enter a new password.");
        // Logged in (the profile's change), the OTP alone proves the user; before login the captcha too.
        String captchaError = c.account != null ? null : CaptchaHandlers.check(c, c.str("captcha_id"), c.str("captcha_text"), true);
        if (captchaError != null) return Call.fail(-10004, captchaError);
        String otpError = useOtp(c, c.str("otp_ref_id"), c.str("otp_code"), c.str("account_id"));
        if (otpError != null) return Call.fail(-10007, otpError);
        account.addProperty("password", Crypto.hashPassword(c.str("password_new")));
        return Call.ok();
    }
}
