/*
 * Backend stand-in (stubs/server), area L: promotions and the partner-account link; the link status
 * (awax367), the link itself by the partner's login (ewax903), a special event's state for the
 * account (ewax900) and joining it (ewax901, or ewax905 once linked).
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.ZoneId;

final class PromotionHandlers {
    static void register(BackendServer server) {
        server.on("TSP/awax367_get_atl_linkup_status", Auth.SESSION, false, PromotionHandlers::linkStatus);
        server.on("Event/ewax900_check_special_event", Auth.SESSION, false, PromotionHandlers::specialEvent);
        server.on("Event/ewax903_link_with_calrevo_account", Auth.SESSION, true, PromotionHandlers::linkPartner);
        server.on("Event/ewax901_join_event", Auth.SESSION, true, c -> join(c, false));
        server.on("Event/ewax905_join_event_with_calrevo_login", Auth.SESSION, true, c -> join(c, true));
    }

    /** Joins the running event once, with an 8-digit phone; through the partner login only once linked. */
    static JsonObject join(Call c, boolean partner) {
        for (JsonElement e : c.store.list("events")) {
            JsonObject event = e.getAsJsonObject();
            if (!Store.str(event, "event_id").equals(c.str("event_id"))) continue;
            long now = System.currentTimeMillis();
            if (now < epochMillis(Store.str(event, "start")) || now > epochMillis(Store.str(event, "end")))
                return Call.fail(-10031, "The promotion is not running now.");
            if (Store.list(event, "joined").contains(new JsonPrimitive(c.accountId())))
                return Call.fail(-10032, "You have already joined this promotion.");
            if (!c.str("phone_number").matches("\\d{8}")) return Call.fail(-10033, "Please enter a valid phone number.");
            if (partner && !c.account.getAsJsonObject("partner_link").get("is_calrevo_linked").getAsBoolean())
                return Call.fail(-10034, "Please link your partner account first.");
            Store.list(event, "joined").add(c.accountId());
            return Call.ok();
        }
        return Call.fail(-10009, "No such event.");
    }

    /** Links the partner account whose login and password match; each partner account links to one account only. */
    static JsonObject linkPartner(Call c) {
        for (JsonElement e : c.store.list("partner_accounts")) {
            JsonObject partner = e.getAsJsonObject();
            if (!Store.str(partner, "login").equals(c.str("calrevo_acct_id"))) continue;
            if (!Crypto.passwordMatches(c.str("calrevo_acct_pw"), Store.str(partner, "password"))) break;
            String linkedTo = Store.str(partner, "linked_to");
            if (!linkedTo.isEmpty() && !linkedTo.equals(c.accountId()))
                return Call.fail(-10021, "This partner account is already linked to another account.");
            partner.addProperty("linked_to", c.accountId());
            JsonObject link = c.account.getAsJsonObject("partner_link");
            link.addProperty("is_calrevo_linked", true);
            link.addProperty("last_calrevo_link_datetime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject out = Call.ok();
            out.addProperty("calrevo_acct_id", c.enc(Store.str(partner, "calrevo_acct_id")));
            return out;
        }
        return Call.fail(-10020, "Incorrect email or password.");
    }

    static JsonObject linkStatus(Call c) {
        JsonObject out = Call.ok();
        c.account.getAsJsonObject("partner_link").entrySet().forEach(field -> out.add(field.getKey(), field.getValue()));
        return out;
    }

    /** Whether the event runs now, whether the account joined, and what it has set up for it. */
    static JsonObject specialEvent(Call c) {
        for (JsonElement e : c.store.list("events")) {
            JsonObject event = e.getAsJsonObject();
            if (!Store.str(event, "event_id").equals(c.str("event_id"))) continue;
            long start = epochMillis(Store.str(event, "start")), end = epochMillis(Store.str(event, "end"));
            boolean started = System.currentTimeMillis() >= start && System.currentTimeMillis() <= end;
            boolean joined = Store.list(event, "joined").contains(new JsonPrimitive(c.accountId()));
            boolean creditCard = Store.list(c.account, "payment_methods").toString().contains("\"payment_method_type\":\"CC\"");
            JsonObject out = Call.ok();
            out.addProperty("dsva_setup", !Store.str(c.account, "dsva_acct_id").isEmpty());
            out.addProperty("is_promotion_started", started);
            out.addProperty("joined_promotion", joined);
            out.addProperty("creditcard_in_autopayment", creditCard);
            out.addProperty("creditcard_in_elmelin", false);
            out.addProperty("promotion_start_time", start);
            out.addProperty("promotion_end_time", end);
            out.addProperty("available_to_join", started && !joined);
            out.add("banner", event.get("banner"));
            JsonElement vehicle = Store.list(c.account, "vehicles").isEmpty() ? null : Store.list(c.account, "vehicles").get(0);
            out.addProperty("license_number", vehicle == null ? "" : Store.str(vehicle.getAsJsonObject(), "vrm"));
            return out;
        }
        return Call.fail(-10009, "No such event.");
    }

    private static long epochMillis(String dateTime) {
        return LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
