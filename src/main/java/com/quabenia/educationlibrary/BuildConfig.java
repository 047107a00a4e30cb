package com.quabenia.educationlibrary;

/**
 * The build's constants, as the Android build would generate them. DEBUG is off unless the JVM
 * is started with -Deducationlibrary.debug=true.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.getBoolean("educationlibrary.debug");
    public static final String VERSION_NAME = "1.0";

    private BuildConfig() {
    }
}
