package com.selmetec.youla.base.network;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.selmetec.youla.base.network";
    public static final int API_VERSION = 1;
}
