/*
 * Backend stand-in (stubs/server): the server half of the app's crypto. Stands in for the backend's
 * RSA key exchange (iwag002 key, request "ak"), AES field encryption, the HMAC request signature
 * (as utils/encryption/RequestSigner computes it) and stored password hashes.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();
    private final KeyPair rsa;

    Crypto() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        rsa = generator.generateKeyPair();
    }

    /** The public key as iwag002 returns it: Base64 of the PEM text. */
    String publicKeyPemBase64() {
        String body = Base64.getMimeEncoder(64, "\n".getBytes(UTF_8)).encodeToString(rsa.getPublic().getEncoded());
        String pem = "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----";
        return Base64.getEncoder().encodeToString(pem.getBytes(UTF_8));
    }

    /** Opens a request's "ak": RSA-decrypts {"key","iv"} (each Base64 of its characters); null if it can't. */
    String[] openKeyExchange(String ak) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            JsonObject pair = JsonParser.parseString(
                new String(cipher.doFinal(Base64.getDecoder().decode(ak)), UTF_8)).getAsJsonObject();
            String key = new String(Base64.getDecoder().decode(pair.get("key").getAsString()), UTF_8);
            String iv = new String(Base64.getDecoder().decode(pair.get("iv").getAsString()), UTF_8);
            return key.length() == 32 && iv.length() == 16 ? new String[] {key, iv} : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher aes(int mode, String[] keyIv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyIv[0].getBytes(UTF_8), "AES"), new IvParameterSpec(keyIv[1].getBytes(UTF_8)));
        return cipher;
    }

    /** A field the app encrypted (NUL-padded, then PKCS7), as text; null when the value is not such a field. */
    static String decrypt(String value, String[] keyIv) {
        try {
            byte[] raw = Base64.getDecoder().decode(value);
            if (raw.length == 0 || raw.length % 16 != 0) return null;
            String text = UTF_8.newDecoder().decode(ByteBuffer.wrap(aes(Cipher.DECRYPT_MODE, keyIv).doFinal(raw))).toString();
            int end = text.length();
            while (end > 0 && text.charAt(end - 1) == '\0') end--;
            return text.substring(0, end);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts a response field with plain PKCS7 padding, as the app's decryptAes reads it. */
    static String encrypt(String text, String[] keyIv) {
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, keyIv).doFinal(text.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(UTF_8));
    }

    /** The request signature: an HMAC-SHA256 key chain over timestamp, client, channel and action, then the parameters. */
    static String sign(String timestamp, String action, String concatParameters) {
        try {
            byte[] key = hmac("HMAC_SECRET_PLACEHOLDER".getBytes(UTF_8), timestamp);
            key = hmac(key, "WMM01");
            key = hmac(key, "MOB");
            key = hmac(key, action);
            return HexFormat.of().withUpperCase().formatHex(hmac(key, concatParameters));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored password: "salt$hash" with PBKDF2-HMAC-SHA256. */
    static String hashPassword(String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        String saltHex = HexFormat.of().formatHex(salt);
        return saltHex + "$" + pbkdf2(password, saltHex);
    }

    static boolean passwordMatches(String password, String stored) {
        int cut = stored.indexOf('$');
        return cut > 0 && pbkdf2(password, stored.substring(0, cut)).equals(stored.substring(cut + 1));
    }

    private static String pbkdf2(String password, String saltHex) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), HexFormat.of().parseHex(saltHex), 10000, 256);
            return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random token of the given number of bytes, in hex. */
    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
