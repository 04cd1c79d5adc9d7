package com.rallerel.liveanchor;

/**
 * Build constants, written by hand in the shape the Android Gradle plugin generates.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String VERSION_NAME = "1.0.0";
}
