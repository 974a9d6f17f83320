/*
 * Backend stand-in (stubs/server): driver cards; the logged-in driver's cards (iwax108),
 * as JSON text.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;

final class DriverCardHandlers {
    static void register(BackendServer server) {
        server.on("AMGT/iwax108_retrieve_driver_card_list", Auth.SESSION, true, DriverCardHandlers::driverCards);
    }

    static JsonObject driverCards(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list(c.account, "driver_cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            long added = LocalDate.parse(Store.str(card, "add_date")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            card.addProperty("add_date_timestamp", String.valueOf(added));
            list.add(card);
        }
        JsonObject out = Call.ok();
        out.addProperty("driver_cards", list.toString());
        return out;
    }
}
