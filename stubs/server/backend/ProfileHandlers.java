/*
 * Backend stand-in (stubs/server), area D: the profile's settings (part P13): the telephone PIN
 * (iwax011a), a virtual account's link to the account of its vehicle (iwax009b's rvo fields, iwax172).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class ProfileHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax011a_update_account_pin", Auth.SESSION, true, ProfileHandlers::updatePin);
        server.on("AMGT/iwax172_rvo_disassociate_vehicle", Auth.SESSION, true, ProfileHandlers::disassociateVehicle);
    }

    private static final String[] RVO = {"associated_account", "associated_account_display_name", "vrm", "vehicle_class"};

    /** A virtual account's summary names the account its vehicle is associated with, while the link stands. */
    static void addVirtualAccountLink(JsonObject account, JsonObject summary) {
        if (!account.has("rvo")) return;
        for (String field : RVO) summary.addProperty("rvo_" + field, Store.str(account.getAsJsonObject("rvo"), field));
    }

    /** Ends a virtual account's link: its summary then names no associated account. */
    static JsonObject disassociateVehicle(Call c) {
        if (!c.account.has("rvo") || Store.str(c.account.getAsJsonObject("rvo"), "associated_account").isEmpty())
            return Call.fail(-10009, "This vehicle is not associated with an account.");
        c.account.add("rvo", new JsonObject());
        return Call.ok();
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
