package com.ixradex.accessory;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
