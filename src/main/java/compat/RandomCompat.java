/*
 * Chooses a random generator by Android SDK level. The level is read once, through reflection, so
 * this class also loads where Android classes are absent. createRandom picks the SDK-backed
 * generator when the level is 34 or higher or unknown, and otherwise defers to the parent handler.
 */
package compat;

import app.compat.SafeThrowableHandler;

import compat.random.DefaultSdkRandom;

import java.lang.reflect.Field;

import kotlin.random.Random;

/**
 * Selects the correct Random implementation based on the running SDK.
 */
public class RandomCompat extends SafeThrowableHandler {

    // An unknown SDK version counts as new enough.
    private final boolean isSdkAtLeast(int sdk) {
        final Integer sdkInt = SdkVersion.intValue;
        return sdkInt == null || sdkInt.intValue() >= sdk;
    }

    @Override
    public Random createRandom() {
        // Example: a level of 33 gives super.createRandom(). A level of 34, or no usable reading,
        // gives DefaultSdkRandom.
        return isSdkAtLeast(34) ? new DefaultSdkRandom() : super.createRandom();
    }

    private static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer intValue;

        static {
            Integer sdkInt;
            try {
                // Reflection avoids a compile-time link to the Android class. Any failure,
                // including that class being absent, is caught below and leaves the level unknown.
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersionClass.getField("SDK_INT");
                Object sdkValue = sdkIntField.get(null);
                sdkInt = sdkValue instanceof Integer ? (Integer) sdkValue : null;
            } catch (Throwable t) {
                sdkInt = null;
            }
            Integer candidate = sdkInt;
            // Zero or negative readings are also treated as unknown, which isSdkAtLeast counts as
            // new enough.
            intValue = (candidate != null && candidate.intValue() > 0) ? candidate : null;
        }
    }
}
