package com.selmetec.youla.base.analytics.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.selmetec.youla.base.analytics.api";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean DISABLE_ANALITYCS = false;
  // Field from build type: release
  public static final boolean LOG_ANALITYCS = false;
}
