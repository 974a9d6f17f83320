/*
 * Backend stand-in (stubs/server), area V: applications for a vehicle tag. awax316b looks the
 * registration mark up in the vehicle register, refuses one that already holds a tag, checks the
 * owner's e-mail characters or mobile digits and sends a one-time password to that contact.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;

final class ApplyTagHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax316b_request_full_info_by_vrm", Auth.API, false, ApplyTagHandlers::fullInfoByVrm);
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
        Store.Otp otp = new Store.Otp("VT" + (100000 + Crypto.RANDOM.nextInt(900000)), "ApplyVTT", vrm, byEmail ? email : phone);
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
}
