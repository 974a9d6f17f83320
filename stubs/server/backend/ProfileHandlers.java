/*
 * Backend stand-in (stubs/server): the profile's settings: the telephone PIN
 * (iwax011a), a virtual account's link to the account of its vehicle (iwax009b's rvo fields, iwax172),
 * closing the account (awax319's banks for the refund, iwax080a), the account types (iwax103) and a
 * virtual account's ownership transfer request (iwax081).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax011a_update_account_pin", Auth.SESSION, true, ProfileHandlers::updatePin);
        server.on("AMGT/iwax172_rvo_disassociate_vehicle", Auth.SESSION, true, ProfileHandlers::disassociateVehicle);
        server.on("TSP/awax319_get_bank_name_list", Auth.API, true, ProfileHandlers::banks);
        server.on("AMGT/iwax103_get_acct_type", Auth.SESSION, true, ProfileHandlers::accountTypes);
        server.on("AMGT/iwax080a_account_closure_request", Auth.SESSION, true, ProfileHandlers::closeAccount);
        server.on("AMGT/iwax081_virtual_account_transfer_ownership_request", Auth.SESSION, true, ProfileHandlers::transferOwnership);
    }

    /** The account types the accounts have (id and name), encrypted as account_type_list. */
    static JsonObject accountTypes(Call c) {
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : c.store.seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!seen.add(Store.str(a, "type_id"))) continue;
            JsonObject type = new JsonObject();
            type.add("ti_acct_type_id", a.get("type_id"));
            type.add("vc_acct_type_name_desc", a.get("type_name"));
            type.addProperty("dt_last_update_datetime", Store.str(a, "create_date"));
            list.add(type);
        }
        JsonObject out = Call.ok();
        out.addProperty("account_type_list", c.enc(list));
        return out;
    }

    /** The banks a refund can go to, as a JSON list of {bank_name}. */
    static JsonObject banks(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement name : c.store.seed.getAsJsonArray("banks")) {
            JsonObject bank = new JsonObject();
            bank.add("bank_name", name);
            list.add(bank);
        }
        JsonObject out = Call.ok();
        out.addProperty("bank_list", list.toString());
        return out;
    }

    /**
     * Closes the session's account unless a toll is outstanding or a stored-value balance remains; the
     * account's balance goes to the bank and account number given (sent in otp_ref_id and otp_code).
     * A closed account can no longer log in.
     */
    static JsonObject closeAccount(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        JsonObject summary = AccountHandlers.summary(c);
        if (summary.get("num_of_outstanding_toll").getAsInt() > 0)
            return Call.fail(-10031, "Please pay the outstanding tolls before closing the account.");
        if (c.account.get("dsva_balance").getAsBigDecimal().signum() > 0)
            return Call.fail(-10032, "Please use or transfer the stored-value balance before closing the account.");
        if (c.account.get("balance").getAsBigDecimal().signum() > 0 && (c.str("otp_ref_id").isEmpty() || c.str("otp_code").isEmpty()))
            return Call.fail(-10033, "Please give the bank account for the refund of the balance.");
        String refNo = "CL" + Store.str(c.account, "account_id") + Crypto.RANDOM.nextInt(1000, 10000);
        c.account.addProperty("closed", refNo);
        c.account.addProperty("refund_bank", c.str("otp_ref_id"));
        c.account.addProperty("refund_bank_account", c.str("otp_code"));
        JsonObject out = Call.ok();
        out.addProperty("refNo", refNo);
        return out;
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

    /**
     * A virtual account asks to hand its ownership to another (not virtual, not closed) account; the request
     * waits for that account, with the contact it was reached by (email or phone_number, either may be empty).
     */
    static JsonObject transferOwnership(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the session.");
        if (!c.account.has("rvo")) return Call.fail(-10042, "Only a virtual account can transfer its ownership.");
        JsonObject to = c.store.account(c.str("transferee_account_id"));
        if (to == null || to == c.account || to.has("rvo") || to.has("closed"))
            return Call.fail(-10041, "The account to transfer to was not found.");
        JsonObject request = new JsonObject();
        request.addProperty("transferee_account_id", c.str("transferee_account_id"));
        request.addProperty("email", c.str("email"));
        request.addProperty("phone_number", c.str("phone_number"));
        c.account.add("ownership_transfer", request);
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
