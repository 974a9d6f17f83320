/*
 * Backend stand-in (stubs/server): linking the tag of a paid or issued application (its reference,
 * vtt_app_no) to an account. iwax166 links it to the logged-in account; iwax167 to the account whose username
 * and password are given (answering that account's id); iwax168 checks an account number against that account's
 * e-mail address or mobile number and sends the account a confirmation link (the tag is linked when the owner
 * opens it, outside the app), answering how many hours the link is valid. Sign-up (iwax001c) links it to the new
 * account. A linked application's vehicle joins the account's vehicles; an application not yet paid, or already
 * linked, is refused.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AssociateTagHandlers {
    static final int LINK_VALID_HOURS = 24;

    static void register(BackendServer server) {
        server.on("AMGT/iwax166_associate_vtt_with_logined_token", Auth.SESSION, false, AssociateTagHandlers::withSession);
        server.on("AMGT/iwax167_associate_vtt_with_user_credential", Auth.API, false, AssociateTagHandlers::withCredential);
        server.on("AMGT/iwax168_associate_vtt_with_confirmation_link", Auth.API, false, AssociateTagHandlers::withConfirmationLink);
    }

    /** The application of this reference if its tag may be linked, else null (see refusal). */
    static JsonObject linkable(Call c, String refNo) {
        JsonObject application = ApplyTagHandlers.application(c, refNo.trim());
        if (application == null) return null;
        String status = Store.str(application, "status");
        if (!status.equalsIgnoreCase("paid") && !status.equalsIgnoreCase("issued")) return null;
        return Store.str(application, "linked_account").isEmpty() ? application : null;
    }

    private static JsonObject refusal(Call c) {
        JsonObject application = ApplyTagHandlers.application(c, c.str("vtt_app_no").trim());
        if (application == null) return Call.fail(-31003, "No application with the reference " + c.str("vtt_app_no") + ".");
        if (!Store.str(application, "linked_account").isEmpty())
            return Call.fail(-31006, "The tag of application " + c.str("vtt_app_no") + " is already linked to an account.");
        return Call.fail(-31005, "The tag of application " + c.str("vtt_app_no") + " is not paid for yet.");
    }

    /** Links the application's tag: its vehicle joins the account's vehicles. */
    static void link(JsonObject application, JsonObject account) {
        application.addProperty("linked_account", Store.str(account, "account_id"));
        application.remove("link_pending_account");
        if (!account.has("vehicles")) account.add("vehicles", new JsonArray());
        int id = 9000;
        for (JsonElement e : Store.list(account, "vehicles")) id = Math.max(id, e.getAsJsonObject().get("vehicle_id").getAsInt());
        for (JsonElement e : Store.list(account, "removed_vehicles")) id = Math.max(id, e.getAsJsonObject().get("vehicle_id").getAsInt());
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle_id", id + 1);
        vehicle.add("vrm", application.get("vrm"));
        vehicle.add("class_id", application.get("class_id"));
        account.getAsJsonArray("vehicles").add(vehicle);
    }

    static JsonObject withSession(Call c) {
        if (!c.str("account_id").equals(c.accountId())) return Call.fail(-10009, "The account does not match the one logged in.");
        JsonObject application = linkable(c, c.str("vtt_app_no"));
        if (application == null) return refusal(c);
        link(application, c.account);
        return Call.ok();
    }

    static JsonObject withCredential(Call c) {
        JsonObject account = c.store.accountByLogin(c.str("login_id").trim());
        if (account == null || !Crypto.passwordMatches(c.str("password"), Store.str(account, "password")))
            return Call.fail(-10005, "Incorrect username or password.");
        JsonObject application = linkable(c, c.str("vtt_app_no"));
        if (application == null) return refusal(c);
        link(application, account);
        JsonObject out = Call.ok();
        out.add("vc_account_id", account.get("account_id"));
        return out;
    }

    static JsonObject withConfirmationLink(Call c) {
        JsonObject account = c.store.account(c.str("login_id").trim());
        String email = c.str("email_address").trim(), phone = c.str("phone_number").trim();
        boolean matches = account != null && (!email.isEmpty() ? email.equalsIgnoreCase(Store.str(account, "email"))
            : !phone.isEmpty() && phone.equals(Store.str(account, "phone")));
        if (!matches) return Call.fail(-31007, "The account number and the contact do not match.");
        JsonObject application = linkable(c, c.str("vtt_app_no"));
        if (application == null) return refusal(c);
        application.addProperty("link_pending_account", Store.str(account, "account_id"));
        BackendServer.log("confirmation link for application " + Store.str(application, "ref_no") + " sent to " + (email.isEmpty() ? phone : email));
        JsonObject out = Call.ok();
        out.addProperty("valid_hour", LINK_VALID_HOURS);
        return out;
    }
}
