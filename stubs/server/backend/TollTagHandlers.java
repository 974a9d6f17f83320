/*
 * Backend stand-in (stubs/server): toll tags; the class tag of a toll-tag account (awax335),
 * the status of a tag application (awax337: its reference, proved by the owner's e-mail characters
 * or the last four digits of the owner's phone, as the application was), a driver's tags (iwax108, sent
 * encrypted), the virtual tags of vehicles disabled with the account's password (awax336).
 * The app sends these TSP paths with its API token and names the account in the body.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class TollTagHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax335_request_class_tag_detail", Auth.API, false, TollTagHandlers::classTagDetail);
        server.on("TSP/awax337_check_vtt_status", Auth.API, false, TollTagHandlers::applicationStatus);
        server.on("AMGT/iwax108_retrieve_tag_list", Auth.API, true, TollTagHandlers::driverTags);
        server.on("TSP/awax336_disable_vtt_tag", Auth.API, false, TollTagHandlers::disableTags);
    }

    /** Disables the toll tags of the listed vehicles of the account, proved by its password. */
    static JsonObject disableTags(Call c) {
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null) return Call.fail(-10002, "The account could not be found.");
        if (c.str("password").isEmpty()) return Call.fail(-30003, "Please enter your password.");
        if (!Crypto.passwordMatches(c.str("password"), Store.str(account, "password")))
            return Call.fail(-30004, "Incorrect password.");
        List<String> ids = VehicleHandlers.ids(c.str("vehicle_id_list"));
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonElement e : Store.list(account, "vehicles"))
            if (ids.contains(Store.str(e.getAsJsonObject(), "vehicle_id"))) vehicles.add(e.getAsJsonObject());
        if (ids.isEmpty() || vehicles.size() != ids.size()) return Call.fail(-20004, "Please select vehicles of this account.");
        for (JsonObject vehicle : vehicles) vehicle.addProperty("tag_disabled", true);
        return Call.ok();
    }

    static JsonObject classTagDetail(Call c) {
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null || !account.has("class_tag")) return Call.fail(-30001, "This account has no class tag.");
        JsonObject out = Call.ok();
        account.getAsJsonObject("class_tag").entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    static JsonObject applicationStatus(Call c) {
        JsonObject application = null, registered = null;
        for (JsonElement e : Store.list(c.store.seed, "tag_applications"))
            if (Store.str(e.getAsJsonObject(), "ref_no").equalsIgnoreCase(c.str("vtt_application_ref_no").trim())) application = e.getAsJsonObject();
        if (application != null)
            for (JsonElement r : c.store.list("vehicle_register"))
                if (Store.str(r.getAsJsonObject(), "vrm").equals(Store.str(application, "vrm"))) registered = r.getAsJsonObject();
        if (registered == null) return Call.fail(-31003, "No tag application has this reference number.");
        String email = Store.str(registered, "owner_email"), phone = Store.str(registered, "owner_phone");
        String emailChars = c.str("email_address"), phoneDigits = c.str("phone_number");
        boolean proved = !emailChars.isEmpty()
            ? email.length() >= 6 && email.substring(1, 6).equalsIgnoreCase(emailChars)
            : phoneDigits.length() == 4 && phone.endsWith(phoneDigits);
        if (!proved) return Call.fail(-31002, "The owner's details do not match the application.");
        String status = Store.str(application, "status");
        JsonObject out = Call.ok();
        out.addProperty("tag_application_status", "verified".equals(status) ? "Pending" : status);
        String date = Store.str(application, "apply_date");
        out.addProperty("tag_application_date", date.isEmpty() ? LocalDateTime.now().withNano(0).toString() : date);
        return out;
    }

    static JsonObject driverTags(Call c) {
        JsonObject account = c.store.account(c.str("account_id"));
        if (account == null) return Call.fail(-10002, "The account could not be found.");
        JsonObject out = Call.ok();
        out.addProperty("tag_list_json", c.enc(Store.list(account, "tags")));
        return out;
    }
}
