/*
 * Backend stand-in (stubs/server): the account's personal data as the preference screens
 * read and change it (iwax058, iwax059a).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;

final class PreferenceHandlers {
    private static final String[] PROFILE = {"last_name", "first_name", "address_1", "address_2", "district", "region",
        "business_name", "br_number", "bureau_department_name", "division"};

    static void register(BackendServer server) {
        server.on("AMGT/iwax058_retrieve_account_data", Auth.SESSION, true, PreferenceHandlers::accountData);
        server.on("AMGT/iwax059a_update_account_data", Auth.SESSION, true, PreferenceHandlers::updateAccountData);
    }

    static JsonObject accountData(Call c) {
        JsonObject out = Call.ok(), profile = profile(c.account);
        for (String field : PROFILE) out.addProperty(field, Store.str(profile, field));
        out.addProperty("phone_number", Store.str(c.account, "phone"));
        out.addProperty("email", Store.str(c.account, "email"));
        out.addProperty("login_name", Store.str(c.account, "login_name"));
        return out;
    }

    /** Saves the sent fields; a new phone number or email needs the OTP sent to it, verified (iwax071a). */
    static JsonObject updateAccountData(Call c) {
        String phone = c.str("phone_number"), email = c.str("email");
        if (!phone.isEmpty() && !phone.equals(Store.str(c.account, "phone")) && !verified(c, c.str("ref_id_verify_mobile"), phone))
            return Call.fail(-10021, "Please verify the new mobile number.");
        if (!email.isEmpty() && !email.equalsIgnoreCase(Store.str(c.account, "email")) && !verified(c, c.str("ref_id_verify_email"), email))
            return Call.fail(-10022, "Please verify the new email address.");
        JsonObject profile = profile(c.account);
        for (String field : PROFILE) if (c.body.has(field)) profile.addProperty(field, c.str(field));
        if (!phone.isEmpty()) c.account.addProperty("phone", phone);
        if (!email.isEmpty()) c.account.addProperty("email", email);
        return Call.ok();
    }

    private static boolean verified(Call c, String ref, String contact) {
        Store.Otp otp = c.store.otps.get(ref);
        return otp != null && otp.verified && otp.contact.equalsIgnoreCase(contact);
    }

    private static JsonObject profile(JsonObject account) {
        if (!account.has("profile")) account.add("profile", new JsonObject());
        return account.getAsJsonObject("profile");
    }
}
