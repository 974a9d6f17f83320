/*
 * Backend stand-in (stubs/server): promotions and the partner-account link; the link status
 * (awax367), the link itself by the partner's login (ewax903), a special event's state for the
 * account (ewax900), joining it (ewax901, or ewax905 once linked, or ewax902 with a credit card that then
 * tops up the stored-value account) and its identity check (ewax904).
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
        server.on("Event/ewax904_create_inactive_dsva_account", Auth.SESSION, true, PromotionHandlers::identityCheck);
        server.on("Event/ewax902_clone_autopayment_token_to_auto_topup", Auth.SESSION, true, PromotionHandlers::joinWithCard);
    }

    /**
     * The identity check before a stored-value account is opened for the promotion: the name must be
     * the account holder's and an identity document (or company registration) number given; the account
     * then holds an inactive stored-value account.
     */
    static JsonObject identityCheck(Call c) {
        if (!c.str("name").trim().equalsIgnoreCase(Store.str(c.account, "display_name")))
            return Call.fail(-10035, "The name does not match the account holder's name.");
        if (c.str("id_no").isBlank() && c.str("comp_reg_no").isBlank())
            return Call.fail(-10036, "Please enter your identity document number.");
        if (!Store.str(c.account, "dsva_acct_id").isEmpty())
            return Call.fail(-10037, "This account already has a stored-value account.");
        c.account.addProperty("dsva_status", "inactive");
        return Call.ok();
    }

    /**
     * Joins the running event with one of the account's auto-payment credit cards (token_id): the card
     * becomes the stored-value account's auto top-up method, the account opened by the identity check
     * (or the one it has) becomes active, and the answer describes the auto top-up.
     */
    static JsonObject joinWithCard(Call c) {
        if (Store.str(c.account, "dsva_acct_id").isEmpty() && !Store.str(c.account, "dsva_status").equals("inactive"))
            return Call.fail(-10038, "Please verify your identity first.");
        JsonObject card = null;
        for (JsonElement e : Store.list(c.account, "payment_methods"))
            if (Store.str(e.getAsJsonObject(), "payment_method_id").equals(c.str("token_id"))
                    && Store.str(e.getAsJsonObject(), "payment_method_type").equals("CC")) card = e.getAsJsonObject();
        if (card == null) return Call.fail(-10039, "This credit card cannot be used.");
        JsonObject event = null;
        for (JsonElement e : c.store.list("events")) {
            long now = System.currentTimeMillis();
            JsonObject each = e.getAsJsonObject();
            if (now >= epochMillis(Store.str(each, "start")) && now <= epochMillis(Store.str(each, "end"))) event = each;
        }
        if (event == null) return Call.fail(-10031, "The promotion is not running now.");
        if (Store.list(event, "joined").contains(new JsonPrimitive(c.accountId())))
            return Call.fail(-10032, "You have already joined this promotion.");
        if (!c.str("phone_number").matches("\\d{8}")) return Call.fail(-10033, "Please enter a valid phone number.");
        if (Store.str(c.account, "dsva_acct_id").isEmpty()) {
            c.account.addProperty("dsva_acct_id", "SV" + c.accountId());
            c.account.addProperty("dsva_balance", 0);
        }
        c.account.addProperty("dsva_status", "active");
        if (Store.str(c.account, "dsva_auto_topup_threshold").isEmpty()) c.account.addProperty("dsva_auto_topup_threshold", 200);
        if (Store.str(c.account, "dsva_auto_topup_amount").isEmpty()) c.account.addProperty("dsva_auto_topup_amount", 500);
        if (!Store.list(c.account, "dsva_methods").toString().contains(Store.str(card, "payment_method_id"))) {
            if (!c.account.has("dsva_methods")) c.account.add("dsva_methods", new com.google.gson.JsonArray());
            Store.list(c.account, "dsva_methods").add(card.deepCopy());
        }
        Store.list(event, "joined").add(c.accountId());
        JsonObject out = Call.ok();
        out.addProperty("auto_topup_method", Store.str(card, "payment_type_desc"));
        out.addProperty("card_type", Store.str(card, "payment_desc"));
        out.addProperty("card_no", Store.str(card, "number"));
        out.addProperty("auto_topup_threshold", "HK$ " + Store.str(c.account, "dsva_auto_topup_threshold"));
        out.addProperty("auto_topup_amount", "HK$ " + Store.str(c.account, "dsva_auto_topup_amount"));
        return out;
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
            if (partner && !partnerLink(c.account).get("is_calrevo_linked").getAsBoolean())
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
            JsonObject link = partnerLink(c.account);
            link.addProperty("is_calrevo_linked", true);
            link.addProperty("last_calrevo_link_datetime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject out = Call.ok();
            out.addProperty("calrevo_acct_id", c.enc(Store.str(partner, "calrevo_acct_id")));
            return out;
        }
        return Call.fail(-10020, "Incorrect email or password.");
    }

    /** The account's partner link; an account that the seed gives none (a new one) starts unlinked. */
    static JsonObject partnerLink(JsonObject account) {
        if (!account.has("partner_link")) {
            JsonObject link = new JsonObject();
            link.addProperty("is_calrevo_linked", false);
            link.addProperty("enable_atl_fast_button", false);
            link.addProperty("last_calrevo_link_datetime", "");
            account.add("partner_link", link);
        }
        return account.getAsJsonObject("partner_link");
    }

    static JsonObject linkStatus(Call c) {
        JsonObject out = Call.ok();
        partnerLink(c.account).entrySet().forEach(field -> out.add(field.getKey(), field.getValue()));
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
