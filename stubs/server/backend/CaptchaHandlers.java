/*
 * Backend stand-in (stubs/server): the backend's own captcha (awax361-363). Each request
 * issues a random code, drawn here as an SVG image and spoken as a WAV of one tone per character;
 * login and password paths check and use it up.
 */
package backend;

import backend.BackendServer.Auth;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;

final class CaptchaHandlers {
    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(BackendServer server) {
        server.on("TSP/awax361_get_captcha", Auth.API, false, CaptchaHandlers::issue);
        server.on("TSP/awax362_get_captcha_wav", Auth.API, false, CaptchaHandlers::wav);
        server.on("TSP/awax363_validate_captcha", Auth.API, false, CaptchaHandlers::validate);
    }

    /** A new captcha: capid (encrypted with the request's key) and the image as an SVG data URI. */
    static JsonObject issue(Call c) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) text.append(ALPHABET.charAt(Crypto.RANDOM.nextInt(ALPHABET.length())));
        String capid = Crypto.randomHex(8);
        c.store.captchas.put(capid, new Store.Captcha(text.toString()));
        c.server.captchaIssued(text.toString());
        JsonObject out = Call.ok();
        out.addProperty("capid", c.enc(capid));
        out.addProperty("image", "data:image/svg+xml;base64,"
            + Base64.getEncoder().encodeToString(svg(text.toString()).getBytes(StandardCharsets.UTF_8)));
        return out;
    }

    static JsonObject wav(Call c) {
        Store.Captcha captcha = live(c, c.str("capid"));
        JsonObject out = captcha == null ? Call.fail(-10004, "The verification code has expired.") : Call.ok();
        out.addProperty("statusCode", captcha == null ? 0 : 1);
        out.addProperty("msg", Store.str(out, "message"));
        if (captcha != null) out.addProperty("capwav", "data:audio/wav;base64," + Base64.getEncoder().encodeToString(wav(captcha.text)));
        return out;
    }

    /** statusCode 1 when the text matches; the captcha stays usable for the request that follows. */
    static JsonObject validate(Call c) {
        String error = check(c, c.str("capid"), c.str("captchaText"), false);
        JsonObject out = error == null ? Call.ok() : Call.envelope(true, -10004, error);
        out.addProperty("statusCode", error == null ? 1 : 0);
        out.addProperty("msg", error == null ? "OK" : error);
        return out;
    }

    /** null when the captcha exists, is not expired and its text matches (ignoring case); else the message. */
    static String check(Call c, String capid, String text, boolean useUp) {
        Store.Captcha captcha = live(c, capid);
        if (useUp) c.store.captchas.remove(capid);
        if (captcha == null) return "The verification code has expired. Please refresh it.";
        return captcha.text.equalsIgnoreCase(text.trim()) ? null : "Incorrect verification code.";
    }

    private static Store.Captcha live(Call c, String capid) {
        Store.Captcha captcha = c.store.captchas.get(capid);
        return captcha == null || Instant.now().isAfter(captcha.expires) ? null : captcha;
    }

    /** The code drawn with each character turned and shifted, over a few stray lines. */
    static String svg(String text) {
        StringBuilder svg = new StringBuilder(
            "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"160\" height=\"50\"><rect width=\"160\" height=\"50\" fill=\"#eef2f5\"/>");
        for (int i = 0; i < 5; i++)
            svg.append(String.format("<line x1=\"%d\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"#8a9ba8\"/>",
                Crypto.RANDOM.nextInt(160), Crypto.RANDOM.nextInt(50), Crypto.RANDOM.nextInt(160), Crypto.RANDOM.nextInt(50)));
        for (int i = 0; i < text.length(); i++) {
            int x = 12 + i * 29, y = 30 + Crypto.RANDOM.nextInt(10);
            svg.append(String.format("<text x=\"%d\" y=\"%d\" font-family=\"monospace\" font-size=\"28\" font-weight=\"bold\" fill=\"#1d3557\" transform=\"rotate(%d %d %d)\">%c</text>",
                x, y, Crypto.RANDOM.nextInt(41) - 20, x + 8, y - 10, text.charAt(i)));
        }
        return svg.append("</svg>").toString();
    }

    /** 8 kHz 8-bit mono PCM: per character a 0.3 s tone whose pitch gives the character, then 0.15 s of silence. */
    static byte[] wav(String text) {
        int rate = 8000;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (char ch : text.toCharArray()) {
            double hz = 300 + 40 * ALPHABET.indexOf(ch);
            for (int i = 0; i < rate * 3 / 10; i++) pcm.write((int) Math.round(128 + 90 * Math.sin(2 * Math.PI * hz * i / rate)));
            for (int i = 0; i < rate * 15 / 100; i++) pcm.write(128);
        }
        byte[] data = pcm.toByteArray();
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return wav.array();
    }
}
