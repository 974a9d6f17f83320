package com.calrevo.ffts;

/** The build's constants that the code reads (an Android build generates this class; this one does not). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.calrevo.ffts";

    private BuildConfig() {
    }
}
