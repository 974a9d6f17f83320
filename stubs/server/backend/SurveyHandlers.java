/*
 * Backend stand-in (stubs/server): the online survey; whether to show its button
 * (owax920), the survey page for an entry point (owax921), and the user's skipping it (owax922), after which
 * the button is no longer shown. Each takes the API token before login (no account) and the session token after it.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class SurveyHandlers {
    static void register(BackendServer server) {
        server.on("OnlineSurvey/owax920_get_online_survey_button_status", Auth.API, false, SurveyHandlers::buttonStatus);
        server.on("OnlineSurvey/owax921_request_online_survey_page_url", Auth.API, false, SurveyHandlers::pageUrl);
        server.on("OnlineSurvey/owax922_skip_online_survey", Auth.API, false, SurveyHandlers::skip);
    }

    static JsonObject buttonStatus(Call c) {
        JsonObject survey = c.store.seed.getAsJsonObject("survey");
        boolean enabled = survey.get("enabled").getAsBoolean();
        JsonObject out = Call.ok();
        out.addProperty("survey_enable", enabled);
        out.addProperty("show_button", enabled && !Store.list(survey, "done").contains(new JsonPrimitive(c.accountId())));
        return out;
    }

    static JsonObject pageUrl(Call c) {
        JsonObject survey = c.store.seed.getAsJsonObject("survey");
        if (!survey.get("enabled").getAsBoolean()) return Call.fail(-10014, "The survey is closed.");
        JsonObject out = Call.ok();
        out.addProperty("survey_page_url", Store.str(survey, "url") + "?survey_id=" + enc(c.str("survey_id"))
            + "&entry_point_id=" + enc(c.str("entry_point_id")) + "&account_id=" + enc(c.accountId()));
        return out;
    }

    static JsonObject skip(Call c) {
        JsonObject survey = c.store.seed.getAsJsonObject("survey");
        com.google.gson.JsonArray done = Store.list(survey, "done");
        if (!c.accountId().isEmpty() && !done.contains(new JsonPrimitive(c.accountId()))) done.add(c.accountId());
        survey.add("done", done);
        return Call.ok();
    }

    private static String enc(String value) { return URLEncoder.encode(value, StandardCharsets.UTF_8); }
}
