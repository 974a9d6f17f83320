package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import storage.ClickTracker;
import storage.ConfigReader;
import storage.StorageChecker;
import crypto.CryptoUtils;
import util.StringUtils;

/**
 * Static helpers that store values encrypted with CryptoUtils.getKey(). Values live either as
 * fields under a named key through ClickTracker, or as entries of a JSON table read through
 * ConfigReader. Every failure is swallowed, so callers only ever see null or a silent no-op.
 */
public class a_2 {
    /**
     * Reads the encrypted value stored under the given key and field and returns it decrypted.
     *
     * @param context Context context
     * @param key     String storage name
     * @param field   String target field
     * @return the decrypted value, or null if it is missing or cannot be read
     */
    public static String a(Context context, String key, String field) {
        String value = null;
        String encryptValue = null;
        if (context == null || StringUtils.isEmpty(key) || StringUtils.isEmpty(field)) {
            return null;
        }
        try {
            // The "" default makes a missing field fall into the empty check below and return
            // null, without calling decrypt.
            encryptValue = ClickTracker.get(context, key, field, "");
            if (StringUtils.isEmpty(encryptValue)) {
                return null;
            }
            value = CryptoUtils.decrypt(CryptoUtils.getKey(), encryptValue);

        } catch (Throwable e) {
        }
        return value;
    }

    /**
     * Reads an encrypted value from the JSON config table and returns it decrypted.
     */
    public static String a(String tableName, String key) {
        // Uses the same class lock as the table writer, so a read never interleaves with a
        // read-modify-write of the same table.
        synchronized (a_2.class) {
            String resultStr = null;
            if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(key)) {
                return null;
            }

            try {
                resultStr = ConfigReader.read(tableName);
                if (StringUtils.isEmpty(resultStr)) {
                    return null;
                }
                JSONObject paramObject = new JSONObject(resultStr);
                // getString throws when the key is absent, and the catch below turns that into
                // null, the same as an empty value.
                String encryptValue = paramObject.getString(key);
                if (StringUtils.isEmpty(encryptValue)) {
                    return null;
                }
                return CryptoUtils.decrypt(CryptoUtils.getKey(), encryptValue);
            } catch (Throwable e) {
            }

        }
        return null;
    }

    /**
     * Encrypts the value and stores it under the given key and field.
     *
     * @param context Context
     * @param key     String
     * @param field   String
     * @param value   String
     */
    public static void a(Context context, String key, String field, String value) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(field) || context == null) {
            return;
        }
        try {
            String encryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
            Map<String, String> map = new HashMap<String, String>();
            map.put(field, encryptedValue);
            ClickTracker.put(context, key, map);
        } catch (Throwable e) {
        }
    }

    /**
     * Builds the config table with the encrypted value, caches it as a system
     * property and writes it to the backup file on external storage.
     */
    public static void a(String tableName, String key, String value) {
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(tableName) || StringUtils.isEmpty(key)) {
                return;
            }
            try {
                String jsonStr = ConfigReader.read(tableName);
                JSONObject paramObject = new JSONObject();
                if (StringUtils.isNotEmpty(jsonStr)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonStr);
                        paramObject = jsonObject;
                    } catch (Exception e) {
                        // If the stored content is not valid JSON, it is replaced by a fresh
                        // object and its other keys are dropped, so the write still goes ahead.
                        paramObject = new JSONObject();
                    }
                }
                paramObject.put(
                        key,
                        CryptoUtils.encrypt(
                                CryptoUtils.getKey(), value));

                String tableData = paramObject.toString();
                // Cache the table first
                try {
                    // A failure here is ignored so the file write below still runs.
                    System.setProperty(tableName, tableData);
                } catch (Throwable e) {
                }

                if (StorageChecker.isStorageReady()) {
                    // The path is relative to the external storage root; tableName "cfg" resolves
                    // to <external>/.SystemConfig/cfg.
                    String fileName = ".SystemConfig" + File.separator + tableName;
                    try {
                        if (StorageChecker.isStorageReady()) {
                            File newFile = new File(Environment.getExternalStorageDirectory(), fileName);
                            // Write the table as the backup, in the form the reader above parses
                            newFile.getParentFile().mkdirs();
                            FileWriter writer = new FileWriter(newFile, false);
                            writer.write(tableData);
                            writer.close();

                        }
                    } catch (Exception e) {

                    }
                }


            } catch (Throwable e) {
            }
        }
    }
}
