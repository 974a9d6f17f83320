/*
 * Backend stand-in (stubs/server), area D: the profile's settings (part P13): the telephone PIN
 * (iwax011a).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class ProfileHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax011a_update_account_pin", Auth.SESSION, true, ProfileHandlers::updatePin);
    }

    /** A new telephone PIN of 8 digits, with an OTP sent for this account. */
    static JsonObject updatePin(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        if (!c.str("pin_new").matches("\\d{8}")) return Call.fail(-10011, "The PIN must be 8 digits.");
        String otpError = AccountHandlers.useOtp(c, c.str("otp_ref_id"), c.str("otp_code"), c.accountId());
        if (otpError != null) return Call.fail(-10007, otpError);
        c.account.addProperty("pin", Crypto.hashPassword(c.str("pin_new")));
        return Call.ok();
    }
}
